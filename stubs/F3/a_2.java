// Stands in for kotlin.jvm.functions.Function0 (a = invoke).
package F3;

@SuppressWarnings("rawtypes")
public interface a_2 extends kotlin.jvm.functions.Function0 {
    default Object a() { return invoke(); }

    @Override
    default Object invoke() { return a(); }
}
