// Stand-in for kotlin.jvm.internal.Ref.ObjectRef (minified name): i = element.
package G3;

public final class u_2<T> {
    public T i;

    @Override
    public String toString() { return String.valueOf(i); }
}
