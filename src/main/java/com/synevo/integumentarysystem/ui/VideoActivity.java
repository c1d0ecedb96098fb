/*
 * Plays one guide item's video full screen, with a favorite toggle. onCreate hides the system
 * bars, then picks the item by index: from GuideAdapter.mFilteredList when MainActivity.FAV_RECENT
 * is "0", otherwise from FavoriteAdapter.mFilteredList. The item's address goes to
 * AndExoPlayerView and its title to txtTopVid. The heart icon's view tag holds the favorite state;
 * checkFavoriteItem sets it from SharedPreference storage, and each click flips it and writes it
 * back. A system-bar listener and onWindowFocusChanged keep the screen immersive, and onPause
 * pauses playback.
 */
package com.synevo.integumentarysystem.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.synevo.integumentarysystem.R;
import com.synevo.integumentarysystem.adapter.FavoriteAdapter;
import com.synevo.integumentarysystem.adapter.GuideAdapter;
import com.synevo.integumentarysystem.cofigs.SharedPreference;
import com.synevo.integumentarysystem.library.AndExoPlayerView;
import com.synevo.integumentarysystem.model.Guide;

import java.util.List;

public class VideoActivity extends AppCompatActivity {

    public static RelativeLayout layAdsbanner;
    /**
     * Read once in onCreate and reused by onWindowFocusChanged to decide whether to set the flags.
     */
    private int currentApiVersion;
    ImageView imgFav;
    SharedPreference sharedPreference;
    /**
     * Index into the adapter list that FAV_RECENT selects, written to saved state under
     * "position".
     */
    private int position = 0;

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);

        savedInstanceState.putInt("position", position);
    }


    private AndExoPlayerView andExoPlayerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        currentApiVersion = Build.VERSION.SDK_INT;

        // Lays the content out under the system bars and hides both of them; the sticky immersive
        // flag lets a swipe reveal the bars only temporarily.
        final int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

        // This work only for android 4.4+
        if (currentApiVersion >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(flags);
            final View decorView = getWindow().getDecorView();
            // Reapplies the same flags whenever the fullscreen bit is found cleared, so the bars
            // are hidden again after they reappear.
            decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                @Override
                public void onSystemUiVisibilityChange(int visibility) {
                    if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                        decorView.setSystemUiVisibility(flags);
                    }
                }
            });
        }

        setContentView(R.layout.activity_dummy_video);

        sharedPreference = new SharedPreference();

        // Extras win over saved state, and Bundle.getInt gives 0 for a missing key. With neither
        // extras nor saved state, the index is 1, the second item.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            position = extras.getInt("position");
        } else if (savedInstanceState != null) {
            position = savedInstanceState.getInt("position");
        } else {
            position = 1;
        }

        andExoPlayerView = findViewById(R.id.andExoPlayerView);

        if (MainActivity.FAV_RECENT.equals("0")) {
            // Any FAV_RECENT value other than "0" takes the FavoriteAdapter branch below, for both
            // the video source and the title.
            andExoPlayerView.setSource(GuideAdapter.mFilteredList.get(position).getPost_url());
            TextView txtTopVid = findViewById(R.id.txtTopVid);
            txtTopVid.setText(GuideAdapter.mFilteredList.get(position).getTitle_post());
        } else {
            andExoPlayerView.setSource(FavoriteAdapter.mFilteredList.get(position).getPost_url());
            TextView txtTopVid = findViewById(R.id.txtTopVid);
            txtTopVid.setText(FavoriteAdapter.mFilteredList.get(position).getTitle_post());
        }

        imgFav = findViewById(R.id.imgFav);

        // Sets the starting heart from stored favorites, using the same tag values the click
        // handler reads.
        if (MainActivity.FAV_RECENT.equals("0")) {
            if (checkFavoriteItem(GuideAdapter.mFilteredList.get(position))) {
                imgFav.setBackground(getResources().getDrawable(R.drawable.ic_baseline_favorite_24));
                imgFav.setTag("red");
            } else {
                imgFav.setBackground(getResources().getDrawable(R.drawable.ic_favorite_border_black_24dp));
                imgFav.setTag("gray");
            }
        } else {
            if (checkFavoriteItem(FavoriteAdapter.mFilteredList.get(position))) {
                imgFav.setBackground(getResources().getDrawable(R.drawable.ic_baseline_favorite_24));
                imgFav.setTag("red");
            } else {
                imgFav.setBackground(getResources().getDrawable(R.drawable.ic_favorite_border_black_24dp));
                imgFav.setTag("gray");
            }
        }

        imgFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "gray" means not stored: a tap stores the item and turns the tag red; any other
                // tag removes it and turns the tag gray.
                String tag = imgFav.getTag().toString();
                if (MainActivity.FAV_RECENT.equals("0")) {
                    if (tag.equalsIgnoreCase("gray")) {
                        // The item is fetched from the list at click time, so the list's current
                        // contents at that index are stored or removed.
                        sharedPreference.addFavorite(VideoActivity.this, GuideAdapter.mFilteredList.get(position));
                        imgFav.setTag("red");
                        imgFav.setBackground(getResources().getDrawable(R.drawable.ic_baseline_favorite_24));
                    } else {
                        sharedPreference.removeFavorite(VideoActivity.this, GuideAdapter.mFilteredList.get(position));
                        imgFav.setTag("gray");
                        imgFav.setBackground(getResources().getDrawable(R.drawable.ic_favorite_border_black_24dp));
                    }
                } else {
                    if (tag.equalsIgnoreCase("gray")) {
                        sharedPreference.addFavorite(VideoActivity.this, FavoriteAdapter.mFilteredList.get(position));
                        imgFav.setTag("red");
                        imgFav.setBackground(getResources().getDrawable(R.drawable.ic_baseline_favorite_24));
                    } else {
                        sharedPreference.removeFavorite(VideoActivity.this, FavoriteAdapter.mFilteredList.get(position));
                        imgFav.setTag("gray");
                        imgFav.setBackground(getResources().getDrawable(R.drawable.ic_favorite_border_black_24dp));
                    }
                }
            }

        });

    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // When the window gains focus, hide the system UI.
        if (currentApiVersion >= Build.VERSION_CODES.KITKAT && hasFocus) {
            // Same six flags as onCreate in another order; bitwise OR ignores order, so the result
            // is identical.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    /**
     * Reads favorites from storage on every call and compares with Guide.equals, stopping at the
     * first match; a null list gives false.
     */
    public boolean checkFavoriteItem(Guide checkGuide) {
        boolean check = false;
        List<Guide> favorites = sharedPreference.getFavorites(VideoActivity.this);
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
    public void onPause() {
        super.onPause();
        // andExoPlayerView is assigned in onCreate, which runs before any onPause, so playback
        // pauses whenever the activity leaves the foreground.
        andExoPlayerView.pausePlayer();
    }

}
