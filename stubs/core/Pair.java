// Stand-in for kotlin.Pair under its renamed name (the Java reads first/second as fields).
package core;

public class Pair<A, B> {
    public final A first;
    public final B second;

    public Pair(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public final A component1() { return first; }

    public final B component2() { return second; }

    /** The real kotlin.Pair with the same values. */
    public final kotlin.Pair<A, B> toPair() { return new kotlin.Pair<>(first, second); }

    @Override
    public boolean equals(Object other) {
        return other instanceof Pair && toPair().equals(((Pair<?, ?>) other).toPair());
    }

    @Override
    public int hashCode() { return toPair().hashCode(); }

    @Override
    public String toString() { return toPair().toString(); }
}
