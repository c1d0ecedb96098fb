/*
 * Follows the real start path instead of naming classes. The launcher is looked up through the
 * package manager, the Intent it starts is awaited, and the class named by that Intent is built
 * from that same Intent. Before the window is drawn, the test waits until the guide images have
 * loaded and their fade-in has run. The texts are printed in a depth-first walk of the view tree.
 */
package com.synevo.integumentarysystem;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app under Robolectric, its host here: the manifest's launcher activity runs until it
 * opens MainActivity, whose texts are printed and whose screen is written to
 * target/main-screen.png. Not part of the test suite; run it with: mvn -q test -Dtest=StartApp
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage returns null when the manifest declares no launcher activity,
        // and the next line then throws.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        Intent[] next = new Intent[1];
        // With the splash timer on, the launcher starts the next screen only after its count ends,
        // so this wait covers the whole splash.
        waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);

        Activity main = Robolectric.buildActivity(Class.forName(next[0].getComponent().getClassName())
                .asSubclass(Activity.class), next[0]).setup().get();
        RecyclerView list = main.findViewById(R.id.recguide);
        // Only the rows laid out at the moment are checked. A row without imgGuide is skipped, and
        // an empty list passes at once.
        waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                ImageView image = list.getChildAt(i).findViewById(R.id.imgGuide);
                if (image != null && image.getDrawable() == null) {
                    return false;
                }
            }
            return true;
        });
        // Lets the images' fade-in, which runs on the looper's clock, finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        View screen = main.getWindow().getDecorView();
        System.out.println("In front: " + main.getClass().getSimpleName());
        printTexts(screen);
        // The Config qualifiers give a 360x640dp screen at xhdpi (2 pixels per dp), so the decor
        // view is laid out at 720x1280 pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream does not create the
        // target folder.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to target/main-screen.png");
    }

    /**
     * Prints only TextViews that are shown and hold text, visiting the children of each group in
     * order.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
