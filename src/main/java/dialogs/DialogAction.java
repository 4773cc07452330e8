/*
 * Runs after a dialog or ad finishes and records the outcome in the favorites prefs. Kinds 1 and 3
 * each set a flag saying that their dialog was confirmed, and any other kind resets the
 * interstitial count to 0.
 */
package dialogs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


import udenity.draw.tutorials.howtodraw.AppActivity;

/**
 * Kind 1: the visibility dialog was confirmed; 3: the drawing-from-screen dialog was confirmed; 2: the
 * interstitial ended, so its count starts again.
 */
public final class DialogAction extends Lambda<Object> implements Function0<Object> {
    public final AppActivity activity;
    public final int kind;

    public DialogAction(AppActivity activity, int kind) {
        super(0);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            // apply writes the flag asynchronously, so the call returns before the value reaches
            // disk.
            case 1: activity.getFavoritesPrefs().prefs.edit().putBoolean("visibility_dialog_shown", true).apply(); break;
            case 3: activity.getFavoritesPrefs().prefs.edit().putBoolean("drawing_from_screen_dialog_shown", true).apply(); break;
            default: activity.getFavoritesPrefs().setInterstitialCount(0);
        }
        return Unit.INSTANCE;
    }
}
