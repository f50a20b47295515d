// Stand-in for kotlin.collections.EmptyList (minified name): i = the empty list, handing on to the real one.
package t3;

import java.util.AbstractList;
import java.util.List;
import kotlin.collections.CollectionsKt;

@SuppressWarnings("rawtypes")
public final class t_2 extends AbstractList implements java.util.RandomAccess, java.io.Serializable {
    public static final t_2 i = new t_2();

    private final List<Object> real = CollectionsKt.emptyList();

    private t_2() {}

    @Override public int size() { return real.size(); }
    @Override public Object get(int index) { return real.get(index); }
    @Override public boolean equals(Object other) { return real.equals(other); }
    @Override public int hashCode() { return real.hashCode(); }
    @Override public String toString() { return real.toString(); }
}
