// Stand-in for kotlinx.coroutines.sync.Mutex under its renamed name: implements the real Mutex by handing every
// call on to a real one, so Kotlin's withLock works on it.
package sync;

import kotlinx.coroutines.selects.SelectClause2;
import kotlinx.coroutines.sync.MutexKt;

public class Mutex implements kotlinx.coroutines.sync.Mutex {
    public final kotlinx.coroutines.sync.Mutex real;

    public Mutex() { this(MutexKt.Mutex(false)); }

    public Mutex(kotlinx.coroutines.sync.Mutex real) { this.real = real; }

    @Override public boolean isLocked() { return real.isLocked(); }
    @Override public boolean tryLock(Object owner) { return real.tryLock(owner); }
    @Override public Object lock(Object owner, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) { return real.lock(owner, continuation); }
    @Override public SelectClause2<Object, kotlinx.coroutines.sync.Mutex> getOnLock() { return real.getOnLock(); }
    @Override public boolean holdsLock(Object owner) { return real.holdsLock(owner); }
    @Override public void unlock(Object owner) { real.unlock(owner); }

    @Override
    public String toString() { return real.toString(); }
}
