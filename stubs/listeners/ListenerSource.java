// Stand-in for an R8-renamed "add listener with executor" API (not identified): register(callback, executor).
package listeners;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

public interface ListenerSource {
    void register(Consumer<Object> callback, Executor executor);
}
