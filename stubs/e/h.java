// Stands in for androidx.activity.compose.ManagedActivityResultLauncher: a = its launcher holder, whose a is the registered launcher.
package e;

import androidx.activity.compose.ActivityResultLauncherHolder;
import java.lang.reflect.Field;

public final class h extends stubs.Holder {
    /** Stands in for ActivityResultLauncherHolder: a = the launcher the registry returned, null until registered. */
    public static final class Holder {
        public final g.d_2 a;

        Holder(g.d_2 launcher) { this.a = launcher; }
    }

    public Holder a;

    public h(Object real) {
        super(real);
        refresh();
    }

    public static h of(Object real) { return real instanceof h ? (h) real : new h(real); }

    /** Re-reads the holder: the launcher is registered in an effect after the first composition. */
    public h refresh() {
        Object launcher = ((ActivityResultLauncherHolder<?>) field(real, "launcher")).getLauncher();
        if (a == null || a.a == null || a.a.real != launcher) a = new Holder(launcher == null ? null : new g.d_2(launcher));
        return this;
    }

    /** A private field of a library object (the launcher classes keep their state there). */
    public static Object field(Object o, String name) {
        try {
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
