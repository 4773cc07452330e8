// Stand-in for the dialog builder's parameters under their shrunk name (the same class as alert.DialogParams).
package e;

import android.content.Context;

public final class f_2 extends alert.DialogParams {
    public f_2(Context context) { super(context); }
}
