/*
 * Plays one guide's YouTube video in an immersive full-screen activity, with a heart button that
 * adds or removes the guide from the stored favorites and an ad banner underneath. onCreate reads
 * the list index, initializes the player view with this activity as its listener, and sets the
 * heart from the saved favorites. When the player reports success, onInitializationSuccess cues
 * the guide's URL. The index and the MainActivity.FAV_RECENT flag are read again in each handler,
 * so together they must keep pointing at the same list entry while the screen is open.
 */
package com.synevo.integumentarysystem.ui;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.synevo.integumentarysystem.R;
import com.synevo.integumentarysystem.adapter.FavoriteAdapter;
import com.synevo.integumentarysystem.adapter.GuideAdapter;
import com.synevo.integumentarysystem.cofigs.SettingsAlien;
import com.synevo.integumentarysystem.cofigs.SharedPreference;
import com.synevo.integumentarysystem.cofigs.YouTubeFailureRecoveryActivity;
import com.synevo.integumentarysystem.model.Guide;
import com.aliendroid.alienads.AliendroidBanner;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

import java.util.List;
import java.util.Random;

public class YoutubeActivity extends YouTubeFailureRecoveryActivity
        implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, YouTubePlayer.OnFullscreenListener {

    private LinearLayout baseLayout;

    private YouTubePlayerView playerView;
    private YouTubePlayer player;
    /**
     * Index into GuideAdapter.mFilteredList when MainActivity.FAV_RECENT is "0", otherwise into
     * FavoriteAdapter.mFilteredList.
     */
    private int position = 0 ;

    /**
     * Mirrors the player's last reported full-screen state; onClick inverts it to toggle.
     */
    private boolean fullscreen;

    SharedPreference sharedPreference;
    ImageView imgFav;
    public static String APIKEY;
    private int currentApiVersion;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same "position" key that onCreate reads back when the launching intent
        // carries no extras.
        outState.putInt("position", position);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentApiVersion = Build.VERSION.SDK_INT;

        final int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

        // The sticky immersive flags are only applied from KitKat on.
        if(currentApiVersion >= Build.VERSION_CODES.KITKAT)
        {

            getWindow().getDecorView().setSystemUiVisibility(flags);


            final View decorView = getWindow().getDecorView();
            decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener()
            {

                @Override
                public void onSystemUiVisibilityChange(int visibility) {
                    // When the system clears the full-screen bit (for example after the user
                    // swipes the bars in), the whole flag set is reapplied so the bars hide again.
                    if((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                        decorView.setSystemUiVisibility(flags);
                    }
                }
            });
        }
        setContentView(R.layout.activity_youtube);

        Random rand = new Random();
        int n = rand.nextInt(100);
        if (n == 0){
            APIKEY = "null";
        }else if (n == 1){
            APIKEY = "null";
        }else if (n == 2){
            APIKEY = "null";
        }else if (n == 3){
            APIKEY = "null";
        }else if (n == 4){
            APIKEY = "null";
        }else {
            APIKEY = "null";
        }

        baseLayout = findViewById(R.id.layYT);
        playerView = findViewById(R.id.player);
        // Passes this activity as the initialization listener, so onInitializationSuccess runs
        // once the player is ready.
        playerView.initialize(APIKEY, this);

        Bundle extras = getIntent().getExtras();
        // Intent extras take priority over saved state. getInt returns 0 if extras exist but lack
        // "position". With neither source, index 1 is used.
        if (extras != null) {
            this.position = extras.getInt("position");
        } else if (savedInstanceState != null) {
            this.position = savedInstanceState.getInt("position");
        } else {
            this.position = 1;
        }

        sharedPreference = new SharedPreference();
        imgFav = findViewById(R.id.imgFav);


        // The heart's starting look comes from whether the selected guide is already stored as a
        // favorite. The tag "red" or "gray" records that state for the click handler.
        if (MainActivity.FAV_RECENT.equals("0")){
            final Guide post = GuideAdapter.mFilteredList.get(position);
            if (checkFavoriteItem(post)) {
                imgFav.setBackground(getResources().getDrawable(R.drawable.ic_baseline_favorite_24_trans));
                imgFav.setTag("red");
            } else {
                imgFav.setBackground(getResources().getDrawable(R.drawable.ic_favorite_border_black_24dp_trans));
                imgFav.setTag("gray");
            }
        } else {
            final Guide post = FavoriteAdapter.mFilteredList.get(position);
            if (checkFavoriteItem(post)) {
                imgFav.setBackground(getResources().getDrawable(R.drawable.ic_baseline_favorite_24_trans));
                imgFav.setTag("red");
            } else {
                imgFav.setBackground(getResources().getDrawable(R.drawable.ic_favorite_border_black_24dp_trans));
                imgFav.setTag("gray");
            }
        }

        imgFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The tag, not a fresh lookup in storage, decides the action. A "gray" tap adds
                // and turns red, and any other tag removes and turns gray.
                final String tag = imgFav.getTag().toString();

                if (MainActivity.FAV_RECENT.equals("0")){
                    if (tag.equalsIgnoreCase("gray")) {
                        Guide post = GuideAdapter.mFilteredList.get(position);
                        sharedPreference.addFavorite(YoutubeActivity.this, post);
                        imgFav.setTag("red");
                        imgFav.setBackground(getResources().getDrawable(R.drawable.ic_baseline_favorite_24_trans));
                    } else {
                        sharedPreference.removeFavorite(YoutubeActivity.this, GuideAdapter.mFilteredList.get(position));
                        imgFav.setTag("gray");
                        imgFav.setBackground(getResources().getDrawable(R.drawable.ic_favorite_border_black_24dp_trans));
                    }
                } else {
                    if (tag.equalsIgnoreCase("gray")) {
                        sharedPreference.addFavorite(YoutubeActivity.this, FavoriteAdapter.mFilteredList.get(position));
                        imgFav.setTag("red");
                        imgFav.setBackground(getResources().getDrawable(R.drawable.ic_baseline_favorite_24_trans));
                    } else {
                        sharedPreference.removeFavorite(YoutubeActivity.this, FavoriteAdapter.mFilteredList.get(position));
                        imgFav.setTag("gray");
                        imgFav.setBackground(getResources().getDrawable(R.drawable.ic_favorite_border_black_24dp_trans));
                    }
                }

            }
        });

        //Show Banner Ads
        final RelativeLayout mainLayout = findViewById(R.id.layBanner);
        // Picks the banner network by the configured name. Each call gets the main and backup
        // banner IDs from SettingsAlien.
        switch (SettingsAlien.SELECT_ADS) {
            case "ADMOB":
                AliendroidBanner.SmallBannerAdmob(this, mainLayout, SettingsAlien.SELECT_BACKUP_ADS,
                        SettingsAlien.MAIN_ADS_BANNER, SettingsAlien.BACKUP_ADS_BANNER,
                        SettingsAlien.HIGH_PAYING_KEYWORD1, SettingsAlien.HIGH_PAYING_KEYWORD2,
                        SettingsAlien.HIGH_PAYING_KEYWORD3, SettingsAlien.HIGH_PAYING_KEYWORD4,
                        SettingsAlien.HIGH_PAYING_KEYWORD5);
                break;
            case "APPLOVIN-M":
            // Both AppLovin MAX variants share the same banner call.
            case "APPLOVIN-M-NB":
                AliendroidBanner.SmallBannerApplovinMax(this, mainLayout, SettingsAlien.SELECT_BACKUP_ADS,
                        SettingsAlien.MAIN_ADS_BANNER, SettingsAlien.BACKUP_ADS_BANNER);
                break;
            case "APPLOVIN-D":
                AliendroidBanner.SmallBannerApplovinDis(this, mainLayout, SettingsAlien.SELECT_BACKUP_ADS,
                        SettingsAlien.MAIN_ADS_BANNER, SettingsAlien.BACKUP_ADS_BANNER);
                break;
            case "STARTAPP":
                AliendroidBanner.SmallBannerStartApp(this, mainLayout, SettingsAlien.SELECT_BACKUP_ADS,
                        SettingsAlien.MAIN_ADS_BANNER, SettingsAlien.BACKUP_ADS_BANNER);
                break;
            case "IRON":
                AliendroidBanner.SmallBannerIron(this, mainLayout, SettingsAlien.SELECT_BACKUP_ADS,
                        SettingsAlien.MAIN_ADS_BANNER, SettingsAlien.BACKUP_ADS_BANNER);
                break;
            case "FACEBOOK":
                AliendroidBanner.SmallBannerFAN(this, mainLayout, SettingsAlien.SELECT_BACKUP_ADS,
                        SettingsAlien.MAIN_ADS_BANNER, SettingsAlien.BACKUP_ADS_BANNER);
                break;
            case "UNITY":
                AliendroidBanner.SmallBannerUnity(this, mainLayout, SettingsAlien.SELECT_BACKUP_ADS,
                        SettingsAlien.MAIN_ADS_BANNER, SettingsAlien.BACKUP_ADS_BANNER);
                break;
            case "GOOGLE-ADS":
                AliendroidBanner.SmallBannerGoogleAds(this, mainLayout, SettingsAlien.SELECT_BACKUP_ADS,
                        SettingsAlien.MAIN_ADS_BANNER, SettingsAlien.BACKUP_ADS_BANNER);
                break;
            default:
                // Any other network (including "APPLOVIN-D-NB") shows no banner here
                break;
        }

    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        this.player = player;
        // The custom-layout flag leaves layout changes in full screen to this activity, which
        // reacts in onFullscreen.
        player.addFullscreenControlFlag(YouTubePlayer.FULLSCREEN_FLAG_CUSTOM_LAYOUT);
        player.setOnFullscreenListener(this);

        // On a restored player the video is already loaded, so it is cued only on a fresh start.
        // cueVideo loads the video without starting playback.
        if (!wasRestored) {
            if (MainActivity.FAV_RECENT.equals("0")){
                player.cueVideo(GuideAdapter.mFilteredList.get(position).getPost_url());
            } else {
                player.cueVideo(FavoriteAdapter.mFilteredList.get(position).getPost_url());
            }
        }
    }


    @Override
    protected YouTubePlayer.Provider getYouTubePlayerProvider() {
        // Returns the view that onCreate initialized, as this activity's player provider.
        return playerView;
    }

    @Override
    public void onClick(View v) {
        // Asks the player to flip full screen from the last state it reported. Its callback then
        // updates the field.
        player.setFullscreen(!fullscreen);
    }

    /**
     * Sets both dimensions of the player's existing LinearLayout params to MATCH_PARENT. It runs
     * after each full-screen change and each configuration change.
     */
    private void doLayout() {
        LinearLayout.LayoutParams playerParams =
                (LinearLayout.LayoutParams) playerView.getLayoutParams();


        playerParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        playerParams.height = WindowManager.LayoutParams.MATCH_PARENT;

    }

    @Override
    public void onFullscreen(boolean isFullscreen) {
        // Records the new state before the layout step so later toggles start from it.
        fullscreen = isFullscreen;
        doLayout();
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        doLayout();
    }


    /**
     * Linear scan of the stored favorites using Guide.equals. It returns false when storage gives
     * back null or an empty list.
     */
    public boolean checkFavoriteItem(Guide checkGuide) {
        boolean check = false;
        List<Guide> favorites = sharedPreference.getFavorites(this);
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

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        final int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        // Reapplies the immersive flags each time the window regains focus, for example after a
        // dialog closes. Losing focus changes nothing.
        if(currentApiVersion >= Build.VERSION_CODES.KITKAT && hasFocus)  {
            getWindow().getDecorView().setSystemUiVisibility(flags);
        }

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }

}
