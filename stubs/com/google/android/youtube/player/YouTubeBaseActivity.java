// Stand-in for the YouTube player API (com.google.android.youtube.player), which no registry here
// serves: the base activity of a screen that holds a YouTubePlayerView.
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
