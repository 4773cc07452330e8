/*
 * Robolectric helpers shared by the screen tests. launch builds AppActivity and waits until its
 * tutorials list has items. The other helpers read the fragment shown in android.R.id.content,
 * that fragment's lists, rows and toolbar, or the next intent the activity started. waitFor is the
 * clock for every wait: it advances the main looper in 400 ms steps, so posted work and animations
 * run while content loading goes on in real time.
 */
package udenity.draw.tutorials.howtodraw;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Toolbar;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.catalog.ItemAdapter;
import udenity.draw.rockets.R;

/**
 * Launches the app as a user does and reads what it shows.
 */
public final class AppTestSupport {
    /** Runs the main looper (and its animations) while the IO pool loads content, until the condition holds. */
    public static boolean waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
        // The deadline is wall-clock time, while each pass advances the looper by 400 ms of
        // simulated time.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
            if (condition.getAsBoolean()) return true;
            // The short real sleep gives background loading time to post its results to the main
            // looper before the next pass.
            Thread.sleep(10);
        }
        // The condition is checked once more after the deadline, so a result posted during the
        // last pass is still seen.
        return condition.getAsBoolean();
    }

    /**
     * The condition never holds, so this just lets pending main-looper work and animations run for
     * about 600 ms of wall time.
     */
    public static void settle() throws InterruptedException {
        waitFor(() -> false, 600);
    }

    /**
     * Mode 0 is MODE_PRIVATE. Tests seed favorites here and read the rating counters that the app
     * writes through its own preferences.
     */
    public static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("shared_preferences", 0);
    }

    /** A fresh launch of AppActivity, once its main list shows. */
    public static AppActivity launch() throws InterruptedException {
        // setup drives the activity through create, start and resume. The assert fails the test if
        // no list item appears within 10 s.
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        assertTrue(waitFor(() -> items(list(activity, R.id.tutorialsRecycler)).size() > 0, 10000));
        return activity;
    }

    public static Fragment shown(AppActivity activity) {
        return activity.getFragmentManager().findFragmentById(android.R.id.content);
    }

    public static RecyclerView list(AppActivity activity, int id) {
        return shown(activity).getView().findViewById(id);
    }

    public static List<?> items(RecyclerView list) {
        // Before an adapter is attached, the list counts as empty, so waitFor can poll it while
        // content is still loading.
        return list.getAdapter() == null ? List.of() : ((ItemAdapter) list.getAdapter()).items;
    }

    /** The row of the first item of that type. */
    public static View row(RecyclerView list, Class<?> type) {
        // The matching row must already be bound and laid out, because its holder is fetched by
        // adapter position.
        List<?> items = items(list);
        for (int i = 0; i < items.size(); i++) {
            if (type.isInstance(items.get(i))) return list.findViewHolderForAdapterPosition(i).itemView;
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Clicks the toolbar's navigation button. */
    public static void navigate(AppActivity activity) {
        // The navigation icon is an ImageButton child of the Toolbar. On the main screen the click
        // opens the drawer, and on pushed screens it goes back.
        Toolbar toolbar = shown(activity).getView().findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
    }

    public static Intent started(AppActivity activity) {
        // Each call takes the next intent off the shadow's queue. A bare call therefore clears an
        // earlier intent before the action under test.
        return shadowOf(activity).getNextStartedActivity();
    }

    public static View child(View view, int index) {
        return ((ViewGroup) view).getChildAt(index);
    }
}
