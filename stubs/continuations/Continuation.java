// Stand-in for kotlin.coroutines.Continuation under its renamed name: the real interface, seen under this name.
package continuations;

public interface Continuation<T> extends kotlin.coroutines.Continuation<T> {
    /** A real continuation seen under the renamed names (itself when it already is one). */
    @SuppressWarnings("unchecked")
    static w3.c_2<Object> of(Object continuation) {
        return (w3.c_2<Object>) coroutines.CoroutineView.of(continuation);
    }
}
