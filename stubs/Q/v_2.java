// Stand-in for kotlin.collections.builders.ListBuilder's list iterator (minified name): hands on to the real one.
package Q;

import java.util.ListIterator;

public final class v_2<E> implements ListIterator<E> {
    public final ListIterator<E> real;

    public v_2(ListIterator<E> real) { this.real = real; }

    @Override public boolean hasNext() { return real.hasNext(); }
    @Override public E next() { return real.next(); }
    @Override public boolean hasPrevious() { return real.hasPrevious(); }
    @Override public E previous() { return real.previous(); }
    @Override public int nextIndex() { return real.nextIndex(); }
    @Override public int previousIndex() { return real.previousIndex(); }
    @Override public void remove() { real.remove(); }
    @Override public void set(E e) { real.set(e); }
    @Override public void add(E e) { real.add(e); }
}
