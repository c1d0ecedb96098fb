package com.synevo.integumentarysystem.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * A video view for layouts: an ExoPlayer shown through its PlayerView with the playback controls.
 */
public class AndExoPlayerView extends FrameLayout {

    private final SimpleExoPlayer player;

    public AndExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        player = new SimpleExoPlayer.Builder(context).build();
        PlayerView playerView = new PlayerView(context);
        playerView.setPlayer(player);
        addView(playerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Makes the address the player's media, prepares it and plays it as soon as it is ready.
     */
    public void setSource(String source) {
        player.setMediaItem(MediaItem.fromUri(source));
        player.prepare();
        player.setPlayWhenReady(true);
    }

    public void pausePlayer() {
        player.setPlayWhenReady(false);
    }
}
