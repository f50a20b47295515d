// Stands in for androidx.activity.result.ActivityResultRegistry: b = keyToRc, d = launchedKeys; b(code, contract) = onLaunch(code, contract, POST_NOTIFICATIONS, null).
package d;

import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class k_2 {
    public final ActivityResultRegistry real;
    public final LinkedHashMap b;
    public final ArrayList d;

    public k_2(ActivityResultRegistry registry) {
        this.real = registry;
        this.b = (LinkedHashMap) field(registry, "keyToRc");
        this.d = (ArrayList) field(registry, "launchedKeys");
    }

    @SuppressWarnings("unchecked")
    public void b(int requestCode, Object contract) {
        // Input is fixed to the POST_NOTIFICATIONS string and options to null; the real onLaunch
        // takes both from its caller.
        real.onLaunch(requestCode, (ActivityResultContract) stubs.Adapt.out(contract), "android.permission.POST_NOTIFICATIONS", null);
    }

    private static Object field(Object o, String name) {
        try {
            Field f = ActivityResultRegistry.class.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
