// Stand-in for kotlinx.coroutines.Job (minified name): c = cancel(CancellationException).
package Q3;

public final class d0_2 extends coroutines.Job {
    public d0_2(kotlinx.coroutines.Job real) { super(real); }

    public void c(java.util.concurrent.CancellationException cause) { cancel(cause); }
}
