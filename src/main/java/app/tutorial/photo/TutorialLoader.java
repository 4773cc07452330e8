/*
 * Runs as a coroutine body: invoke builds a fresh copy through create and runs invokeSuspend,
 * which first fetches the tutorial entry from the content loader. label records that the fetch was
 * started, so a resume after suspension skips to setup with the entry as its result. Setup stores
 * the topic id and a PageState on the fragment, wires the page, favorite and share controls to
 * them, and draws the page.
 */
package app.tutorial.photo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.content.BaseLoader;
import app.content.FavoritesPrefs;
import app.util.LocaleUtils;
import model.ItemEntry;
import model.TopicEntry;
import screen.PageState;

import udenity.draw.tutorials.howtodraw.AppActivity;

/**
 * Loads the tutorial of the tutorial screen, then sets the screen up: the page (the saved one on a
 * restore), its controls, the apps row and the favorite icon.
 */
public final class TutorialLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TutorialFragment fragment;
    public final AppActivity activity;
    public final String packageName;
    public final int tutorialId;
    public final Bundle state;
    /**
     * The value is 0 before the load starts and 1 after; on a resume, the entry is read from
     * invokeSuspend's argument.
     */
    public int label;

    public TutorialLoader(TutorialFragment fragment, AppActivity activity, String packageName, int tutorialId, Bundle state, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.activity = activity;
        this.packageName = packageName;
        this.tutorialId = tutorialId;
        this.state = state;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new TutorialLoader(fragment, activity, packageName, tutorialId, state, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invoke runs on a new instance, so label is never shared between launches.
        return ((TutorialLoader) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // On a resume, a failed load arrives as a failure result and is rethrown here.
        ResultKt.throwOnFailure(result);
        final BaseLoader loader = activity.content();
        if (label == 0) {
            label = 1;
            result = loader.loadByNameAndId(packageName, tutorialId, this);
            // If the loader suspends, the marker is returned; the coroutine later resumes here
            // with label 1 and the entry as its result.
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) return result;
        }
        final ItemEntry entry = (ItemEntry) result;
        final TutorialFragment fragment = this.fragment;
        // The first topic with this package gives the screen its topic id; if none matches,
        // topicId keeps its prior value.
        for (TopicEntry topic : loader.topics) {
            if (topic.packageName.equals(packageName)) {
                fragment.topicId = topic.id;
                break;
            }
        }
        // A restored state resumes at its saved page; otherwise the screen starts at its initial
        // page.
        final PageState page = new PageState(fragment, entry, state != null ? state.getInt("page") : TutorialFragment.INITIAL_PAGE);
        fragment.page = page;
        fragment.prevArrow.setOnClickListener(view -> showPage(page.index - 1));
        fragment.nextArrow.setOnClickListener(view -> showPage(page.index + 1));
        fragment.undoIcon.setOnClickListener(view -> showPage(0));
        fragment.photoView.setOnClickListener(view -> page.refresh());
        fragment.favoriteIcon.setOnClickListener(view -> {
            if (entry.isFavorite()) return;
            final FavoritesPrefs prefs = activity.getFavoritesPrefs();
            new AdPageLoader(activity.getAdController(), prefs, page, prefs.getFavorites(), fragment, activity).invoke();
        });
        fragment.shareIcon.setOnClickListener(view -> share(entry));
        fragment.productsView.bindItems(loader.apps);
        TutorialFragment.setFavoriteIcon(fragment, entry.isFavorite());
        TutorialFragment.updateControlsVisibility(fragment, true, page.index, entry.getPageCount(), true);
        fragment.pageUpdater.updatePage();
        return Unit.INSTANCE;
    }

    /**
     * Sets the index on the fragment's current PageState and then has pageUpdater redraw; the
     * arrows pass the index plus or minus 1, and undo passes 0.
     */
    private void showPage(int index) {
        fragment.page.index = index;
        fragment.pageUpdater.updatePage();
    }

    /** Sends the tutorial's label and the app's store link. */
    private void share(ItemEntry entry) {
        final Map<String, String> labels = entry.labels();
        // Uses the label for the language of the device's first locale, falling back to the
        // English label when that language has no entry.
        final String label = labels.getOrDefault(LocaleUtils.INSTANCE.language(LocaleUtils.INSTANCE.locale(activity)), labels.get("en"));
        final Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, label + "\n" + activity.storeUri(activity.getPackageName()));
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
