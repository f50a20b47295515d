// Stand-in for kotlin.collections.builders.ListBuilder (minified name): holds the real list builder; a = size.
package u3;

import java.util.AbstractList;
import java.util.List;
import java.util.ListIterator;
import kotlin.collections.CollectionsKt;

public final class b_2<E> extends AbstractList<E> {
    /** The real builder from createListBuilder(); read-only once built. */
    public List<E> real;

    public b_2() { this(CollectionsKt.<E>createListBuilder()); }

    public b_2(List<E> real) { this.real = real; }

    /** getSize */
    public int a() { return real.size(); }

    @Override public int size() { return real.size(); }
    @Override public E get(int index) { return real.get(index); }
    @Override public E set(int index, E element) { return real.set(index, element); }
    @Override public void add(int index, E element) { real.add(index, element); }
    @Override public E remove(int index) { return real.remove(index); }

    @Override
    public ListIterator<E> listIterator(int index) { return new Q.v_2<>(real.listIterator(index)); }
}
