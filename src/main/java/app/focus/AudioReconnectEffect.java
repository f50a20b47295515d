/*
 * Disposable-effect body that builds and shows a reload dialog. The shared state object goes to
 * the confirm button, the cancel button and the cancel listener; the confirm button also gets the
 * view model and the context. It returns an EffectDisposer of kind 4 whether or not a dialog was
 * shown, and dialogRef.element stays null when no dialog was built.
 */
package app.focus;

import android.app.AlertDialog;
import android.content.Context;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Shows a reload prompt when the state flag is true and enabled is set. The returned EffectDisposer gets
 * the dialog through dialogRef.
 */
public final class AudioReconnectEffect implements F3.c_2 {
    public final boolean enabled;
    public final Context context;
    public final G.X_2 dialogState;
    public final HomeViewModel viewModel;

    public AudioReconnectEffect(boolean z, Context context, G.X_2 mutableState, HomeViewModel homeViewModel) {
        this.enabled = z;
        this.context = context;
        this.dialogState = mutableState;
        this.viewModel = homeViewModel;
    }

    @Override
    public final Object b(Object obj) {
        Context context = this.context;
        HomeViewModel viewModel = this.viewModel;
        Intrinsics.checkNotNullParameter((G.E_2) obj, "$this$DisposableEffect");
        Ref.ObjectRef dialogRef = new Ref.ObjectRef();
        G.X_2 mutableState = this.dialogState;
        // Both conditions are read each time the effect runs. If either is false, the dialog is
        // skipped but a disposer is still returned.
        if (((Boolean) mutableState.getValue()).booleanValue() && this.enabled) {
            try {
                AlertDialog dialog = new AlertDialog.Builder(context).setMessage("音乐连接异常，是否重新加载？").setPositiveButton("重新加载", new ConfirmDialogClickListener(viewModel, mutableState, context)).setNegativeButton("取消", new DialogDismissListener(mutableState)).setOnCancelListener(new DialogCancelListener(mutableState)).create();
                // The dialog is stored before show(), so if show() throws, the disposer still
                // holds the dialog that was created.
                dialogRef.element = dialog;
                Intrinsics.checkNotNull(dialog);
                dialog.show();
            } catch (RuntimeException ignored) {
                AnalyticsReporter.reportEventWithDefaults("audio_dialog", "UNAVAILABLE", null, 0, 0L, 28);
            }
        }
        return new EffectDisposer(4, dialogRef);
    }
}
