// Stand-in for kotlinx.coroutines.sync.Mutex (second minified name); one class with sync.Mutex.
package Y3;

public final class d_2 extends a_2 {
    public d_2() { super(); }

    public d_2(kotlinx.coroutines.sync.Mutex real) { super(real); }
}
