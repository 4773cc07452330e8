// Stand-in for the ad service (no ad network can be reached here): enabled, never has an ad loaded and answers
// a rewarded request with "not rewarded" unless a test sets loaded or rewarded itself.
package ads;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class AdController {
    public boolean enabled = true;
    public boolean loaded;
    public boolean rewarded;
    public Function0 callback;

    public void showRewardedAd(Function1 onResult) { onResult.invoke(rewarded); }
}
