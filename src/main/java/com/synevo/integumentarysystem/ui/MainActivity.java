/*
 * Loads the guides, categories and "more" entries once from assets/guides.json and shows one of
 * four lists in recguide. Each tab tap builds a fresh adapter through showTab and keeps it in
 * adapter, which the search box filters. Static fields carry state to the other screens. guides
 * feeds CategoryActivity, FAV_RECENT tells the guide screens which adapter list to index, and
 * SELECTOR_CATEGORY makes onResume rebuild the guide list after a category screen.
 */
package com.synevo.integumentarysystem.ui;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.synevo.integumentarysystem.R;
import com.synevo.integumentarysystem.adapter.CategoryAdapter;
import com.synevo.integumentarysystem.adapter.FavoriteAdapter;
import com.synevo.integumentarysystem.adapter.GuideAdapter;
import com.synevo.integumentarysystem.adapter.MoreAdapter;
import com.synevo.integumentarysystem.cofigs.SettingsAlien;
import com.synevo.integumentarysystem.cofigs.SharedPreference;
import com.synevo.integumentarysystem.model.Category;
import com.synevo.integumentarysystem.model.Guide;
import com.synevo.integumentarysystem.model.MoreApp;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * Home screen. The bar under the list switches recguide among the guides, the categories, the
 * favorites and the "more" entries, read from assets/guides.json; the toolbar's search filters the
 * shown guides or favorites.
 */
public class MainActivity extends AppCompatActivity {

    // Which list the guide screens index: "0" GuideAdapter's, "1" FavoriteAdapter's. The adapters
    // set it before they open a guide.
    public static String FAV_RECENT = "0";
    // "1" once CategoryAdapter opened a category, whose GuideAdapter replaced the static guide lists.
    public static String SELECTOR_CATEGORY = "0";
    /**
     * Static so CategoryActivity can filter it; each onCreate replaces it.
     */
    static ArrayList<Guide> guides;

    /**
     * Tab indexes follow the order of TAB_TITLES and TAB_ICONS: 1 is categories, and 3, caught by
     * the default case, is more.
     */
    private static final int TAB_GUIDES = 0;
    private static final int TAB_FAVORITES = 2;
    private static final String[] TAB_TITLES = {"Guides", "Categories", "Favorites", "More"};
    private static final int[] TAB_ICONS = {R.drawable.ic_baseline_list_24, R.drawable.ic_baseline_category_24,
            R.drawable.ic_baseline_favorite_24, R.drawable.ic_baseline_apps_24};

    private RecyclerView recguide;
    private RecyclerView.Adapter adapter;
    private int tab = TAB_GUIDES;
    private ArrayList<Category> categories;
    private ArrayList<MoreApp> moreApps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setSupportActionBar(findViewById(R.id.toolbar));

        JsonObject data;
        try {
            data = JsonParser.parseReader(new InputStreamReader(getAssets().open("guides.json"), "UTF-8")).getAsJsonObject();
        } catch (IOException e) {
            // A missing or unreadable asset stops creation, with no fallback list.
            throw new IllegalStateException(e);
        }
        Gson gson = new Gson();
        // Each key's array maps onto the model's field names, such as title_post, field by field.
        guides = gson.fromJson(data.get("guides"), new TypeToken<ArrayList<Guide>>() {}.getType());
        categories = gson.fromJson(data.get("categories"), new TypeToken<ArrayList<Category>>() {}.getType());
        moreApps = gson.fromJson(data.get("more"), new TypeToken<ArrayList<MoreApp>>() {}.getType());

        recguide = findViewById(R.id.recguide);
        recguide.setLayoutManager(new LinearLayoutManager(this));

        LinearLayout tabLayout = findViewById(R.id.tabLayout);
        for (int i = 0; i < TAB_TITLES.length; i++) {
            View tabView = getLayoutInflater().inflate(R.layout.custom_tab, tabLayout, false);
            ((ImageView) tabView.findViewById(R.id.tabImageView)).setImageResource(TAB_ICONS[i]);
            ((TextView) tabView.findViewById(R.id.tabTextView)).setText(TAB_TITLES[i]);
            // Each pass gets its own final copy, so every tab's listener keeps its own index.
            final int index = i;
            tabView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTab(index);
                }
            });
            tabLayout.addView(tabView);
        }
        // The guides tab is shown first.
        showTab(TAB_GUIDES);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The guide screens change the favorites, and a category screen replaced the guide lists.
        if (SELECTOR_CATEGORY.equals("1")) {
            // It is reset first so the rebuild happens once per category visit.
            SELECTOR_CATEGORY = "0";
            showTab(TAB_GUIDES);
        } else if (tab == TAB_FAVORITES) {
            // Rebuilt so the favorites list shows what a guide screen added or removed.
            showTab(TAB_FAVORITES);
        }
    }

    private void showTab(int index) {
        // Recorded so onResume knows whether the favorites tab is showing.
        tab = index;
        switch (index) {
            case TAB_GUIDES:
                // Only the guides tab passes through withAds, so its positions count ad rows and
                // the favorites tab's do not.
                adapter = new GuideAdapter(withAds(guides), this);
                break;
            case TAB_FAVORITES:
                ArrayList<Guide> favorites = new SharedPreference().getFavorites(this);
                // With nothing ever stored, the favorites tab shows an empty list instead of null.
                adapter = new FavoriteAdapter(favorites == null ? new ArrayList<Guide>() : favorites, this);
                break;
            case 1:
                adapter = new CategoryAdapter(categories, this);
                break;
            default:
                adapter = new MoreAdapter(moreApps, this);
                break;
        }
        recguide.setAdapter(adapter);
    }

    // With ads on, an ad row (view type 1) follows every third guide.
    private ArrayList<Guide> withAds(ArrayList<Guide> list) {
        ArrayList<Guide> rows = new ArrayList<>();
        // For example, six guides give ad rows after indices 2 and 5, making eight rows with ads
        // at positions 3 and 7. ON_OFF_ADS is read on each call.
        for (int i = 0; i < list.size(); i++) {
            rows.add(list.get(i));
            if (SettingsAlien.ON_OFF_ADS.equals("1") && i % 3 == 2) {
                rows.add(new Guide(1));
            }
        }
        return rows;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search_main, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // false leaves the submission to SearchView's own handling, since filtering
                // already happens as the text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Only the guides and favorites adapters filter, so on the categories or more tab
                // typing does nothing. A tab switch brings a fresh, unfiltered adapter.
                if (adapter instanceof GuideAdapter) {
                    ((GuideAdapter) adapter).getFilter().filter(newText);
                } else if (adapter instanceof FavoriteAdapter) {
                    ((FavoriteAdapter) adapter).getFilter().filter(newText);
                }
                return true;
            }
        });
        return true;
    }
}
