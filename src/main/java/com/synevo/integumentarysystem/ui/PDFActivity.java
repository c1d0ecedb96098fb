/*
 * Shows one guide item as an embedded PDF page, with a favorite toggle and a banner ad. onCreate
 * picks the item by index from one of two static adapter lists: GuideAdapter.mFilteredList when
 * MainActivity.FAV_RECENT is "0", FavoriteAdapter.mFilteredList otherwise. Those lists must
 * already hold that index when the screen opens. The item's title fills txtPDF, and its address is
 * wrapped in an iframe page loaded into the WebView. The heart icon keeps the favorite state in
 * its view tag; checkFavoriteItem sets it from SharedPreference storage, and each click writes the
 * change back and flips the tag.
 */
package com.synevo.integumentarysystem.ui;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.synevo.integumentarysystem.R;
import com.synevo.integumentarysystem.adapter.FavoriteAdapter;
import com.synevo.integumentarysystem.adapter.GuideAdapter;
import com.synevo.integumentarysystem.cofigs.SettingsAlien;
import com.synevo.integumentarysystem.cofigs.SharedPreference;
import com.synevo.integumentarysystem.model.Guide;
import com.aliendroid.alienads.AliendroidBanner;

import java.util.List;

public class PDFActivity extends AppCompatActivity {

    /**
     * Heart icon whose tag, "red" or "gray", records whether the shown item is stored as a
     * favorite; the click handler reads this tag instead of querying storage again.
     */
    ImageView imgFav;
    /**
     * Favorites store, created in onCreate before either checkFavoriteItem or the click handler
     * can use it.
     */
    SharedPreference sharedPreference;
    /**
     * Index of the shown item in whichever adapter list FAV_RECENT selects, written to saved state
     * so it survives recreation.
     */
    private int position = 0;
    TextView txtPDF;

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);

        // Stored under the same "position" key that onCreate reads, though onCreate only looks at
        // saved state when the intent has no extras.
        savedInstanceState.putInt("position", position);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdfactivity);

        sharedPreference = new SharedPreference();

        // Extras win over saved state. Bundle.getInt returns 0 when the key is absent, so extras
        // without "position" show the first item. With neither extras nor saved state, the index
        // falls back to 1, the second item.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            position = extras.getInt("position");
        } else if (savedInstanceState != null) {
            position = savedInstanceState.getInt("position");
        } else {
            position = 1;
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns this toolbar only because setSupportActionBar installed it
        // on the line above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_baseline_arrow_back_24x));

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow just finishes this activity rather than starting any other
                // screen.
                finish();
            }
        });

        txtPDF = findViewById(R.id.txtPDF);

        WebView webview = findViewById(R.id.webviewGuide);
        // Asks the ancestor views not to intercept touch events, so gestures are passed to the
        // WebView.
        webview.requestDisallowInterceptTouchEvent(true);
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        // Pinch zoom stays available through the built-in zoom support, while the next line hides
        // the on-screen zoom buttons.
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);


        // Only "0" and "1" load a page; for any other FAV_RECENT value the title and WebView stay
        // empty and no finish callback hides the spinner.
        if (MainActivity.FAV_RECENT.equals("0")) {
            txtPDF.setText(GuideAdapter.mFilteredList.get(position).getTitle_post());
            // Encoded because the PDF address becomes the value of the viewer's url parameter.
            // Left raw, a "?" or "&" in it would be read as the viewer's own parameters. Example:
            // "a.pdf?x=1&y=2" becomes "a.pdf%3Fx%3D1%26y%3D2". The page is given as it stands,
            // since loadData would decode these escapes again.
            String pdf = Uri.encode(GuideAdapter.mFilteredList.get(position).getPost_url());
            // With a null base URL the wrapper page has no origin of its own; its iframe fetches
            // the viewer with the encoded address as the url parameter and fills the whole
            // WebView.
            webview.loadDataWithBaseURL(null, "<iframe " +
                    "src='https://docs.google.com/gview?embedded=true&url=" + pdf + "'" +
                    "width='100%' height='100%' style='border: none;'></iframe>", "text/html", "UTF-8", null);
        }
        else if (MainActivity.FAV_RECENT.equals("1")) {
            // Same steps as the "0" branch, but the title and address come from FavoriteAdapter's
            // list at the same index.
            txtPDF.setText(FavoriteAdapter.mFilteredList.get(position).getTitle_post());
            String pdf = Uri.encode(FavoriteAdapter.mFilteredList.get(position).getPost_url());
            webview.loadDataWithBaseURL(null, "<iframe " +
                    "src='https://docs.google.com/gview?embedded=true&url=" + pdf + "'" +
                    "width='100%' height='100%' style='border: none;'></iframe>", "text/html", "UTF-8", null);
        }

        // Loading is asynchronous, so a client attached after the load call still receives the
        // finish callback. onPageFinished reports the wrapper page, so the spinner can go away
        // before the PDF inside the iframe appears.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Looked up by id each time the callback runs; once hidden, the spinner is not
                // shown again on this screen.
                findViewById(R.id.progressBar2).setVisibility(View.GONE);
            }
        });

        RelativeLayout relativeLayout = findViewById(R.id.layBanner);

        // Chooses the banner call for the ad network named in SettingsAlien.SELECT_ADS, placing
        // the ad in layBanner with the backup choice and both unit ids. A value that matches no
        // case leaves the layout without a banner.
        switch (SettingsAlien.SELECT_ADS) {
            case "ADMOB":
                // Only this variant also passes the five keyword settings.
                AliendroidBanner.SmallBannerAdmob(
                        this,
                        relativeLayout,
                        SettingsAlien.SELECT_BACKUP_ADS,
                        SettingsAlien.MAIN_ADS_BANNER,
                        SettingsAlien.BACKUP_ADS_BANNER,
                        SettingsAlien.HIGH_PAYING_KEYWORD1,
                        SettingsAlien.HIGH_PAYING_KEYWORD2,
                        SettingsAlien.HIGH_PAYING_KEYWORD3,
                        SettingsAlien.HIGH_PAYING_KEYWORD4,
                        SettingsAlien.HIGH_PAYING_KEYWORD5
                );
                break;
            // Both names lead to the same banner call.
            case "APPLOVIN-M":
            case "APPLOVIN-M-NB":
                AliendroidBanner.SmallBannerApplovinMax(
                        this,
                        relativeLayout,
                        SettingsAlien.SELECT_BACKUP_ADS,
                        SettingsAlien.MAIN_ADS_BANNER,
                        SettingsAlien.BACKUP_ADS_BANNER
                );
                break;
            case "APPLOVIN-D":
                AliendroidBanner.SmallBannerApplovinDis(
                        this,
                        relativeLayout,
                        SettingsAlien.SELECT_BACKUP_ADS,
                        SettingsAlien.MAIN_ADS_BANNER,
                        SettingsAlien.BACKUP_ADS_BANNER
                );
                break;
            case "STARTAPP":
                AliendroidBanner.SmallBannerStartApp(
                        this,
                        relativeLayout,
                        SettingsAlien.SELECT_BACKUP_ADS,
                        SettingsAlien.MAIN_ADS_BANNER,
                        SettingsAlien.BACKUP_ADS_BANNER
                );
                break;
            case "IRON":
                AliendroidBanner.SmallBannerIron(
                        this,
                        relativeLayout,
                        SettingsAlien.SELECT_BACKUP_ADS,
                        SettingsAlien.MAIN_ADS_BANNER,
                        SettingsAlien.BACKUP_ADS_BANNER
                );
                break;
            case "FACEBOOK":
                AliendroidBanner.SmallBannerFAN(
                        this,
                        relativeLayout,
                        SettingsAlien.SELECT_BACKUP_ADS,
                        SettingsAlien.MAIN_ADS_BANNER,
                        SettingsAlien.BACKUP_ADS_BANNER
                );
                break;
            case "GOOGLE-ADS":
                AliendroidBanner.SmallBannerGoogleAds(
                        this,
                        relativeLayout,
                        SettingsAlien.SELECT_BACKUP_ADS,
                        SettingsAlien.MAIN_ADS_BANNER,
                        SettingsAlien.BACKUP_ADS_BANNER
                );
                break;
            case "UNITY":
                AliendroidBanner.SmallBannerUnity(
                        this,
                        relativeLayout,
                        SettingsAlien.SELECT_BACKUP_ADS,
                        SettingsAlien.MAIN_ADS_BANNER,
                        SettingsAlien.BACKUP_ADS_BANNER
                );
                break;
        }

        imgFav = findViewById(R.id.imgFav);

        // Sets the starting heart from stored favorites; unlike the loading step, any FAV_RECENT
        // value other than "0" reads FavoriteAdapter's list here.
        if (MainActivity.FAV_RECENT.equals("0")) {
            if (checkFavoriteItem(GuideAdapter.mFilteredList.get(position))) {
                imgFav.setBackground(getResources().getDrawable(R.drawable.ic_baseline_favorite_24_black));
                imgFav.setTag("red");
            } else {
                imgFav.setBackground(getResources().getDrawable(R.drawable.ic_favorite_border_black_24dp_black));
                imgFav.setTag("gray");
            }
        }
        else {
            if (checkFavoriteItem(FavoriteAdapter.mFilteredList.get(position))) {
                imgFav.setBackground(getResources().getDrawable(R.drawable.ic_baseline_favorite_24_black));
                imgFav.setTag("red");
            } else {
                imgFav.setBackground(getResources().getDrawable(R.drawable.ic_favorite_border_black_24dp_black));
                imgFav.setTag("gray");
            }
        }

        imgFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag decides the action: "gray" stores the item and turns the icon red,
                // anything else removes it and turns it gray. Example: an item not yet stored
                // starts gray, the first tap stores it, and a second tap removes it again.
                String tag = imgFav.getTag().toString();
                if (MainActivity.FAV_RECENT.equals("0")) {
                    if (tag.equalsIgnoreCase("gray")) {
                        // The item is fetched from the list at click time, so the list's current
                        // contents at that index are what get stored or removed.
                        sharedPreference.addFavorite(PDFActivity.this, GuideAdapter.mFilteredList.get(position));
                        imgFav.setTag("red");
                        imgFav.setBackground(getResources().getDrawable(R.drawable.ic_baseline_favorite_24_black));
                    } else {
                        sharedPreference.removeFavorite(PDFActivity.this, GuideAdapter.mFilteredList.get(position));
                        imgFav.setTag("gray");
                        imgFav.setBackground(getResources().getDrawable(R.drawable.ic_favorite_border_black_24dp_black));
                    }
                } else {
                    if (tag.equalsIgnoreCase("gray")) {
                        sharedPreference.addFavorite(PDFActivity.this, FavoriteAdapter.mFilteredList.get(position));
                        imgFav.setTag("red");
                        imgFav.setBackground(getResources().getDrawable(R.drawable.ic_baseline_favorite_24_black));
                    } else {
                        sharedPreference.removeFavorite(PDFActivity.this, FavoriteAdapter.mFilteredList.get(position));
                        imgFav.setTag("gray");
                        imgFav.setBackground(getResources().getDrawable(R.drawable.ic_favorite_border_black_24dp_black));
                    }
                }
            }

        });

    }

    /**
     * Returns true if the stored favorites hold an item equal to checkGuide by Guide.equals. A
     * null list counts as no favorites, and storage is read again on every call.
     */
    public boolean checkFavoriteItem(Guide checkGuide) {
        boolean check = false;
        List<Guide> favorites = sharedPreference.getFavorites(PDFActivity.this);
        if (favorites != null) {
            for (Guide guide : favorites) {
                if (guide.equals(checkGuide)) {
                    check = true;
                    break;
                }
            }
        }
        return check;
    }

}
