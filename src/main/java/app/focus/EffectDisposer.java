/*
 * Releases what a DisposableEffect held, chosen by id. Any id other than 4 or 5 does nothing.
 */
package app.focus;

import android.app.Dialog;
import androidx.compose.runtime.DisposableEffectResult;
import kotlin.jvm.internal.Ref;

/**
 * What the app's DisposableEffects leave behind (AudioReconnectEffect, QrLoginEffect). Id 4 holds
 * the reload prompt's dialog reference and dismisses the dialog when the effect leaves; id 5 holds
 * the view model and stops the QR login countdown, as QrLoginEffect does when the tab is left.
 */
public final class EffectDisposer implements DisposableEffectResult {
    public final int id;
    public final Object captured;

    public EffectDisposer(int id, Object captured) {
        this.id = id;
        this.captured = captured;
    }

    @Override
    public void dispose() {
        switch (id) {
            case 4: {
                // dialogRef stays empty when no dialog was built.
                Object dialog = ((Ref.ObjectRef) captured).element;
                if (dialog != null) {
                    ((Dialog) dialog).dismiss();
                }
                break;
            }
            case 5: {
                HomeViewModel viewModel = (HomeViewModel) captured;
                // TokenRefreshLoop checks timerActive, so clearing it stops requests for new
                // device codes once the tab is left.
                viewModel.timerActive = false;
                Q3.d0_2 job = viewModel.countdownJob;
                if (job != null) {
                    job.c(null);
                }
                // Cleared after the c(null) call, so a later start finds no old job.
                viewModel.countdownJob = null;
                break;
            }
            default:
                break;
        }
    }
}
