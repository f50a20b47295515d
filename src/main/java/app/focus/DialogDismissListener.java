/*
 * Button handler that ignores which button was pressed and only sets the shown flag to false.
 */
package app.focus;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final G.X_2 showDialog;

    public DialogDismissListener(G.X_2 showDialog) {
        this.showDialog = showDialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.showDialog.setValue(Boolean.FALSE);
    }
}
