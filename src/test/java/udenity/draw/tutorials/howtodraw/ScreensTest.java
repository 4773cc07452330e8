/*
 * End-to-end Robolectric tests of the app's screens on the bundled test content. Each test
 * launches AppActivity, clicks rows, buttons or toolbar items, and then checks the fragment shown,
 * the list contents, the preference counters or the store and link intents started. The rating
 * tests share ratingRow, which opens ten tutorials and relaunches so the rating row appears. That
 * row's children 3 to 5 are the prompt and its two answers, and their text changes with each
 * answer. titles reads the tutorial cards' text, and showing waits for a screen's list to fill.
 */
package udenity.draw.tutorials.howtodraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static udenity.draw.tutorials.howtodraw.AppTestSupport.child;
import static udenity.draw.tutorials.howtodraw.AppTestSupport.items;
import static udenity.draw.tutorials.howtodraw.AppTestSupport.launch;
import static udenity.draw.tutorials.howtodraw.AppTestSupport.list;
import static udenity.draw.tutorials.howtodraw.AppTestSupport.navigate;
import static udenity.draw.tutorials.howtodraw.AppTestSupport.prefs;
import static udenity.draw.tutorials.howtodraw.AppTestSupport.row;
import static udenity.draw.tutorials.howtodraw.AppTestSupport.settle;
import static udenity.draw.tutorials.howtodraw.AppTestSupport.shown;
import static udenity.draw.tutorials.howtodraw.AppTestSupport.started;
import static udenity.draw.tutorials.howtodraw.AppTestSupport.waitFor;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.catalog.ButtonsItem;
import app.catalog.LinkItem;
import app.catalog.PositionItem;
import app.catalog.ProductItem;
import app.catalog.ProductItemHolder;
import app.catalog.ProductsItem;
import app.catalog.SettingItem;
import app.catalog.StateItem;
import app.catalog.StatusItem;
import app.catalog.TutorialItem;
import app.tutorial.photo.MoreAppsFragment;
import app.tutorial.photo.SettingsFragment;
import app.tutorial.photo.TutorialsCategoriesFragment;
import laa.code.base.common.ui.views.ProductsView;
import udenity.draw.rockets.R;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * A store link is this prefix plus a package name, the same form AppActivity.storeUri builds.
     */
    static final String STORE = "https://play.google.com/store/apps/details?id=";

    static List<String> titles(RecyclerView list) {
        // Collects the title text of each TutorialItem row in list order, so every such row must
        // be bound.
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < items(list).size(); i++) {
            if (items(list).get(i) instanceof TutorialItem) {
                titles.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.titleView)).getText().toString());
            }
        }
        return titles;
    }

    static TutorialsCategoriesFragment tutorials(AppActivity activity) {
        return (TutorialsCategoriesFragment) shown(activity);
    }

    static boolean showing(AppActivity activity, Class<?> type) throws InterruptedException {
        // The tutorials screen lists into tutorialsRecycler and the other screens into
        // recyclerView. A screen counts as shown once that list has items, within 10 s.
        return waitFor(() -> type.isInstance(shown(activity)) && shown(activity).getView() != null
            && items(shown(activity).getView().findViewById(type == TutorialsCategoriesFragment.class ? R.id.tutorialsRecycler : R.id.recyclerView)).size() > 0, 10000);
    }

    @Test
    public void startShowsTheDefaultTutorialsScreenAndCountsTheLaunch() throws Exception {
        AppActivity activity = launch();
        // A launch without saved state opens the default tutorials type and raises the launch
        // counter from 0 to 1.
        assertEquals("fragment_type_default", tutorials(activity).getFragmentType());
        assertEquals(1, prefs().getInt("rating_launch_count", 0));
    }

    @Test
    public void mainListShowsAppsButtonsEveryTutorialAndTheFooter() throws Exception {
        RecyclerView list = list(launch(), R.id.tutorialsRecycler);
        List<Class<?>> kinds = new ArrayList<>();
        for (Object item : items(list)) kinds.add(item.getClass());
        // No StatusItem appears on a first launch: the rating row only shows after the openings
        // that ratingRow performs.
        assertEquals(List.of(ProductsItem.class, PositionItem.class, StateItem.class, TutorialItem.class, TutorialItem.class,
            TutorialItem.class, TutorialItem.class, TutorialItem.class, PositionItem.class, ButtonsItem.class, PositionItem.class,
            LinkItem.class), kinds);
        // Owl, the detailed tutorial, is titled with its size appended.
        assertEquals(List.of("Cat", "Dog", "Owl (800x600)", "Car", "Truck"), titles(list));
        View cat = row(list, TutorialItem.class);
        // Cat's markView is visible and, with no favorites stored, its favoriteView is gone.
        assertEquals(View.VISIBLE, cat.findViewById(R.id.markView).getVisibility());
        assertEquals(View.GONE, cat.findViewById(R.id.favoriteView).getVisibility());
        assertEquals("Drawings", ((TextView) row(list, PositionItem.class)).getText().toString());
    }

    @Test
    public void categoryTapMovesTheSelectionAndReloadsThatCategory() throws Exception {
        AppActivity activity = launch();
        // On the main screen the toolbar's navigation button opens the drawer.
        navigate(activity);
        DrawerLayout drawer = shown(activity).getView().findViewById(R.id.drawerLayout);
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        RecyclerView categories = list(activity, R.id.categoriesRecycler);
        assertEquals(4, items(categories).size());
        // Clicking position 1 selects category 0, which holds only Cat and Dog, and moves the
        // selected flag off position 0.
        categories.findViewHolderForAdapterPosition(1).itemView.performClick();
        RecyclerView list = list(activity, R.id.tutorialsRecycler);
        assertTrue(waitFor(() -> titles(list).equals(List.of("Cat", "Dog")), 10000));
        assertFalse(((ProductItem) items(categories).get(0)).selected);
        assertTrue(((ProductItem) items(categories).get(1)).selected);
        ImageView selected = categories.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iconView);
        // The selected icon is tinted with the accent colour in SRC_ATOP mode.
        assertEquals(new PorterDuffColorFilter(activity.getColor(R.color.accent), PorterDuff.Mode.SRC_ATOP), selected.getColorFilter());
        assertEquals(0, tutorials(activity).getCategoryId());
    }

    @Test
    public void newScreenListsOnlyNewTutorialsUnderItsOwnToolbar() throws Exception {
        AppActivity activity = launch();
        // Child 0 of the StateItem row is the New button, and child 2 is the Favorites button.
        child(row(list(activity, R.id.tutorialsRecycler), StateItem.class), 0).performClick();
        assertTrue(waitFor(() -> shown(activity) instanceof TutorialsCategoriesFragment
            && tutorials(activity).getFragmentType().equals("fragment_type_new") && titles(list(activity, R.id.tutorialsRecycler)).size() > 0, 10000));
        View view = shown(activity).getView();
        assertEquals("New", ((Toolbar) view.findViewById(R.id.toolbar)).getTitle().toString());
        // The New screen locks its drawer closed, hides the header, and lists only its two
        // tutorials with no other rows.
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, ((DrawerLayout) view.findViewById(R.id.drawerLayout)).getDrawerLockMode());
        assertEquals(View.INVISIBLE, view.findViewById(R.id.headerView).getVisibility());
        assertEquals(List.of("Cat", "Truck"), titles(list(activity, R.id.tutorialsRecycler)));
        assertEquals(2, items(list(activity, R.id.tutorialsRecycler)).size());
    }

    @Test
    public void favoritesScreenListsTheStoredFavoritesAndItsBackArrowReturns() throws Exception {
        // The pair 1,2 is topic 1, item 2, which is Dog.
        prefs().edit().putString("favorites", "1,2").commit();
        AppActivity activity = launch();
        child(row(list(activity, R.id.tutorialsRecycler), StateItem.class), 2).performClick();
        assertTrue(waitFor(() -> shown(activity) instanceof TutorialsCategoriesFragment
            && tutorials(activity).getFragmentType().equals("fragment_type_favorite") && titles(list(activity, R.id.tutorialsRecycler)).size() > 0, 10000));
        assertEquals("Favorites", ((Toolbar) shown(activity).getView().findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals(List.of("Dog"), titles(list(activity, R.id.tutorialsRecycler)));
        // On the Favorites screen the navigation button goes back to the default screen instead of
        // opening a drawer.
        navigate(activity);
        assertTrue(waitFor(() -> tutorials(activity).getFragmentType().equals("fragment_type_default"), 5000));
    }

    /** Launches, opens ten tutorials (the rating row's threshold), launches again and returns the rating row. */
    static View ratingRow() throws Exception {
        AppActivity first = launch();
        // Each click on the first card counts one opening. The second launch then builds its list
        // with the rating row.
        View card = row(list(first, R.id.tutorialsRecycler), TutorialItem.class);
        for (int i = 0; i < 10; i++) card.performClick();
        assertEquals(10, prefs().getInt("content_opening_count", 0));
        AppActivity activity = launch();
        return row(list(activity, R.id.tutorialsRecycler), StatusItem.class);
    }

    static String text(View rating, int index) {
        return ((TextView) child(rating, index)).getText().toString();
    }

    @Test
    public void ratingRowAsksThenRates() throws Exception {
        View rating = ratingRow();
        AppActivity activity = (AppActivity) rating.getContext();
        // Yes moves to the rate step. Its Rate button opens the app's own store page and sets
        // rating_completed.
        assertEquals(List.of("Do you like the app?", "Yes", "Not really"), List.of(text(rating, 3), text(rating, 4), text(rating, 5)));
        child(rating, 4).performClick();
        assertEquals(List.of("Please rate us in the store", "Rate", "Later"), List.of(text(rating, 3), text(rating, 4), text(rating, 5)));
        // Clears any intent started earlier, so the next read returns the one from the Rate click.
        started(activity);
        child(rating, 4).performClick();
        assertEquals(STORE + activity.getPackageName(), started(activity).getDataString());
        assertTrue(prefs().getBoolean("rating_completed", false));
    }

    @Test
    public void ratingRowAsksThenSendsFeedback() throws Exception {
        View rating = ratingRow();
        AppActivity activity = (AppActivity) rating.getContext();
        // Not really leads to the feedback step. Its Write to us button starts a chooser around an
        // ACTION_SEND intent, and it also sets rating_completed.
        child(rating, 5).performClick();
        assertEquals(List.of("Tell us what to improve", "Write to us", "Later"), List.of(text(rating, 3), text(rating, 4), text(rating, 5)));
        started(activity);
        child(rating, 4).performClick();
        Intent chooser = started(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        assertTrue(prefs().getBoolean("rating_completed", false));
    }

    @Test
    public void ratingRowLaterResetsBothCounters() throws Exception {
        View rating = ratingRow();
        // Yes, then Later, sets both the launch and opening counters to 0 and leaves
        // rating_completed false.
        child(rating, 4).performClick();
        child(rating, 5).performClick();
        assertEquals(0, prefs().getInt("rating_launch_count", -1));
        assertEquals(0, prefs().getInt("content_opening_count", -1));
        assertFalse(prefs().getBoolean("rating_completed", false));
    }

    @Test
    public void appsRowThumbnailOpensItsStorePageAndTheExtraButtonOpensMoreApps() throws Exception {
        AppActivity activity = launch();
        View apps = row(list(activity, R.id.tutorialsRecycler), ProductsItem.class);
        // In the apps row, child 1 is the first thumbnail, which opens the first app's store page.
        // Child 4 is the extra button, which opens More apps.
        child(apps, 1).performClick();
        assertEquals(STORE + "com.example.draw.animals", started(activity).getDataString());
        child(apps, 4).performClick();
        assertTrue(showing(activity, MoreAppsFragment.class));
        // A row of one thumbnail chains it from the parent start to the extra button.
        ProductsView one = new ProductsView(activity, Robolectric.buildAttributeSet()
            .addAttribute(R.attr.count, "1").addAttribute(R.attr.buttonIcon, "@drawable/ic_more_apps").build());
        // The view is built on its own from an attribute set with count 1, apart from any list.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) one.thumbnails[0].getLayoutParams();
        assertEquals(ConstraintLayout.LayoutParams.PARENT_ID, params.startToStart);
        assertEquals(one.extraView.getId(), params.endToStart);
    }

    @Test
    public void moreAppsListsEveryAppAndATileOpensItsStorePage() throws Exception {
        AppActivity activity = launch();
        navigateToMoreApps(activity);
        RecyclerView list = list(activity, R.id.recyclerView);
        assertEquals("More apps", ((Toolbar) shown(activity).getView().findViewById(R.id.toolbar)).getTitle().toString());
        // More apps lists five items. The tile at position 4 opens its app's store page, and the
        // ButtonsItem row opens the all-in-one app's page, as on the main list.
        assertEquals(5, items(list).size());
        list.findViewHolderForAdapterPosition(4).itemView.performClick();
        assertEquals(STORE + "com.example.draw.flowers", started(activity).getDataString());
        row(list, ButtonsItem.class).performClick();
        assertEquals(STORE + "com.example.sketchbook", started(activity).getDataString());
    }

    static void navigateToMoreApps(AppActivity activity) throws Exception {
        // Uses the apps row's extra button, child 4, and waits for the More apps list to fill.
        child(row(list(activity, R.id.tutorialsRecycler), ProductsItem.class), 4).performClick();
        assertTrue(showing(activity, MoreAppsFragment.class));
    }

    @Test
    public void footerRowsOpenTheAllInOneAppAndTheSocialLinks() throws Exception {
        AppActivity activity = launch();
        RecyclerView list = list(activity, R.id.tutorialsRecycler);
        // The ButtonsItem footer opens the all-in-one app's store page. The social row's instagram
        // button starts a plain ACTION_VIEW of its link.
        row(list, ButtonsItem.class).performClick();
        assertEquals(STORE + "com.example.sketchbook", started(activity).getDataString());
        row(list, LinkItem.class).findViewById(R.id.instagramButton).performClick();
        Intent intent = started(activity);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://www.instagram.com/drawing_lessons", intent.getDataString());
    }

    @Test
    public void settingsFromTheToolbarMenuRunTheRateAndMoreAppsPaths() throws Exception {
        AppActivity activity = launch();
        // R.id.settings is the toolbar menu item that pushes SettingsFragment.
        shown(activity).getView().findViewById(R.id.settings).performClick();
        assertTrue(showing(activity, SettingsFragment.class));
        RecyclerView list = list(activity, R.id.recyclerView);
        // Settings holds four items. Position 1 rates the app, opening its own store page and
        // setting rating_completed. The SettingItem row opens More apps, and going back from there
        // returns to Settings.
        assertEquals(4, items(list).size());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(STORE + activity.getPackageName(), started(activity).getDataString());
        assertTrue(prefs().getBoolean("rating_completed", false));
        row(list, SettingItem.class).performClick();
        assertTrue(showing(activity, MoreAppsFragment.class));
        navigate(activity);
        assertTrue(showing(activity, SettingsFragment.class));
    }
}
