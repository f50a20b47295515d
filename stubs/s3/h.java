// Stand-in for kotlin.Pair (minified name); one class with core.Pair.
package s3;

public final class h<A, B> extends core.Pair<A, B> {
    public h(A first, B second) { super(first, second); }
}
