/*
 * The Java form of a Kotlin suspend function: load takes the key and the caller's Continuation.
 */
package app.focus;

import kotlin.coroutines.Continuation;

/**
 * The repository whose suspending load(key) LoadStateContinuation re-enters. The tree names only this call,
 * and holds no implementation of it.
 */
public interface Repository {
    Object load(Object key, Continuation continuation);
}
