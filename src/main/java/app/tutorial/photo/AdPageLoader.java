/*
 * Starts a rewarded video ad when invoked with no arguments. It bundles the captured prefs, page
 * state, results list, fragment and activity into a fresh VideoAdResultHandler, passes it to the
 * ad controller as the result callback, and returns Unit.
 */
package app.tutorial.photo;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.content.FavoritesPrefs;
import screen.PageState;
import ads.AdController;

import udenity.draw.tutorials.howtodraw.AppActivity;

// Lambda for Function0 — stores captured outer-class references.
public final class AdPageLoader extends Lambda<Object> implements Function0<Object> {
    public final AdController adController;
    public final FavoritesPrefs prefs;
    public final PageState state;
    /**
     * The result handler appends a favorite key to this list on success, so it must be mutable;
     * the constructor accordingly takes an ArrayList.
     */
    public final List results;
    public final TutorialFragment fragment;
    public final AppActivity activity;

    public AdPageLoader(AdController adController, FavoritesPrefs prefs, PageState state, ArrayList results, TutorialFragment fragment, AppActivity activity) {
        super(0);
        this.adController = adController;
        this.prefs = prefs;
        this.state = state;
        this.results = results;
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // A new handler is built on each invoke, so every ad shown gets its own callback over the
        // same captured objects.
        VideoAdResultHandler resultHandler = new VideoAdResultHandler(this.prefs, this.state, this.results, this.fragment, this.activity);
        this.adController.showRewardedAd(resultHandler);
        return Unit.INSTANCE;
    }
}
