// Stand-in for kotlinx.coroutines.flow.StateFlowImpl under its renamed name: implements the real MutableStateFlow by
// handing every call on to a real one, so Kotlin code can keep collecting it. updateState(null, v) = value = v.
package flow;

import java.util.List;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public class StateHolder<T> implements MutableStateFlow<T> {
    public final MutableStateFlow<T> real;

    public StateHolder(T initial) { this(StateFlowKt.MutableStateFlow(initial)); }

    public StateHolder(MutableStateFlow<T> real) { this.real = real; }

    /** The private StateFlowImpl.updateState(expected, value); the Java only ever passes expected = null. */
    public final boolean updateState(Object expected, T value) {
        if (expected == null) {
            real.setValue(value);
            return true;
        }
        @SuppressWarnings("unchecked") T expectedValue = (T) expected;
        return real.compareAndSet(expectedValue, value);
    }

    @Override public T getValue() { return real.getValue(); }
    @Override public void setValue(T value) { real.setValue(value); }
    @Override public boolean compareAndSet(T expect, T update) { return real.compareAndSet(expect, update); }
    @Override public List<T> getReplayCache() { return real.getReplayCache(); }
    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override public Object collect(FlowCollector collector, kotlin.coroutines.Continuation continuation) { return real.collect(collector, continuation); }
    @Override public Object emit(T value, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) { return real.emit(value, continuation); }
    @Override public boolean tryEmit(T value) { return real.tryEmit(value); }
    @Override public StateFlow<Integer> getSubscriptionCount() { return real.getSubscriptionCount(); }
    @SuppressWarnings("deprecation")
    @Override public void resetReplayCache() { real.resetReplayCache(); }

    @Override
    public String toString() { return real.toString(); }
}
