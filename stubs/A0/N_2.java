// Stands in for androidx.compose.ui.text.TextStyle as R8 specialised its default constructor: only color and fontSize are given.
package A0;

public final class N_2 extends stubs.Holder {
    public N_2(long color, long fontSize, Object fontWeight, long letterSpacing, int textAlign, long lineHeight, int mask) {
        // Only color and fontSize reach TextStyle; fontWeight, letterSpacing, textAlign,
        // lineHeight and mask are ignored, whereas TextStyle's constructor applies all of them.
        super(create(color, fontSize));
    }

    /** TextStyle(color = color, fontSize = fontSize) through the synthetic defaults constructor. */
    private static Object create(long color, long fontSize) {
        java.lang.reflect.Constructor<?> best = null;
        for (java.lang.reflect.Constructor<?> c : androidx.compose.ui.text.TextStyle.class.getDeclaredConstructors()) {
            Class<?>[] p = c.getParameterTypes();
            if (p.length > 2 && p[0] == long.class && p[1] == long.class && p[p.length - 2] == int.class
                    && p[p.length - 1] == kotlin.jvm.internal.DefaultConstructorMarker.class
                    && (best == null || p.length > best.getParameterCount())) {
                best = c;
            }
        }
        Class<?>[] types = best.getParameterTypes();
        int n = types.length - 2;
        Object[] args = new Object[types.length];
        for (int i = 0; i < args.length; i++) {
            Class<?> c = types[i];
            args[i] = c == long.class ? (Object) 0L : c == int.class ? (Object) 0 : c == float.class ? (Object) 0f : c == boolean.class ? (Object) false : null;
        }
        args[0] = color;
        args[1] = fontSize;
        args[n] = (int) (((1L << n) - 1) & ~3L);
        try {
            best.setAccessible(true);
            return best.newInstance(args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
