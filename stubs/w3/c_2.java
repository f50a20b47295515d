// Stand-in for kotlin.coroutines.Continuation (minified name); same type as continuations.Continuation.
package w3;

public interface c_2<T> extends continuations.Continuation<T> {
}
