// Stand-in for the ad service's display of a loaded interstitial: showing it ends at once, as the ad's end.
package app.base;

import android.app.Activity;

import interstitial.InterstitialAd;

public class AdDisplay {
    public final InterstitialAd ad;

    public AdDisplay(InterstitialAd ad) { this.ad = ad; }

    public void show(Activity activity) { ad.show(); }
}
