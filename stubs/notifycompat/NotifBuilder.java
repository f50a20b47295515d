// Stand-in for androidx.core.app.NotificationCompat.Builder under its renamed name: holds the fields the caller
// sets (the real ones are package-private) and hands them on to a real Builder in build().
package notifycompat;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;
import androidx.core.app.NotificationCompat;

public final class NotifBuilder {
    public final Context context;
    public final String channelId;
    /** The notification being built: icon and when are read from it. */
    public Notification notification = new Notification();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public PendingIntent contentIntent;
    public String category;
    public boolean silent;
    public boolean usesChronometer;
    public Bundle extras;
    private int flagsSet;
    private int flagsCleared;

    public NotifBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    /** NotificationCompat.Builder.limitCharSequenceLength */
    public static CharSequence limitLength(CharSequence text) { return Access.limit(text); }

    /** The real private setFlag: flag 2 = ongoing, 8 = only alert once, 16 = auto cancel. */
    public void setFlag(int mask, boolean value) {
        if (value) {
            flagsSet |= mask;
            flagsCleared &= ~mask;
        } else {
            flagsCleared |= mask;
            flagsSet &= ~mask;
        }
    }

    public Notification build() {
        // Of notification, only icon and when are read; other fields set on it, such as flags or
        // sound, are lost.
        NotificationCompat.Builder real = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(notification.icon)
                .setWhen(notification.when)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setContentIntent(contentIntent)
                .setCategory(category)
                .setSilent(silent)
                .setUsesChronometer(usesChronometer);
        // Only masks 2, 8 and 16 reach the real Builder; any other flag bit is dropped.
        if ((flagsSet | flagsCleared) != 0) {
            if (((flagsSet | flagsCleared) & Notification.FLAG_ONGOING_EVENT) != 0) real.setOngoing((flagsSet & Notification.FLAG_ONGOING_EVENT) != 0);
            if (((flagsSet | flagsCleared) & Notification.FLAG_ONLY_ALERT_ONCE) != 0) real.setOnlyAlertOnce((flagsSet & Notification.FLAG_ONLY_ALERT_ONCE) != 0);
            if (((flagsSet | flagsCleared) & Notification.FLAG_AUTO_CANCEL) != 0) real.setAutoCancel((flagsSet & Notification.FLAG_AUTO_CANCEL) != 0);
        }
        if (extras != null) real.addExtras(extras);
        return real.build();
    }

    /** Reaches the real protected static helper. */
    private static final class Access extends NotificationCompat.Builder {
        private Access(Context context) { super(context, ""); }

        static CharSequence limit(CharSequence text) { return limitCharSequenceLength(text); }
    }
}
