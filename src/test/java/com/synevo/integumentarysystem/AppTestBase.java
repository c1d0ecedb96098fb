package com.synevo.integumentarysystem;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.synevo.integumentarysystem.cofigs.SettingsAlien;
import com.synevo.integumentarysystem.ui.MainActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Starts each test as the app starts: the manifest's content providers installed (Robolectric
 * leaves that to the test), and the static settings back at their built-in values, except that the
 * remote settings address points at this machine.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    private static final Map<Field, Object> builtIn = new HashMap<>();

    @Before
    public void startApp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        for (ProviderInfo info : context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider(Class.forName(info.name).asSubclass(ContentProvider.class)).create(info);
        }
        if (builtIn.isEmpty()) {
            for (Field field : SettingsAlien.class.getFields()) {
                builtIn.put(field, field.get(null));
            }
        }
        for (Map.Entry<Field, Object> setting : builtIn.entrySet()) {
            setting.getKey().set(null, setting.getValue());
        }
        SettingsAlien.URL_SETTINGS = "http://127.0.0.1:9/";
        MainActivity.FAV_RECENT = "0";
        MainActivity.SELECTOR_CATEGORY = "0";
    }

    /** Creates and binds the row at position as the list would, through its adapter. */
    public static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** Runs the main looper until the condition holds, for work that other threads hand back. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            step();
        }
    }

    /** Runs the main looper for half a second, for work whose end shows nowhere. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 25; i++) {
            step();
        }
    }

    private static void step() throws InterruptedException {
        Thread.sleep(20);
        // The clock moves with it, for the delayed messages of other threads' loopers.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }
}
