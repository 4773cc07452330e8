/*
 * Runs the stored action when a dialog button is clicked, ignoring the dialog and which button it
 * was, so one listener class can serve any action.
 */
package app.dialog;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

/**
 * A dialog's positive button: runs its action.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final Function0 action;

    public DialogClickListener(Function0 action) {
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        action.invoke();
    }
}
