// Stand-in for kotlinx.coroutines' IO dispatcher (DefaultIoScheduler) under its renamed name.
package dispatch;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class Dispatcher {
    private Dispatcher() {}

    public static final CoroutineDispatcher INSTANCE = Dispatchers.getIO();
}
