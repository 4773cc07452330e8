/*
 * Drives one tutorial page screen. onCreateView binds the layout's views into public fields, which
 * stay null until then. onViewCreated wires the help icon and product strip, launches a
 * TutorialLoader coroutine with the package name, tutorial id and saved bundle, and may show a
 * first-run hint dialog and an interstitial. The page, screenLocked and topicId fields are shared
 * with PhotoPageUpdater and VideoAdResultHandler, which read them together with the views. The
 * static helpers take the fragment explicitly and redraw the favorite icon, the page counter and
 * the control visibility.
 */
package app.tutorial.photo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.chrisbanes.photoview.PhotoView;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import laa.code.base.common.ui.views.ProductsView;

import app.base.AdDisplay;
import app.content.FavoritesPrefs;
import utils.ImageLoader;
import dialogs.DialogAction;
import core.ClickAction;
import app.base.BaseFragment;
import app.dialog.DialogClickListener;
import screen.PageState;
import udenity.draw.rockets.R;
import udenity.draw.tutorials.howtodraw.AppActivity;
import ads.AdController;
import interstitial.InterstitialAd;

// Tutorial page screen: page controls, favorite icon and the screen-lock drawing mode.
public final class TutorialFragment extends BaseFragment {
    public static final int INITIAL_PAGE = 0;
    /**
     * Built with this fragment at construction, but it reads page and the views only when
     * updatePage runs, so it must not run before onCreateView and a page are in place.
     */
    public final PhotoPageUpdater pageUpdater = new PhotoPageUpdater(this);
    /**
     * Null before onCreateView; updateControlsVisibility skips null views, while the other helpers
     * and PhotoPageUpdater throw through checkNotNull.
     */
    public PhotoView photoView;
    public TextView pageCounter;
    public ImageView undoIcon, favoriteIcon, shareIcon, helpIcon, lockIcon, prevArrow, nextArrow;
    public View finishedView;
    public ProductsView productsView;
    /**
     * Null until set; refreshDrawingMode and PhotoPageUpdater both require it to be non-null.
     */
    public PageState page;
    /**
     * Drawing-from-screen flag, false by default; when true, refreshDrawingMode disables the
     * controls and turns off zoom.
     */
    public boolean screenLocked;
    /** The topic's id, the first half of the favorites key. */
    public Integer topicId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false, so the returned view is placed into the container by the caller
        // and not here.
        final View view = inflater.inflate(R.layout.fragment_tutorial, container, false);
        photoView = view.findViewById(R.id.photoView);
        pageCounter = view.findViewById(R.id.pageCounter);
        undoIcon = view.findViewById(R.id.undoIcon);
        favoriteIcon = view.findViewById(R.id.favoriteIcon);
        shareIcon = view.findViewById(R.id.shareIcon);
        helpIcon = view.findViewById(R.id.helpIcon);
        lockIcon = view.findViewById(R.id.lockIcon);
        prevArrow = view.findViewById(R.id.prevArrow);
        nextArrow = view.findViewById(R.id.nextArrow);
        finishedView = view.findViewById(R.id.finishedView);
        productsView = view.findViewById(R.id.productsView);
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the index is saved, and only once a page exists; a state saved before any page was
        // set carries no "page" key.
        if (page != null) outState.putInt("page", page.index);
    }

    /**
     * With enabled false (drawing from the screen), the page controls take no clicks. The picture
     * still does, so a tap shows the controls again and the help icon can leave the mode.
     */
    public final void setControlsEnabled(boolean enabled) {
        // All five views must be bound, since a null entry throws on setEnabled; the help and lock
        // icons are not in the list.
        for (View view : new View[]{undoIcon, favoriteIcon, shareIcon, prevArrow, nextArrow}) {
            view.setEnabled(enabled);
        }
    }

    public static final void setFavoriteIcon(TutorialFragment fragment, boolean isFavorite) {
        ImageView imageView = fragment.favoriteIcon;
        Intrinsics.checkNotNull(imageView);
        imageView.setImageResource(isFavorite ? R.drawable.ic_favorite_on : R.drawable.ic_favorite_off);
    }

    public static final void updatePageCounter(TutorialFragment fragment, int currentPage, int count) {
        TextView textView = fragment.pageCounter;
        Intrinsics.checkNotNull(textView);
        Configuration configuration = ImageLoader.configurationOf(textView);
        // Shows a 1-based page: index 2 of 7 formats as "3/7", with the digits in the first locale
        // of the view's configuration.
        String counter = String.format(configuration.getLocales().get(0), "%d/%d", currentPage + 1, count);
        Intrinsics.checkNotNullExpressionValue(counter, "format(locale, format, *args)");
        textView.setText(counter);
    }

    /**
     * Null views are skipped. With visible false everything hides. Otherwise the previous arrow
     * hides on page 0, and on the last page the next arrow hides and the finished view shows. A
     * one-page entry therefore hides both arrows.
     */
    public static final void updateControlsVisibility(TutorialFragment fragment, boolean visible, int currentPage, int pageCount, boolean isInitialUpdate) {
        // isInitialUpdate goes unchanged to every setVisibleAnimated call; only the finished view
        // switches its visibility directly.
        TextView pageCounter = fragment.pageCounter;
        if (pageCounter != null) {
            ImageLoader.setVisibleAnimated(pageCounter, visible, isInitialUpdate);
        }
        ImageView undoIcon = fragment.undoIcon;
        if (undoIcon != null) {
            ImageLoader.setVisibleAnimated(undoIcon, visible, isInitialUpdate);
        }
        ImageView favoriteIcon = fragment.favoriteIcon;
        if (favoriteIcon != null) {
            ImageLoader.setVisibleAnimated(favoriteIcon, visible, isInitialUpdate);
        }
        ImageView shareIcon = fragment.shareIcon;
        if (shareIcon != null) {
            ImageLoader.setVisibleAnimated(shareIcon, visible, isInitialUpdate);
        }
        ImageView helpIcon = fragment.helpIcon;
        if (helpIcon != null) {
            ImageLoader.setVisibleAnimated(helpIcon, visible, isInitialUpdate);
        }
        ImageView lockIcon = fragment.lockIcon;
        if (lockIcon != null) {
            ImageLoader.setVisibleAnimated(lockIcon, visible, isInitialUpdate);
        }
        ImageView prevArrow = fragment.prevArrow;
        if (prevArrow != null) {
            ImageLoader.setVisibleAnimated(prevArrow, visible && currentPage != 0, isInitialUpdate);
        }
        ImageView nextArrow = fragment.nextArrow;
        if (nextArrow != null) {
            ImageLoader.setVisibleAnimated(nextArrow, visible && currentPage != pageCount - 1, isInitialUpdate);
        }
        View finishedView = fragment.finishedView;
        if (finishedView != null) {
            // With pageCount 1 and currentPage 0, both arrows hide and the finished view shows,
            // because 0 is both the first and the last index.
            finishedView.setVisibility(visible && currentPage == pageCount - 1 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Nothing else is set up when no AppActivity is attached, so the code below can use
        // activity without further checks.
        AppActivity activity = appActivity();
        if (activity == null) {
            return;
        }
        ImageView lockIcon = this.lockIcon;
        if (lockIcon != null) {
            lockIcon.setVisibility(View.GONE);
        }
        // Hidden and then dropped, so later passes through updateControlsVisibility skip it and it
        // stays hidden.
        this.lockIcon = null;
        // screenLocked is a fragment field, so it outlives the views and is applied again to the
        // newly bound controls.
        setControlsEnabled(!this.screenLocked);
        ImageView helpIcon = this.helpIcon;
        if (helpIcon != null) {
            helpIcon.setOnClickListener(new ClickAction(4, this));
        }
        ProductsView productsView = this.productsView;
        Intrinsics.checkNotNull(productsView);
        productsView.setClickListener(new ProductSelectionHandler(activity));
        // A missing package name throws at checkNotNull; a missing tutorial id reads as 0 through
        // getInt.
        String packageName = getArguments().getString("package_name");
        Intrinsics.checkNotNull(packageName);
        int tutorialIdArg = getArguments().getInt("tutorial_id");
        // Scheduled at once in viewScope() and given the saved bundle, which is null on a first
        // creation.
        BuildersKt.launch(viewScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TutorialLoader(this, activity, packageName, tutorialIdArg, bundle, null));
        FavoritesPrefs favoritesPrefs = activity.getFavoritesPrefs();
        // The visibility hint shows on every view creation until the "visibility_dialog_shown"
        // flag is true; this method only reads that flag.
        if (!favoritesPrefs.prefs.getBoolean("visibility_dialog_shown", false)) {
            int themeColor = ImageLoader.themeColor(activity);
            DialogAction dialogAction = new DialogAction(activity, 1);
            Drawable drawable = activity.getDrawable(R.drawable.ic_visibility);
            Intrinsics.checkNotNull(drawable);
            drawable.setTint(themeColor);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setIcon(drawable);
            builder.setTitle(R.string.visibility);
            builder.setMessage(R.string.hide_controls_click_screen);
            builder.setPositiveButton(android.R.string.ok, new DialogClickListener(dialogAction));
            builder.create().show();
        }
        // Only a fresh creation counts toward the interstitial; a recreation that carries a saved
        // bundle neither increments the count nor shows an ad.
        if (bundle == null) {
            favoritesPrefs.setInterstitialCount(favoritesPrefs.prefs.getInt("interstitial_count", 0) + 1);
            // Reads the count back after storing it: starting from 0, the first fresh open gives 1
            // and shows nothing, the second gives 2 and may show an ad.
            if (activity.getFavoritesPrefs().prefs.getInt("interstitial_count", 0) >= 2) {
                AdController adController = activity.getAdController();
                DialogAction dialogAction2 = new DialogAction(activity, 2);
                // Nothing is shown unless the controller is both loaded and enabled; the count
                // still went up above.
                if (adController.loaded && adController.enabled) {
                    adController.callback = dialogAction2;
                    // The controller must be an InterstitialAd here; any other subtype throws
                    // ClassCastException.
                    InterstitialAd interstitial = (InterstitialAd) adController;
                    AdDisplay display = interstitial.display;
                    // A prepared display is shown on the interstitial's own host activity;
                    // otherwise show() runs only if the interstitial is not marked shown.
                    if (display != null) {
                        Activity hostActivity = interstitial.hostActivity;
                        Intrinsics.checkNotNull(hostActivity);
                        display.show(hostActivity);
                    } else if (!interstitial.shown) {
                        interstitial.show();
                    }
                }
            }
        }
    }

    public final void refreshDrawingMode() {
        AppActivity activity = appActivity();
        if (activity == null) {
            return;
        }
        PageState page = this.page;
        Intrinsics.checkNotNull(page);
        // Applied on every call, so the controls and zoom follow the current flag whether or not
        // the page refreshes.
        setControlsEnabled(!this.screenLocked);
        PhotoView photoView = this.photoView;
        Intrinsics.checkNotNull(photoView);
        photoView.setZoomable(!this.screenLocked);
        boolean locked = this.screenLocked;
        // Refreshes only when screenLocked equals page.active, that is when locking an active page
        // or unlocking an inactive one.
        if ((locked && page.active) || (!locked && !page.active)) {
            page.refresh();
        }
        if (this.screenLocked) {
            FavoritesPrefs favoritesPrefs = activity.getFavoritesPrefs();
            // Shown each time the mode is entered until its flag becomes true; leaving the mode
            // never shows it.
            if (!favoritesPrefs.prefs.getBoolean("drawing_from_screen_dialog_shown", false)) {
                int themeColor = ImageLoader.themeColor(activity);
                DialogAction dialogAction = new DialogAction(activity, 3);
                Drawable drawable = activity.getDrawable(R.drawable.ic_screen_lock);
                Intrinsics.checkNotNull(drawable);
                drawable.setTint(themeColor);
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setIcon(drawable);
                builder.setTitle(R.string.drawing_from_screen);
                builder.setMessage(R.string.controls_locked_exit_mode_click_again);
                builder.setPositiveButton(android.R.string.ok, new DialogClickListener(dialogAction));
                builder.create().show();
            }
        }
    }
}
