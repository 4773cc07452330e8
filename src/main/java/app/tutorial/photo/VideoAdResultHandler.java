package app.tutorial.photo;

import android.widget.Toast;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.content.FavoritesPrefs;
import model.ItemEntry;
import screen.PageState;

import udenity.draw.rockets.R;
import udenity.draw.tutorials.howtodraw.AppActivity;

// Callback for the rewarded video ad result; keeps the captured outer references.
public final class VideoAdResultHandler extends Lambda<Object> implements Function1<Object, Object> {
    public final FavoritesPrefs prefs;
    public final PageState state;
    public final List results;
    public final TutorialFragment fragment;
    public final AppActivity activity;

    public VideoAdResultHandler(FavoritesPrefs prefs, PageState state, List results, TutorialFragment fragment, AppActivity activity) {
        super(1);
        this.prefs = prefs;
        this.state = state;
        this.results = results;
        this.fragment = fragment;
        this.activity = activity;
    }

    /**
     * rewarded must be a Boolean. On success the interstitial counter resets to 0, the entry becomes
     * a favorite, and its key is appended to results, which is then saved as a whole. No existing
     * key is looked for, so each success appends one. On failure a short toast is shown instead.
     */
    @Override
    public final Object invoke(Object rewarded) {
        TutorialFragment fragment = this.fragment;
        if ((Boolean) rewarded) {
            FavoritesPrefs prefs = this.prefs;
            prefs.setInterstitialCount(0);
            PageState pageState = this.state;
            pageState.entry.setFavorite(true);
            Integer topicId = fragment.topicId;
            ItemEntry itemEntry = pageState.entry;
            Pair favoriteKey = new Pair<>(topicId, itemEntry.getId());
            List favorites = this.results;
            favorites.add(favoriteKey);
            prefs.saveFavorites(favorites);
            TutorialFragment.setFavoriteIcon(fragment, itemEntry.isFavorite());
        } else {
            String message = fragment.getContext().getResources().getString(R.string.video_ad_not_ready);
            Toast.makeText(this.activity, message, Toast.LENGTH_SHORT).show();
        }
        return Unit.INSTANCE;
    }
}
