/*
 * Effect callback that keeps the view model's timerActive flag in step with whether the "qr-login"
 * tab is shown and qrLogin is true.
 */
package app.focus;

import kotlin.jvm.internal.Intrinsics;

public final class QrLoginEffect implements F3.c_2 {
    public final HomeViewModel viewModel;
    public final boolean qrLogin;

    public QrLoginEffect(HomeViewModel homeViewModel, boolean qrLogin) {
        this.viewModel = homeViewModel;
        this.qrLogin = qrLogin;
    }

    @Override
    public final Object b(Object obj) {
        G.E_2 scope = (G.E_2) obj;
        Intrinsics.checkNotNullParameter(scope, "$this$DisposableEffect");
        HomeViewModel homeViewModel = this.viewModel;
        // Only when both hold does checkCooldown run. Otherwise any countdownJob receives c(null)
        // and its reference is cleared. The returned EffectDisposer holds the view model.
        homeViewModel.timerActive = Intrinsics.areEqual(homeViewModel.getTab(), "qr-login") && this.qrLogin;
        if (homeViewModel.timerActive) {
            homeViewModel.checkCooldown();
        } else {
            Q3.d0_2 job = homeViewModel.countdownJob;
            if (job != null) {
                job.c(null);
            }
            homeViewModel.countdownJob = null;
        }
        return new EffectDisposer(5, homeViewModel);
    }
}
