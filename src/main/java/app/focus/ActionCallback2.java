/*
 * Click handlers for the home screen, where kind picks one of four actions that cast first and
 * second to fit that action and work on the HomeViewModel in scope. Kind 0 passes a LoginFlow to
 * runIfIdle and clears the password holder, kind 1 may launch the notification permission request
 * and then runs HomeInitSteps, kind 2 either shows downloads or plays a sound, and any other kind
 * launches a DownloadItemScan. Every branch returns Unit.
 */
package app.focus;

import android.content.Context;
import android.os.Build;

import androidx.core.content.ContextCompat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ActionCallback2 implements F3.a_2 {
    /**
     * Picks the branch in a(). The three-argument constructors fix it at 1 or 2, the four-argument
     * one takes any value, and values other than 0 to 2 reach the default branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final HomeViewModel scope;

    /**
     * Sets kind 1: first is the Context used for the permission check and second the holder of the
     * launcher.
     */
    public ActionCallback2(Context context, e.h launcherHolder, HomeViewModel homeViewModel) {
        this.kind = 1;
        this.first = context;
        this.second = launcherHolder;
        this.scope = homeViewModel;
    }

    @Override
    public final Object a() {
        Object second = this.second;
        Object first = this.first;
        HomeViewModel homeViewModel = this.scope;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                int mode = MusicScreensKt.defaultMode;
                G.X_2 passwordState = (G.X_2) first;
                String password = (String) passwordState.getValue();
                // The password holder is emptied before the login starts, so the submitted
                // password does not stay in it; the email holder is left as it is.
                passwordState.setValue("");
                String email = (String) ((G.X_2) second).getValue();
                Intrinsics.checkNotNullParameter(email, "email");
                Intrinsics.checkNotNullParameter(password, "password");
                homeViewModel.runIfIdle(new LoginFlow(email, password, homeViewModel, null));
                return unit;
            case 1:
                // On Android 13+ the notification permission is requested first when not yet granted.
                if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission((Context) first, "android.permission.POST_NOTIFICATIONS") != 0) {
                    g.d_2 launcher = ((e.h) second).a.a;
                    Unit launched;
                    if (launcher != null) {
                        d.k_2 registry = launcher.a;
                        LinkedHashMap requestCodes = registry.b;
                        String key = launcher.b;
                        // The request code is looked up in registry.b by the launcher's key. No
                        // entry means the launcher was never registered, and that throws.
                        Object requestCode = requestCodes.get(key);
                        androidx.lifecycle.a0_2 contract = launcher.c;
                        if (requestCode == null) {
                            String message = "Attempting to launch an unregistered ActivityResultLauncher with contract " + contract
                                    + " and input android.permission.POST_NOTIFICATIONS. You must ensure the ActivityResultLauncher is registered before calling launch().";
                            throw new IllegalStateException(message.toString());
                        }
                        int code = ((Number) requestCode).intValue();
                        ArrayList launchedKeys = registry.d;
                        // The key is added to registry.d before registry.b runs and is taken out
                        // again if that call throws, so a failed launch leaves no stale key in the
                        // list.
                        launchedKeys.add(key);
                        try {
                            registry.b(code, contract);
                            launched = unit;
                        } catch (Exception e) {
                            launchedKeys.remove(key);
                            throw e;
                        }
                    } else {
                        launched = null;
                    }
                    // A null launcher throws here instead of skipping the request.
                    if (launched == null) {
                        throw new IllegalStateException("Launcher has not been initialized");
                    }
                }
                // Runs straight after the request is sent, whether or not permission was needed;
                // nothing here waits for the user's answer.
                homeViewModel.runIfIdle(new HomeInitSteps(5, homeViewModel, null));
                return unit;
            case 2:
                DownloadRow downloadRow = (DownloadRow) first;
                // A null row, or any status other than downloaded, falls through to playTrack.
                if (Intrinsics.areEqual(downloadRow != null ? downloadRow.status : null, "downloaded")) {
                    homeViewModel.showDownloads();
                    return unit;
                }
                homeViewModel.playTrack((Sound) second);
                return unit;
            default:
                homeViewModel.launch(new DownloadItemScan(homeViewModel, (Context) first, (DownloadRow) second, null));
                return unit;
        }
    }

    public ActionCallback2(HomeViewModel homeViewModel, Object first, Object second, int kind) {
        this.kind = kind;
        this.scope = homeViewModel;
        this.first = first;
        this.second = second;
    }

    public ActionCallback2(DownloadRow downloadRow, Sound sound, HomeViewModel homeViewModel) {
        this.kind = 2;
        this.first = downloadRow;
        this.scope = homeViewModel;
        this.second = sound;
    }
}
