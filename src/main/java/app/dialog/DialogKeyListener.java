/*
 * Turns the back key into a cancel for a LoadingDialog: the listener runs the dialog's onCancel
 * callback, if one is set, and then dismisses the dialog.
 */
package app.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    public final LoadingDialog loadingDialog;

    public DialogKeyListener(LoadingDialog loadingDialog) {
        this.loadingDialog = loadingDialog;
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int i11, KeyEvent keyEvent) {
        LoadingDialog loadingDialog = this.loadingDialog;
        Intrinsics.checkNotNullParameter(loadingDialog, "this$0");
        // 4 is the back key
        if (i11 == 4) {
            // onCancel is optional, and the dialog is dismissed whether or not a callback ran.
            kotlin.jvm.functions.Function0<Unit> onCancel = loadingDialog.onCancel;
            if (onCancel != null) {
                onCancel.invoke();
            }
            loadingDialog.dismiss();
            // Returning true consumes the back key, so the dialog's own back handling does not run
            // as well. Every other key returns false and passes through unchanged.
            return true;
        }
        return false;
    }
}
