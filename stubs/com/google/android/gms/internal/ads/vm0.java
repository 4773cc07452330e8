// Stand-in for the material dialog builder (an AAR) under its shrunk name, on android.app.AlertDialog: q title,
// n message, p positive listener, l the parameters, i() creates the dialog.
package com.google.android.gms.internal.ads;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import e.f_2;

public class vm0 {
    public final f_2 l;
    private int title;
    private int message;
    private DialogInterface.OnClickListener positive;

    public vm0(Context context) { this.l = new f_2(context); }

    public vm0 q(int title) {
        this.title = title;
        return this;
    }

    public vm0 n(int message) {
        this.message = message;
        return this;
    }

    public vm0 p(DialogInterface.OnClickListener listener) {
        this.positive = listener;
        return this;
    }

    public AlertDialog i() {
        AlertDialog.Builder builder = new AlertDialog.Builder(l.a).setTitle(title).setMessage(message)
            .setIcon(l.icon).setPositiveButton(android.R.string.ok, positive);
        if (l.i != null) builder.setNegativeButton(l.i, l.j);
        return builder.create();
    }
}
