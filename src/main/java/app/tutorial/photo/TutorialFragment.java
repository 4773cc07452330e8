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
    public final PhotoPageUpdater pageUpdater = new PhotoPageUpdater(this);
    public PhotoView photoView;
    public TextView pageCounter;
    public ImageView undoIcon, favoriteIcon, shareIcon, helpIcon, lockIcon, prevArrow, nextArrow;
    public View finishedView;
    public ProductsView productsView;
    public PageState page;
    public boolean screenLocked;
    /** The topic's id, the first half of the favorites key. */
    public Integer tutorialId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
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
        if (page != null) outState.putInt("page", page.index);
    }

    /**
     * With enabled false (drawing from the screen), the page controls take no clicks. The picture
     * still does, so a tap shows the controls again and the help icon can leave the mode.
     */
    public final void setControlsLocked(boolean enabled) {
        for (View view : new View[]{undoIcon, favoriteIcon, shareIcon, prevArrow, nextArrow}) {
            view.setEnabled(enabled);
        }
    }

    public static final void setFavoriteIcon(TutorialFragment fragment, boolean isFavorite) {
        ImageView imageView = fragment.favoriteIcon;
        Intrinsics.checkNotNull(imageView);
        imageView.setImageResource(isFavorite ? R.drawable.ic_favorite_on : R.drawable.ic_favorite_off);
    }

    /**
     * currentPage is 0-based and is shown 1-based, formatted with the first locale of the view's
     * configuration. For example, index 2 of 5 gives "3/5".
     */
    public static final void updatePageCounter(TutorialFragment fragment, int currentPage, int count) {
        TextView textView = fragment.pageCounter;
        Intrinsics.checkNotNull(textView);
        Configuration configurationOf = ImageLoader.configurationOf(textView);
        String format = String.format(configurationOf.getLocales().get(0), "%d/%d", currentPage + 1, count);
        Intrinsics.checkNotNullExpressionValue(format, "format(locale, format, *args)");
        textView.setText(format);
    }

    /**
     * Null views are skipped. With isDrawing false everything hides. Otherwise the previous arrow
     * hides on page 0, and on the last page the next arrow hides and the finished view shows. A
     * one-page entry therefore hides both arrows.
     */
    public static final void updateControlsVisibility(TutorialFragment page, boolean isDrawing, int currentPage, int pageCount, boolean isInitialUpdate) {
        TextView textView = page.pageCounter;
        if (textView != null) {
            ImageLoader.setVisibleAnimated(textView, isDrawing, isInitialUpdate);
        }
        ImageView imageView = page.undoIcon;
        if (imageView != null) {
            ImageLoader.setVisibleAnimated(imageView, isDrawing, isInitialUpdate);
        }
        ImageView imageView2 = page.favoriteIcon;
        if (imageView2 != null) {
            ImageLoader.setVisibleAnimated(imageView2, isDrawing, isInitialUpdate);
        }
        ImageView imageView3 = page.shareIcon;
        if (imageView3 != null) {
            ImageLoader.setVisibleAnimated(imageView3, isDrawing, isInitialUpdate);
        }
        ImageView imageView4 = page.helpIcon;
        if (imageView4 != null) {
            ImageLoader.setVisibleAnimated(imageView4, isDrawing, isInitialUpdate);
        }
        ImageView imageView5 = page.lockIcon;
        if (imageView5 != null) {
            ImageLoader.setVisibleAnimated(imageView5, isDrawing, isInitialUpdate);
        }
        ImageView imageView6 = page.prevArrow;
        if (imageView6 != null) {
            ImageLoader.setVisibleAnimated(imageView6, isDrawing && currentPage != 0, isInitialUpdate);
        }
        ImageView imageView7 = page.nextArrow;
        if (imageView7 != null) {
            ImageLoader.setVisibleAnimated(imageView7, isDrawing && currentPage != pageCount - 1, isInitialUpdate);
        }
        View view = page.finishedView;
        if (view != null) {
            view.setVisibility(isDrawing && currentPage == pageCount - 1 ? 0 : 8);
        }
    }

    /**
     * Without an activity this returns before any listener, loader or dialog is set up.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        AppActivity activity = appActivity();
        if (activity == null) {
            return;
        }
        ImageView imageView = this.lockIcon;
        if (imageView != null) {
            imageView.setVisibility(8);
        }
        // The lock icon is hidden and its field cleared, so later visibility updates skip it.
        this.lockIcon = null;
        setControlsLocked(!this.screenLocked);
        ImageView imageView2 = this.helpIcon;
        if (imageView2 != null) {
            imageView2.setOnClickListener(new ClickAction(4, this));
        }
        ProductsView productsView = this.productsView;
        Intrinsics.checkNotNull(productsView);
        productsView.setClickListener(new ProductSelectionHandler(activity));
        // The arguments must hold a non-null "package_name". A missing "tutorial_id" reads as 0.
        String string = getArguments().getString("package_name");
        Intrinsics.checkNotNull(string);
        int tutorialIdArg = getArguments().getInt("tutorial_id");
        BuildersKt.launch(viewScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TutorialLoader(this, activity, string, tutorialIdArg, bundle, null));
        FavoritesPrefs favoritesPrefs = activity.getFavoritesPrefs();
        // This dialog is shown on every view creation while the flag is still false.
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
            builder.setPositiveButton(android.R.string.ok, new DialogClickListener(dialogAction, 1));
            builder.create().show();
        }
        // Only fresh creations are counted, not restores. The count is incremented before the
        // check, so the second fresh open reaches 2 and tries an interstitial. A rewarded-ad
        // success resets the count to 0.
        if (bundle == null) {
            FavoritesPrefs favoritesPrefs2 = activity.getFavoritesPrefs();
            favoritesPrefs2.setInterstitialCount(favoritesPrefs2.prefs.getInt("interstitial_count", 0) + 1);
            if (activity.getFavoritesPrefs().prefs.getInt("interstitial_count", 0) >= 2) {
                AdController adLoader = activity.getAdController();
                DialogAction dialogAction2 = new DialogAction(activity, 2);
                boolean z = true;
                // The ad is shown only when it is both loaded and enabled. The cast assumes the
                // controller is an InterstitialAd.
                if (!adLoader.loaded || !adLoader.enabled) {
                    z = false;
                }
                if (z) {
                    adLoader.callback = dialogAction2;
                    InterstitialAd adDisplay = (InterstitialAd) adLoader;
                    AdDisplay adDisplay2 = adDisplay.display;
                    // An existing display is shown on the host activity. Otherwise show() is
                    // called only if the ad has not been shown yet.
                    if (adDisplay2 != null) {
                        Activity activity2 = adDisplay.hostActivity;
                        Intrinsics.checkNotNull(activity2);
                        adDisplay2.show(activity2);
                    } else if (!adDisplay.shown) {
                        adDisplay.show();
                    }
                }
            }
        }
    }

    /**
     * Zooming is off while the screen is locked. page.refresh runs only when screenLocked equals
     * page.active.
     */
    public final void refreshDrawingMode() {
        AppActivity activity = appActivity();
        if (activity == null) {
            return;
        }
        PageState page = this.page;
        Intrinsics.checkNotNull(page);
        setControlsLocked(!this.screenLocked);
        PhotoView photoView = this.photoView;
        Intrinsics.checkNotNull(photoView);
        photoView.setZoomable(!this.screenLocked);
        boolean z = this.screenLocked;
        if ((z && page.active) || (!z && !page.active)) {
            page.refresh();
        }
        if (this.screenLocked) {
            FavoritesPrefs favoritesPrefs = activity.getFavoritesPrefs();
            // This dialog appears on each locked refresh while its flag is still false.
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
                builder.setPositiveButton(android.R.string.ok, new DialogClickListener(dialogAction, 2));
                builder.create().show();
            }
        }
    }
}
