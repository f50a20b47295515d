/*
 * Cancel handler that only sets the shown flag to false, so cancelling hides the dialog without
 * any other action.
 */
package app.focus;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final G.X_2 showDialog;

    public DialogCancelListener(G.X_2 showDialog) {
        this.showDialog = showDialog;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        this.showDialog.setValue(Boolean.FALSE);
    }
}
