// Stands in for no library class: calls library members Java source cannot name (mangled '-' names, synthetic $default).
package stubs;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.concurrent.ConcurrentHashMap;

public final class Mh {
    private static final ConcurrentHashMap<String, MethodHandle> CACHE = new ConcurrentHashMap<>();

    private Mh() {}

    /** Static (or, with the receiver first, instance) method of owner named name taking argc arguments. */
    public static MethodHandle method(String owner, String name, int argc) {
        return CACHE.computeIfAbsent(owner + '#' + name + '/' + argc, k -> {
            try {
                for (Method m : Class.forName(owner).getDeclaredMethods()) {
                    int n = m.getParameterCount() + (java.lang.reflect.Modifier.isStatic(m.getModifiers()) ? 0 : 1);
                    if (m.getName().equals(name) && n == argc) {
                        m.setAccessible(true);
                        return MethodHandles.lookup().unreflect(m);
                    }
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(k, e);
            }
            throw new IllegalStateException("no method " + k);
        });
    }

    /** Constructor of owner taking argc arguments whose last parameter type is named lastType. */
    public static MethodHandle ctor(String owner, int argc, String lastType) {
        return CACHE.computeIfAbsent(owner + "#<init>/" + argc + lastType, k -> {
            try {
                for (Constructor<?> c : Class.forName(owner).getDeclaredConstructors()) {
                    Class<?>[] p = c.getParameterTypes();
                    if (p.length == argc && (argc == 0 || p[argc - 1].getName().equals(lastType))) {
                        c.setAccessible(true);
                        return MethodHandles.lookup().unreflectConstructor(c);
                    }
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(k, e);
            }
            throw new IllegalStateException("no constructor " + k);
        });
    }

    /** Static method of owner with exactly this type (for overloads of one arity). */
    public static MethodHandle exact(Class<?> owner, String name, java.lang.invoke.MethodType type) {
        return CACHE.computeIfAbsent(owner.getName() + '#' + name + type, k -> {
            try {
                return MethodHandles.lookup().findStatic(owner, name, type);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(k, e);
            }
        });
    }

    public static Object call(MethodHandle h, Object... args) {
        try {
            return h.invokeWithArguments(args);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new IllegalStateException(t);
        }
    }

    public static Object call(String owner, String name, Object... args) {
        return call(method(owner, name, args.length), args);
    }
}
