// Stand-in for the ad service's interstitial: showing it only marks it shown and calls its callback (the ad's end).
package interstitial;

import android.app.Activity;

import ads.AdController;
import app.base.AdDisplay;

public class InterstitialAd extends AdController {
    public final Activity hostActivity;
    public AdDisplay display;
    public boolean shown;

    public InterstitialAd(Activity hostActivity) { this.hostActivity = hostActivity; }

    public void show() {
        shown = true;
        if (callback != null) callback.invoke();
    }
}
