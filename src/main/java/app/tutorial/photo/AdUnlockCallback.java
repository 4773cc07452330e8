package app.tutorial.photo;

import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.catalog.TutorialItem;

import udenity.draw.rockets.R;
import udenity.draw.tutorials.howtodraw.AppActivity;

/**
 * The locked tutorial's dialog was confirmed: shows the rewarded ad, and opens the tutorial once the ad
 * rewards, or tells that the video isn't ready.
 */
public final class AdUnlockCallback extends Lambda<Object> implements Function0<Object>, Function1<Object, Object> {
    public final AppActivity activity;
    public final TutorialItem item;

    public AdUnlockCallback(AppActivity activity, TutorialItem item) {
        super(0);
        this.activity = activity;
        this.item = item;
    }

    @Override
    public Object invoke() {
        activity.getAdController().showRewardedAd(this);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object rewarded) {
        if ((Boolean) rewarded) {
            activity.showFragment(FragmentArguments.withTutorial(new TutorialRequest(new TutorialFragment(), item.tutorial)));
        } else {
            Toast.makeText(activity, R.string.video_ad_not_ready, Toast.LENGTH_SHORT).show();
        }
        return Unit.INSTANCE;
    }
}
