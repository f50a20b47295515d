/*
 * Dialog button handler that first sets the shown flag to false, then launches a LaunchBlock built
 * from the stored context through the view model.
 */
package app.focus;

import android.content.Context;
import android.content.DialogInterface;

public final class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
    public final HomeViewModel viewModel;
    public final G.X_2 showDialog;
    public final Context context;

    public ConfirmDialogClickListener(HomeViewModel homeViewModel, G.X_2 showDialog, Context context) {
        this.showDialog = showDialog;
        this.viewModel = homeViewModel;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.showDialog.setValue(Boolean.FALSE);
        this.viewModel.launch(new LaunchBlock(this.context, null, 3));
    }
}
