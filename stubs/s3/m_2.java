// Stand-in for kotlin.Triple (minified name).
package s3;

public final class m_2<A, B, C> {
    public final A first;
    public final B second;
    public final C third;

    public m_2(A first, B second, C third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public A component1() { return first; }

    public B component2() { return second; }

    public C component3() { return third; }

    /** The real kotlin.Triple with the same values. */
    public kotlin.Triple<A, B, C> toTriple() { return new kotlin.Triple<>(first, second, third); }

    @Override
    public boolean equals(Object other) {
        return other instanceof m_2 && toTriple().equals(((m_2<?, ?, ?>) other).toTriple());
    }

    @Override
    public int hashCode() { return toTriple().hashCode(); }

    @Override
    public String toString() { return toTriple().toString(); }
}
