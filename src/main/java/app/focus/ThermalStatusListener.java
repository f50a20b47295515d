/*
 * Receives Android thermal-status callbacks, writes the new level into the VolumeStatus held in
 * thermalState's flow, then logs a "thermal" analytics event whose detail is built from "LEVEL_"
 * and the status.
 */
package app.focus;

import android.os.PowerManager;

import java.io.File;

public final class ThermalStatusListener implements PowerManager.OnThermalStatusChangedListener {
    public final app.connectivity.DeviceState thermalState;
    public ThermalStatusListener(app.connectivity.DeviceState thermalState) {
        this.thermalState = thermalState;
    }

    @Override
    public final void onThermalStatusChanged(int status) {
        Object prev, updated;
        T3.O_2 flow = (T3.O_2)this.thermalState.b;
        // Retry until the new thermal level is stored by compare-and-set.
        do {
            prev = flow.getValue();
            VolumeStatus state = (VolumeStatus)prev;
            // Each retry copies from the freshly read value, so the write is made against whatever
            // another writer stored in the meantime.
            updated = VolumeStatus.copy(state, false, null, status, false, false, false, 59);
        } while (!flow.i(prev, updated));
        File file = AnalyticsReporter.logDir;
        String detailVal = A.k0_2.j("LEVEL_", status);
        AnalyticsReporter.reportEvent("thermal", detailVal, null, 0, 0L, 28);
    }
}
