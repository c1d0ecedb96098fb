/*
 * Tests the two player screens by opening them as a user would: MainActivity is built, the image
 * button of one guide row is clicked, and the Intent that click started is used to build the
 * player screen. The tests expect row 2 to lead to an ExoPlayer video and row 4 to a YouTube
 * video. The YouTube checks rely on the stub YouTubePlayerView, which answers initialize by
 * posting to the main looper, so the looper is idled before the cued id can be read. The checks
 * cover the title and URL of the post, pausing on leave, the fullscreen toggle, the banner and the
 * recovery from a failed start.
 */
package com.synevo.integumentarysystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayerView;
import com.synevo.integumentarysystem.ui.MainActivity;
import com.synevo.integumentarysystem.ui.VideoActivity;
import com.synevo.integumentarysystem.ui.YoutubeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

public class PlayerScreensTest extends AppTestBase {

    /**
     * The screen is built from the Intent that MainActivity started, not a fresh one, so it
     * receives whatever the click put into that Intent; the click must come before
     * getNextStartedActivity is read.
     */
    private static <T extends Activity> ActivityController<T> open(Class<T> screen, int position) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        row(main.findViewById(R.id.recguide), position).findViewById(R.id.imgBguide).performClick();
        return Robolectric.buildActivity(screen, shadowOf(main).getNextStartedActivity()).setup();
    }

    /**
     * The stub YouTubePlayerView adds its TextView as child 0 and writes the cued video id into
     * it, so this text shows which id the screen cued.
     */
    private static TextView youtubeScreen(YoutubeActivity youtube) {
        return (TextView) ((ViewGroup) youtube.findViewById(R.id.player)).getChildAt(0);
    }

    @Test
    public void videoPlaysThePostUrlAndPausesWhenTheScreenLeaves() {
        ActivityController<VideoActivity> controller = open(VideoActivity.class, 2);
        VideoActivity video = controller.get();

        assertEquals("How Hair Grows", ((TextView) video.findViewById(R.id.txtTopVid)).getText().toString());
        // The PlayerView is expected to be the first child of the andExoPlayerView container.
        Player player = ((PlayerView) ((ViewGroup) video.findViewById(R.id.andExoPlayerView)).getChildAt(0)).getPlayer();
        assertEquals("https://guides.integumentary.example/video/hair-growth.mp4",
                player.getCurrentMediaItem().playbackProperties.uri.toString());
        assertTrue(player.getPlayWhenReady());
        // pause() drives onPause, after which the screen is expected to have switched
        // playWhenReady off.
        controller.pause();
        assertFalse(player.getPlayWhenReady());
    }

    @Test
    public void youtubeCuesTheVideoIdAndTogglesFullscreen() throws Exception {
        YoutubeActivity youtube = open(YoutubeActivity.class, 4).get();
        // Runs the success callback that the stub posted during initialize; before this the text
        // is still empty.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("nA1lStRuCt0", youtubeScreen(youtube).getText().toString());
        // The field is private, so it is read by reflection, and renaming it breaks this test only
        // at run time.
        Field fullscreen = YoutubeActivity.class.getDeclaredField("fullscreen");
        fullscreen.setAccessible(true);
        youtube.findViewById(R.id.fullscreen_button).performClick();
        assertTrue(fullscreen.getBoolean(youtube));
        // A second click checks that the toggle returns to false, not only that it can be set to
        // true.
        youtube.findViewById(R.id.fullscreen_button).performClick();
        assertFalse(fullscreen.getBoolean(youtube));
        // The stub banner shows the name of the method it was called through, so this text tells
        // which banner call the screen chose.
        assertEquals("SmallBannerAdmob",
                ((TextView) ((ViewGroup) youtube.findViewById(R.id.layBanner)).getChildAt(0)).getText().toString());
    }

    @Test
    public void aFailedStartIsRecoveredOrReported() {
        YoutubeActivity youtube = open(YoutubeActivity.class, 4).get();
        shadowOf(Looper.getMainLooper()).idle();
        YouTubePlayerView player = youtube.findViewById(R.id.player);
        // Clearing the text means the later assertion can pass only if recovery cued the id again,
        // not because the first cue survived.
        youtubeScreen(youtube).setText("");

        // SERVICE_MISSING counts as user-recoverable in the stub, so a dialog is expected; its OK
        // button starts the store Intent with startActivityForResult.
        youtube.onInitializationFailure(player, YouTubeInitializationResult.SERVICE_MISSING);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent recovery = shadowOf(youtube).getNextStartedActivity();
        // Returning RESULT_OK for that Intent runs the screen's result handling, which is expected
        // to initialize again; idling then delivers the stub's posted success.
        shadowOf(youtube).receiveResult(recovery, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("nA1lStRuCt0", youtubeScreen(youtube).getText().toString());

        // NETWORK_ERROR is not user-recoverable in the stub, so a toast naming the result is
        // expected instead of a dialog.
        youtube.onInitializationFailure(player, YouTubeInitializationResult.NETWORK_ERROR);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("NETWORK_ERROR"));
    }
}
