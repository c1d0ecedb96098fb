/*
 * Shows an HTML guide and toggles it as a favorite. The guide is taken from whichever adapter's
 * static filtered list FAV_RECENT names. Its title goes into a TextView and its description into a
 * WebView. The heart icon's tag carries the favorite state between clicks and SharedPreference.
 */
package com.synevo.integumentarysystem.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.synevo.integumentarysystem.R;
import com.synevo.integumentarysystem.adapter.FavoriteAdapter;
import com.synevo.integumentarysystem.adapter.GuideAdapter;
import com.synevo.integumentarysystem.cofigs.SharedPreference;
import com.synevo.integumentarysystem.model.Guide;

import java.util.List;

/**
 * Shows one HTML guide: its title and its description as a page, with the favorite toggle. The
 * guide is found as in PDFActivity: the "position" index into GuideAdapter.mFilteredList when
 * MainActivity.FAV_RECENT is "0", into FavoriteAdapter.mFilteredList otherwise.
 */
public class DetailsActivity extends AppCompatActivity {

    ImageView imgFav;
    SharedPreference sharedPreference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);

        sharedPreference = new SharedPreference();

        // This is an index into the filtered list, ad rows included; a missing extra falls back to
        // 0.
        int position = getIntent().getIntExtra("position", 0);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_baseline_arrow_back_24x));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The static lists must still hold what the adapter showed when the row was tapped, or
        // position points at another guide.
        final Guide guide = MainActivity.FAV_RECENT.equals("0")
                ? GuideAdapter.mFilteredList.get(position) : FavoriteAdapter.mFilteredList.get(position);

        TextView txtTitle = findViewById(R.id.txtTitle);
        txtTitle.setText(guide.getTitle_post());
        WebView webview = findViewById(R.id.webviewGuide);
        // The asset base lets the page show the guide's file:///android_asset images.
        webview.loadDataWithBaseURL("file:///android_asset/", guide.getDescription(), "text/html", "UTF-8", null);

        imgFav = findViewById(R.id.imgFav);
        List<Guide> favorites = sharedPreference.getFavorites(this);
        // contains uses Guide.equals, so a favorite stored earlier as JSON still marks this guide;
        // null means nothing was ever stored.
        showFavorite(favorites != null && favorites.contains(guide));
        imgFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag is the state: "gray" means not yet a favorite. showFavorite has already
                // set it, so it is never null here.
                if (imgFav.getTag().toString().equalsIgnoreCase("gray")) {
                    sharedPreference.addFavorite(DetailsActivity.this, guide);
                    showFavorite(true);
                } else {
                    sharedPreference.removeFavorite(DetailsActivity.this, guide);
                    showFavorite(false);
                }
            }
        });
    }

    /**
     * Keeps the tag and the icon in step; the click handler reads the tag, not the icon.
     */
    private void showFavorite(boolean favorite) {
        imgFav.setTag(favorite ? "red" : "gray");
        imgFav.setBackground(getResources().getDrawable(favorite
                ? R.drawable.ic_baseline_favorite_24_black : R.drawable.ic_favorite_border_black_24dp_black));
    }
}
