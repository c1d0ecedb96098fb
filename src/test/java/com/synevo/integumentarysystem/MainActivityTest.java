/*
 * Tests MainActivity's lists against the bundled guides file. It covers the guide rows and their
 * ad rows in both display modes, the ad that the settings pick, a category visit, search over
 * guides and favorites, and the more entries. NATIVE graphics mode makes drawables paint real
 * pixels, so shows can check by colour that a row's image loaded. Rows are built with row, which
 * binds through the current adapter, so settings changed between binds take effect without a new
 * activity.
 */
package com.synevo.integumentarysystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.synevo.integumentarysystem.adapter.CategoryAdapter;
import com.synevo.integumentarysystem.adapter.FavoriteAdapter;
import com.synevo.integumentarysystem.adapter.GuideAdapter;
import com.synevo.integumentarysystem.adapter.MoreAdapter;
import com.synevo.integumentarysystem.cofigs.SettingsAlien;
import com.synevo.integumentarysystem.cofigs.SharedPreference;
import com.synevo.integumentarysystem.ui.CategoryActivity;
import com.synevo.integumentarysystem.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Method;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest extends AppTestBase {

    private static RecyclerView list(MainActivity main) {
        return main.findViewById(R.id.recguide);
    }

    /**
     * Clicks the tab view at that index, in the order MainActivity adds them: guides, categories,
     * favorites, more.
     */
    private static void tab(MainActivity main, int index) {
        ((ViewGroup) main.findViewById(R.id.tabLayout)).getChildAt(index).performClick();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Ad containers hold the ad view as their first child, and its text names the kind of ad
     * chosen.
     */
    private static String ad(View row, int id) {
        return ((TextView) ((ViewGroup) row.findViewById(id)).getChildAt(0)).getText().toString();
    }

    /**
     * Draws the drawable into a one-pixel bitmap and compares that pixel, so a solid-colour image
     * shows which picture loaded. No drawable yet counts as not loaded.
     */
    private static boolean shows(ImageView image, String color) {
        Drawable drawable = image.getDrawable();
        if (drawable == null) {
            return false;
        }
        Bitmap pixel = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, 1, 1);
        drawable.draw(new Canvas(pixel));
        return pixel.getPixel(0, 0) == Color.parseColor(color);
    }

    @Test
    public void jsonModeListsTheGuidesAsGivenWithAdRows() throws Exception {
        RecyclerView list = list(Robolectric.buildActivity(MainActivity.class).setup().get());

        // Eight rows: six guides plus an ad row after the third and another after the sixth.
        assertEquals(8, list.getAdapter().getItemCount());
        View row = row(list, 0);
        assertEquals("Layers of the Skin", text(row, R.id.txtTitle));
        assertEquals("Skin", text(row, R.id.txtCategory));
        assertEquals(GuideAdapter.mFilteredList.get(0).getDescription(), text(row, R.id.txtDescription));
        ImageView image = row.findViewById(R.id.imgGuide);
        // The image loads on other threads. waitFor gives up without failing, so the assert below
        // is what fails.
        waitFor(() -> shows(image, "#F4A582"));
        assertTrue(shows(image, "#F4A582"));
        assertEquals(1, list.getAdapter().getItemViewType(3));
        assertEquals(1, list.getAdapter().getItemViewType(7));
    }

    @Test
    public void otherModeShowsTheHtmlAsTextAndItsFirstImage() throws Exception {
        // It is set before the activity is built, so every row is bound in the HTML mode.
        SettingsAlien.JSON_OR_API_MODE = "0";
        RecyclerView list = list(Robolectric.buildActivity(MainActivity.class).setup().get());

        View row = row(list, 5);
        assertEquals("Sweat and Oil Glands", text(row, R.id.txtTitle));
        assertTrue(text(row, R.id.txtDescription).startsWith("Eccrine sweat glands cool the body"));
        // In this mode the description shows as plain text with the markup gone.
        assertFalse(text(row, R.id.txtDescription).contains("<"));
        ImageView image = row.findViewById(R.id.imgGuide);
        // The expected colour is that of the first image in the guide's HTML.
        waitFor(() -> shows(image, "#4393C3"));
        assertTrue(shows(image, "#4393C3"));
    }

    @Test
    public void adRowsShowTheAdThatSelectAdsPicks() {
        RecyclerView list = list(Robolectric.buildActivity(MainActivity.class).setup().get());
        View admob = row(list, 3);
        assertEquals("MediumNative", ad(admob, R.id.fl_adplaceholder));

        SettingsAlien.SELECT_ADS = "IRON";
        SettingsAlien.SIZE_NATIVE = "0";
        // The same row position is bound again and now shows the other network's medium banner,
        // because the settings are read at bind time.
        View iron = row(list, 3);
        assertEquals("MediumBannerIron", ad(iron, R.id.layBanner));

        SettingsAlien.ON_OFF_ADS = "0";
        // With ads off, a new activity lists only the six guides.
        assertEquals(6, list(Robolectric.buildActivity(MainActivity.class).setup().get()).getAdapter().getItemCount());
    }

    @Test
    public void aCategoryOpensItsGuidesAndMainShowsAllGuidesAgainAfter() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        tab(main, 1);
        assertTrue(list(main).getAdapter() instanceof CategoryAdapter);
        // Row 1 is the Hair category.
        row(list(main), 1).findViewById(R.id.layCategory).performClick();

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CategoryActivity.class.getName(), next.getComponent().getClassName());
        CategoryActivity category = Robolectric.buildActivity(CategoryActivity.class, next).setup().get();
        assertEquals("Hair", ((Toolbar) category.findViewById(R.id.toolbar)).getTitle().toString());
        RecyclerView guides = category.findViewById(R.id.recguide);
        // A single guide and no ad row, because the category list gets no ads.
        assertEquals(1, guides.getAdapter().getItemCount());
        assertEquals("How Hair Grows", text(row(guides, 0), R.id.txtTitle));

        // Pausing and resuming runs onResume, which sees SELECTOR_CATEGORY "1", resets it and
        // rebuilds the guide tab.
        controller.pause().resume();
        assertEquals("0", MainActivity.SELECTOR_CATEGORY);
        assertTrue(list(main).getAdapter() instanceof GuideAdapter);
        // The static filtered list holds all eight rows again, ads included, rather than the
        // category's one.
        assertEquals(8, GuideAdapter.mFilteredList.size());
    }

    @Test
    public void searchFiltersTheShownGuidesOrFavorites() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The SearchView comes from the menu that onCreateOptionsMenu inflated into the toolbar.
        SearchView search = (SearchView) ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(R.id.search).getActionView();
        RecyclerView list = list(main);

        // Matching ignores case, so "NAIL" finds the one nail guide.
        search.setQuery("NAIL", false);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Nail Structure Explained", text(row(list, 0), R.id.txtTitle));
        search.setQuery("hair", false);
        // "hair" matches beyond titles, so the first of three results is the skin guide. Ad rows,
        // whose texts are empty, never match.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("Layers of the Skin", text(row(list, 0), R.id.txtTitle));
        search.setQuery("xyz", false);
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(0, list.getAdapter().getItemCount());
        search.setQuery("", false);
        // An empty query brings back every row, the two ad rows included.
        waitFor(() -> list.getAdapter().getItemCount() == 8);
        assertEquals(8, list.getAdapter().getItemCount());

        // These are two favorites, of which only one matches "nail" below.
        new SharedPreference().addFavorite(main, GuideAdapter.guideLists.get(1));
        new SharedPreference().addFavorite(main, GuideAdapter.guideLists.get(4));
        tab(main, 2);
        // The query is set again because switching tabs gave a fresh, unfiltered adapter.
        search.setQuery("nail", false);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Nail Structure Explained", text(row(list, 0), R.id.txtTitle));
    }

    @Test
    public void searchWorkLeavesTheShownListToThePublishedResult() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = list(main);
        // Android filters on a worker thread and publishes on the main thread; Robolectric runs
        // both inline, so the worker's step runs here on a thread of its own.
        Method perform = Filter.class.getDeclaredMethod("performFiltering", CharSequence.class);
        perform.setAccessible(true);
        ExecutorService worker = Executors.newSingleThreadExecutor();

        Filter guides = ((GuideAdapter) list.getAdapter()).getFilter();
        worker.submit(() -> perform.invoke(guides, "nail")).get();
        // Filtering alone leaves the shown list as it was; only publishing the result replaces
        // mFilteredList.
        assertEquals(8, GuideAdapter.mFilteredList.size());

        new SharedPreference().addFavorite(main, GuideAdapter.guideLists.get(1));
        new SharedPreference().addFavorite(main, GuideAdapter.guideLists.get(4));
        tab(main, 2);
        Filter favorites = ((FavoriteAdapter) list.getAdapter()).getFilter();
        worker.submit(() -> perform.invoke(favorites, "nail")).get();
        // In the same way, both favorites stay listed until a result is published.
        assertEquals(2, FavoriteAdapter.mFilteredList.size());
        worker.shutdown();
    }

    @Test
    public void aMoreEntryOpensItsAddressInAnotherApp() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tab(main, 3);
        assertTrue(list(main).getAdapter() instanceof MoreAdapter);
        View row = row(list(main), 0);
        assertEquals("Skeletal System Guide", text(row, R.id.txtMore));
        // The card click starts a view intent on the entry's address.
        row.findViewById(R.id.cd_more).performClick();

        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.synevo.skeletalsystem"), view.getData());
    }
}
