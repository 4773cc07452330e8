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
            View finishedView = fragment.finishedView;
            Intrinsics.checkNotNull(finishedView);
            finishedView.setVisibility(View.GONE);
            return;
        }
        int index = page.index;
        // The first-page branch wins when the entry has one page, so a single page never shows the
        // finished view here. Every branch sets both arrows and the finished view, so a page reached
        // by undo or on a two-page entry keeps its way back and forward.
        if (index == 0) {
            ImageView prevArrow = fragment.prevArrow;
            Intrinsics.checkNotNull(prevArrow);
            ImageLoader.setVisibleAnimated(prevArrow, false, true);
            ImageLoader.setVisibleAnimated(fragment.nextArrow, itemEntry.getPageCount() > 1, true);
            fragment.finishedView.setVisibility(View.GONE);
        } else if (index == itemEntry.getPageCount() - 1) {
            ImageView nextArrow = fragment.nextArrow;
            Intrinsics.checkNotNull(nextArrow);
            ImageLoader.setVisibleAnimated(nextArrow, false, true);
            ImageLoader.setVisibleAnimated(fragment.prevArrow, true, true);
            View finishedView = fragment.finishedView;
            Intrinsics.checkNotNull(finishedView);
            finishedView.setVisibility(View.VISIBLE);
        } else {
            ImageView prevArrow = fragment.prevArrow;
            Intrinsics.checkNotNull(prevArrow);
            ImageLoader.setVisibleAnimated(prevArrow, true, true);
            ImageView nextArrow = fragment.nextArrow;
            Intrinsics.checkNotNull(nextArrow);
            ImageLoader.setVisibleAnimated(nextArrow, true, true);
            View finishedView = fragment.finishedView;
            Intrinsics.checkNotNull(finishedView);
            finishedView.setVisibility(View.GONE);
        }
    }
}
