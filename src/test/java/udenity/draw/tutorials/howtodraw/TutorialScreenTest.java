/*
 * Tests the tutorial screen end to end under Robolectric. Each test launches AppActivity, taps a
 * card on the main list and waits until a TutorialFragment with a loaded page is shown. It then
 * clicks the screen's controls and checks view visibility, the latest alert dialog, toasts,
 * started intents and saved preferences. Ad paths are forced through the stub AdController: a test
 * sets its loaded and rewarded flags before the tap that should use them. Between a click and its
 * assertions the tests call settle or poll with waitFor.
 */
package udenity.draw.tutorials.howtodraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static udenity.draw.tutorials.howtodraw.AppTestSupport.child;
import static udenity.draw.tutorials.howtodraw.AppTestSupport.items;
import static udenity.draw.tutorials.howtodraw.AppTestSupport.launch;
import static udenity.draw.tutorials.howtodraw.AppTestSupport.list;
import static udenity.draw.tutorials.howtodraw.AppTestSupport.prefs;
import static udenity.draw.tutorials.howtodraw.AppTestSupport.settle;
import static udenity.draw.tutorials.howtodraw.AppTestSupport.shown;
import static udenity.draw.tutorials.howtodraw.AppTestSupport.started;
import static udenity.draw.tutorials.howtodraw.AppTestSupport.waitFor;
import static udenity.draw.tutorials.howtodraw.ScreensTest.STORE;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.catalog.TutorialItem;
import app.tutorial.photo.MoreAppsFragment;
import app.tutorial.photo.TutorialFragment;
import udenity.draw.rockets.R;

@RunWith(RobolectricTestRunner.class)
public class TutorialScreenTest {
    /** Clicks the card of that tutorial on the main list. */
    static void click(AppActivity activity, String label) {
        // Walks adapter positions rather than child views, matching a card by the text of its
        // titleView.
        RecyclerView list = list(activity, R.id.tutorialsRecycler);
        for (int i = 0; i < items(list).size(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            // An entry that is not a TutorialItem is passed over even when its title text equals
            // the label.
            if (items(list).get(i) instanceof TutorialItem && ((TextView) row.findViewById(R.id.titleView)).getText().toString().equals(label)) {
                row.performClick();
                return;
            }
        }
        // When no card matches, the test fails with the label as the message.
        throw new AssertionError(label);
    }

    /** Opens that tutorial from the main list and returns its screen once loaded. */
    static TutorialFragment open(AppActivity activity, String label) throws Exception {
        click(activity, label);
        // Waits up to 10 seconds until both hold: a TutorialFragment is shown and its page is set.
        // The cast is reached only after the instanceof check passes.
        assertTrue(waitFor(() -> shown(activity) instanceof TutorialFragment && ((TutorialFragment) shown(activity)).page != null, 10000));
        return (TutorialFragment) shown(activity);
    }

    static void back(AppActivity activity) throws Exception {
        // popBackStack on the platform FragmentManager only schedules the pop, so this waits until
        // the main list has items again before returning.
        activity.getFragmentManager().popBackStack();
        assertTrue(waitFor(() -> items(list(activity, R.id.tutorialsRecycler)).size() > 0, 10000));
    }

    static String counter(TutorialFragment screen) {
        return screen.pageCounter.getText().toString();
    }

    static AlertDialog dialog() {
        // Gives the most recently shown alert dialog. A later assertSame against an earlier result
        // therefore shows that no new dialog appeared in between.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static String title(AlertDialog dialog) {
        return shadowOf(dialog).getTitle().toString();
    }

    @Test
    public void arrowsAndUndoMoveThePagesAndTheLastPageShowsTheFinishedView() throws Exception {
        // Cat has three pages, so the counter runs from 1/3 to 3/3. The back arrow is hidden only
        // on the first page and the next arrow only on the last, where the finished view shows.
        TutorialFragment screen = open(launch(), "Cat");
        assertEquals("1/3", counter(screen));
        assertEquals(View.GONE, screen.prevArrow.getVisibility());
        screen.nextArrow.performClick();
        assertEquals("2/3", counter(screen));
        assertEquals(View.VISIBLE, screen.prevArrow.getVisibility());
        screen.nextArrow.performClick();
        assertEquals("3/3", counter(screen));
        assertEquals(View.GONE, screen.nextArrow.getVisibility());
        assertEquals(View.VISIBLE, screen.finishedView.getVisibility());
        screen.prevArrow.performClick();
        assertEquals("2/3", counter(screen));
        assertEquals(View.GONE, screen.finishedView.getVisibility());
        screen.nextArrow.performClick();
        // The path is page 3, back to 2, forward to 3, then undo. Undo lands on 1/3, not 2/3, so
        // it returns to the first page rather than going back one step.
        screen.undoIcon.performClick();
        assertEquals("1/3", counter(screen));
        assertEquals(View.VISIBLE, screen.nextArrow.getVisibility());
        assertEquals(View.GONE, screen.finishedView.getVisibility());
    }

    @Test
    public void aRestoredTutorialScreenKeepsItsPageAndIsNotCountedAgain() throws Exception {
        // Uses its own controller instead of launch so the activity can be recreated, which
        // destroys it and builds a new instance from saved state.
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        assertTrue(waitFor(() -> items(list(controller.get(), R.id.tutorialsRecycler)).size() > 0, 10000));
        open(controller.get(), "Cat").nextArrow.performClick();
        controller.recreate();
        AppActivity activity = controller.get();
        // activity is the rebuilt instance. The screen comes back on page 2, and both counters
        // stay at 1 from the single open.
        assertTrue(waitFor(() -> shown(activity) instanceof TutorialFragment && ((TutorialFragment) shown(activity)).page != null, 10000));
        assertEquals("2/3", counter((TutorialFragment) shown(activity)));
        assertEquals(1, prefs().getInt("interstitial_count", 0));
        assertEquals(1, prefs().getInt("rating_launch_count", 0));
    }

    @Test
    public void photoTapHidesAndShowsTheControls() throws Exception {
        TutorialFragment screen = open(launch(), "Cat");
        // The first tap on the picture hides all six listed controls and clears page.active. The
        // second tap shows them again, with the back arrow still hidden because this is page 1.
        screen.photoView.performClick();
        settle();
        assertFalse(screen.page.active);
        for (View control : new View[]{screen.pageCounter, screen.undoIcon, screen.favoriteIcon, screen.shareIcon, screen.helpIcon, screen.nextArrow}) {
            assertEquals(View.GONE, control.getVisibility());
        }
        screen.photoView.performClick();
        settle();
        assertEquals(View.VISIBLE, screen.pageCounter.getVisibility());
        assertEquals(View.VISIBLE, screen.nextArrow.getVisibility());
        assertEquals(View.GONE, screen.prevArrow.getVisibility());
    }

    @Test
    public void helpIconTogglesDrawingFromTheScreenWithItsDialogUntilConfirmed() throws Exception {
        TutorialFragment screen = open(launch(), "Cat");
        // The first help tap locks the screen: zoom goes off, the help icon is hidden and the
        // dialog shows. Confirming the dialog stores its preference.
        shadowOf(screen.helpIcon).checkedPerformClick();
        settle();
        assertTrue(screen.screenLocked);
        assertFalse(screen.photoView.isZoomable());
        assertEquals(View.GONE, screen.helpIcon.getVisibility());
        AlertDialog dialog = dialog();
        assertEquals("Drawing from the screen", title(dialog));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(prefs().getBoolean("drawing_from_screen_dialog_shown", false));
        // Only what shows is tapped: the picture brings the controls back, still locked.
        shadowOf(screen.photoView).checkedPerformClick();
        settle();
        assertEquals(View.VISIBLE, screen.pageCounter.getVisibility());
        // The controls return, but while locked the next arrow stays disabled and zoom stays off.
        assertFalse(screen.nextArrow.isEnabled());
        assertFalse(screen.photoView.isZoomable());
        // The help icon showed again after the picture tap, so this tap unlocks: zoom and
        // page.active return and paging works again.
        shadowOf(screen.helpIcon).checkedPerformClick();
        settle();
        assertFalse(screen.screenLocked);
        assertTrue(screen.photoView.isZoomable());
        assertTrue(screen.page.active);
        shadowOf(screen.nextArrow).checkedPerformClick();
        assertEquals("2/3", counter(screen));
        // Locking again after the preference was stored shows no new dialog, so the latest dialog
        // is still the confirmed one.
        shadowOf(screen.helpIcon).checkedPerformClick();
        settle();
        assertSame(dialog, dialog());
    }

    @Test
    public void visibilityDialogShowsOnEveryOpenUntilConfirmed() throws Exception {
        // Cat's dialog is left unconfirmed, so Dog shows a new Visibility dialog. After that one
        // is confirmed, Car shows none.
        AppActivity activity = launch();
        open(activity, "Cat");
        AlertDialog first = dialog();
        assertEquals("Visibility", title(first));
        back(activity);
        open(activity, "Dog");
        AlertDialog second = dialog();
        assertNotSame(first, second);
        assertEquals("Visibility", title(second));
        second.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(prefs().getBoolean("visibility_dialog_shown", false));
        back(activity);
        open(activity, "Car");
        assertSame(second, dialog());
    }

    @Test
    public void everySecondFreshOpenShowsALoadedInterstitial() throws Exception {
        AppActivity activity = launch();
        // With an ad loaded, Cat's open only raises interstitial_count to 1. Dog's open shows the
        // ad and writes 0; the -1 default proves the key was stored rather than absent.
        activity.getAdController().loaded = true;
        open(activity, "Cat");
        assertFalse(activity.getAdController().shown);
        assertEquals(1, prefs().getInt("interstitial_count", 0));
        back(activity);
        open(activity, "Dog");
        assertTrue(activity.getAdController().shown);
        assertEquals(0, prefs().getInt("interstitial_count", -1));
    }

    @Test
    public void appsRowOnTheTutorialScreenOpensAStorePageOrMoreApps() throws Exception {
        AppActivity activity = launch();
        TutorialFragment screen = open(activity, "Cat");
        // Child 2 of the apps row starts the store page for com.example.draw.cars, and child 4
        // switches the screen to MoreAppsFragment.
        child(screen.productsView, 2).performClick();
        assertEquals(STORE + "com.example.draw.cars", started(activity).getDataString());
        child(screen.productsView, 4).performClick();
        assertTrue(waitFor(() -> shown(activity) instanceof MoreAppsFragment, 5000));
    }

    @Test
    public void shareSendsTheLabelAndTheStoreLink() throws Exception {
        AppActivity activity = launch();
        open(activity, "Dog").shareIcon.performClick();
        // The started intent carries the send intent in EXTRA_INTENT. Its text is the label, a
        // newline, then the store link for this app's package.
        Intent send = started(activity).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Dog\n" + STORE + activity.getPackageName(), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void lockedTutorialOpensAtOnceWithoutAnAdAndAfterTheRewardWithOne() throws Exception {
        AppActivity activity = launch();
        // With no ad loaded, this locked tutorial (id 3, a single page) opens straight away.
        TutorialFragment screen = open(activity, "Owl (800x600)");
        assertEquals(3, screen.getArguments().getInt("tutorial_id"));
        // one page: neither arrow, and no finished view
        assertEquals("1/1", counter(screen));
        assertEquals(View.GONE, screen.prevArrow.getVisibility());
        assertEquals(View.GONE, screen.nextArrow.getVisibility());
        assertEquals(View.GONE, screen.finishedView.getVisibility());
        back(activity);
        // With an ad loaded, the same card shows the New dialog instead. Confirming it while the
        // stub reports no reward only shows a toast and stays on the list.
        activity.getAdController().loaded = true;
        click(activity, "Owl (800x600)");
        settle();
        assertFalse(shown(activity) instanceof TutorialFragment);
        AlertDialog dialog = dialog();
        assertEquals("New", title(dialog));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("The video is not ready yet, try again later", ShadowToast.getTextOfLatestToast());
        assertFalse(shown(activity) instanceof TutorialFragment);
        // With rewarded set, the stub passes true to the result callback, so confirming opens the
        // tutorial, whose arguments carry its package name.
        activity.getAdController().rewarded = true;
        click(activity, "Owl (800x600)");
        settle();
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> shown(activity) instanceof TutorialFragment, 5000));
        assertEquals("com.example.draw.animals", shown(activity).getArguments().getString("package_name"));
    }

    @Test
    public void favoriteIconSavesTheFavoriteAfterTheRewardOnly() throws Exception {
        AppActivity activity = launch();
        TutorialFragment screen = open(activity, "Car");
        // Without a reward the tap only shows a toast. With a reward the favorite is saved as
        // "2,1" and the icon switches to the on drawable; a further tap leaves the stored list
        // unchanged.
        screen.favoriteIcon.performClick();
        assertEquals("The video is not ready yet, try again later", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.page.entry.isFavorite());
        activity.getAdController().rewarded = true;
        screen.favoriteIcon.performClick();
        assertEquals("2,1", prefs().getString("favorites", null));
        assertTrue(screen.page.entry.isFavorite());
        assertEquals(R.drawable.ic_favorite_on, shadowOf(screen.favoriteIcon.getDrawable()).getCreatedFromResId());
        screen.favoriteIcon.performClick();
        assertEquals("2,1", prefs().getString("favorites", null));
    }
}
