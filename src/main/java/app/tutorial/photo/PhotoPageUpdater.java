package app.tutorial.photo;

import android.view.View;
import android.widget.ImageView;

import com.github.chrisbanes.photoview.PhotoView;

import kotlin.jvm.internal.Intrinsics;

import utils.ImageLoader;
import model.ItemEntry;
import screen.PageState;

// Applies the selected page to the page counter, photo and arrows.
public final class PhotoPageUpdater {
    public final TutorialFragment fragment;

    public PhotoPageUpdater(TutorialFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * page and photoView must already be set. The counter shows index + 1 over the entry's page
     * count.
     */
    public final void updatePage() {
        int i = TutorialFragment.INITIAL_PAGE;
        TutorialFragment fragment = this.fragment;
        PageState page = fragment.page;
        Intrinsics.checkNotNull(page);
        ItemEntry itemEntry = page.entry;
        TutorialFragment.updatePageCounter(fragment, page.index, itemEntry.getPageCount());
        PhotoView photoView = fragment.photoView;
        Intrinsics.checkNotNull(photoView);
        ImageLoader.loadPhoto(photoView, page);
        // An inactive page only hides the finished view, and both arrows keep their current state.
        if (!page.active) {
            View view = fragment.finishedView;
            Intrinsics.checkNotNull(view);
            view.setVisibility(8);
            return;
        }
        int i2 = page.index;
        // The first-page branch wins when the entry has one page, so a single page never shows the
        // finished view here. Every branch sets both arrows and the finished view, so a page reached
        // by undo or on a two-page entry keeps its way back and forward.
        if (i2 == 0) {
            ImageView imageView = fragment.prevArrow;
            Intrinsics.checkNotNull(imageView);
            ImageLoader.setVisibleAnimated(imageView, false, true);
            ImageLoader.setVisibleAnimated(fragment.nextArrow, itemEntry.getPageCount() > 1, true);
            fragment.finishedView.setVisibility(8);
        } else if (i2 == itemEntry.getPageCount() - 1) {
            ImageView imageView2 = fragment.nextArrow;
            Intrinsics.checkNotNull(imageView2);
            ImageLoader.setVisibleAnimated(imageView2, false, true);
            ImageLoader.setVisibleAnimated(fragment.prevArrow, true, true);
            View view2 = fragment.finishedView;
            Intrinsics.checkNotNull(view2);
            view2.setVisibility(0);
        } else {
            ImageView imageView3 = fragment.prevArrow;
            Intrinsics.checkNotNull(imageView3);
            ImageLoader.setVisibleAnimated(imageView3, true, true);
            ImageView imageView4 = fragment.nextArrow;
            Intrinsics.checkNotNull(imageView4);
            ImageLoader.setVisibleAnimated(imageView4, true, true);
            View view3 = fragment.finishedView;
            Intrinsics.checkNotNull(view3);
            view3.setVisibility(8);
        }
    }
}
