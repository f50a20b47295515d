// Stand-in for kotlinx.coroutines.sync.Mutex (minified name); one class with sync.Mutex.
package Y3;

public class a_2 extends sync.Mutex {
    public a_2() { super(); }

    public a_2(kotlinx.coroutines.sync.Mutex real) { super(real); }
}
