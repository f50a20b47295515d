// Stand-in for kotlinx.coroutines.flow.StateFlowImpl (minified name): k = updateState, i = compareAndSet.
package T3;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class O_2<T> extends flow.StateHolder<T> {
    public O_2(T initial) { super(initial); }

    public O_2(MutableStateFlow<T> real) { super(real); }

    public boolean k(Object expected, T value) { return updateState(expected, value); }

    public boolean i(T expect, T update) { return compareAndSet(expect, update); }
}
