// Stand-in for the dialog builder's parameters (material components AAR) under a guessed name: a context, the
// icon, and i/j the negative button's text and listener.
package alert;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;

public class DialogParams {
    public final Context a;
    public Drawable icon;
    public CharSequence i;
    public DialogInterface.OnClickListener j;

    public DialogParams(Context context) { this.a = context; }
}
