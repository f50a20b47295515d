// Stand-in for androidx.core.app.ServiceCompat.startForeground under its renamed name (FocusService: id 71, the
// dataSync type its manifest entry declares).
package servicecompat;

import android.app.Notification;
import android.app.Service;
import android.content.pm.ServiceInfo;
import androidx.core.app.ServiceCompat;

public final class ForegroundCompat {
    private ForegroundCompat() {}

    /**
     * Id 71 and the dataSync type are fixed here, while ServiceCompat.startForeground takes both
     * as arguments.
     */
    public static void startTimed(Service service, Notification notification) {
        ServiceCompat.startForeground(service, 71, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
    }
}
