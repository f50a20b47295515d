// Stand-in for kotlin.Unit (minified name); a = Unit.INSTANCE.
package s3;

public final class o_2 extends core.Unit {
    public static final o_2 a = new o_2();

    private o_2() {}
}
