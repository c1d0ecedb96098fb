/*
 * Tests the guide screens opened from MainActivity's lists: which screen a row tap starts, what
 * DetailsActivity and PDFActivity show, and how a favorite set on a guide screen is listed,
 * reopened and removed. Each screen is built from the intent that the tap recorded, so it reads
 * the adapters' static lists as the tap left them.
 */
package com.synevo.integumentarysystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synevo.integumentarysystem.adapter.GuideAdapter;
import com.synevo.integumentarysystem.cofigs.SettingsAlien;
import com.synevo.integumentarysystem.cofigs.SharedPreference;
import com.synevo.integumentarysystem.model.Guide;
import com.synevo.integumentarysystem.ui.DetailsActivity;
import com.synevo.integumentarysystem.ui.MainActivity;
import com.synevo.integumentarysystem.ui.PDFActivity;
import com.synevo.integumentarysystem.ui.VideoActivity;
import com.synevo.integumentarysystem.ui.YoutubeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Collections;

public class GuideScreensTest extends AppTestBase {

    /**
     * Builds and binds the row through the adapter, clicks its button and returns the intent the
     * click recorded on MainActivity.
     */
    private static Intent tap(MainActivity main, int position) {
        RecyclerView list = main.findViewById(R.id.recguide);
        row(list, position).findViewById(R.id.imgBguide).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aTapOpensTheScreenOfTheGuidesFileType() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Position 3 is skipped because with ads on it holds the ad row after the first three
        // guides, so 4 is the fourth guide.
        int[] positions = {0, 1, 2, 4};
        Class<?>[] screens = {DetailsActivity.class, PDFActivity.class, VideoActivity.class, YoutubeActivity.class};
        for (int i = 0; i < positions.length; i++) {
            Intent opened = tap(main, positions[i]);
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
            // The intent carries the row's position in the filtered list, ad rows counted, not the
            // guide's index in the data.
            assertEquals(positions[i], opened.getIntExtra("position", -1));
            assertEquals("0", MainActivity.FAV_RECENT);
        }

        // JSON_OR_API_MODE is read at tap time, so the same list now sends the PDF guide at 1 to
        // DetailsActivity.
        SettingsAlien.JSON_OR_API_MODE = "0";
        assertEquals(DetailsActivity.class.getName(), tap(main, 1).getComponent().getClassName());
    }

    @Test
    public void detailsShowsTheTitleAndTheHtml() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Row 5 is the fifth guide, which comes after the ad row at 3.
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, tap(main, 5)).setup().get();

        assertEquals("Sweat and Oil Glands", text(details, R.id.txtTitle));
        WebView page = details.findViewById(R.id.webviewGuide);
        // The WebView receives the description unchanged as its data.
        assertEquals(GuideAdapter.mFilteredList.get(5).getDescription(), shadowOf(page).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void pdfShowsTheViewerWithTheEncodedAddressAndTheBanner() {
        // It is set before the screens are built, so the PDF screen's banner follows this choice.
        SettingsAlien.SELECT_ADS = "APPLOVIN-M-NB";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PDFActivity pdf = Robolectric.buildActivity(PDFActivity.class, tap(main, 1)).setup().get();

        assertEquals("Skin Anatomy Atlas", text(pdf, R.id.txtPDF));
        // Given as it stands: a data URL (loadData) would decode the encoded address again.
        String page = shadowOf((WebView) pdf.findViewById(R.id.webviewGuide)).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("url=" + Uri.encode(GuideAdapter.mFilteredList.get(1).getPost_url()) + "'"));
        // The address's ?, = and & must arrive percent-encoded inside the viewer's url parameter.
        assertTrue(page, page.contains("skin-anatomy-atlas.pdf%3Fedition%3D2%26lang%3Den"));
        assertEquals("SmallBannerApplovinMax",
                ((TextView) ((ViewGroup) pdf.findViewById(R.id.layBanner)).getChildAt(0)).getText().toString());
    }

    @Test
    public void aFavoriteIsKeptListedOpenedFromTheListAndRemoved() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Nothing is stored yet, so the read gives null rather than an empty list.
        assertNull(new SharedPreference().getFavorites(main));
        Guide atlas = GuideAdapter.mFilteredList.get(1);
        PDFActivity pdf = Robolectric.buildActivity(PDFActivity.class, tap(main, 1)).setup().get();
        pdf.findViewById(R.id.imgFav).performClick();
        // Equality is Guide.equals over all fields, so the copy read back from JSON matches.
        assertEquals(Collections.singletonList(atlas), new SharedPreference().getFavorites(main));

        ((ViewGroup) main.findViewById(R.id.tabLayout)).getChildAt(2).performClick();
        // The favorites tab has no ad rows, so row 0 is the one stored guide.
        Intent opened = tap(main, 0);
        assertEquals("1", MainActivity.FAV_RECENT);
        PDFActivity again = Robolectric.buildActivity(PDFActivity.class, opened).setup().get();
        assertEquals("Skin Anatomy Atlas", text(again, R.id.txtPDF));
        assertEquals("red", again.findViewById(R.id.imgFav).getTag());
        again.findViewById(R.id.imgFav).performClick();
        // Removing the last favorite leaves a stored empty array, which reads as an empty list.
        assertEquals(Collections.emptyList(), new SharedPreference().getFavorites(main));
    }
}
