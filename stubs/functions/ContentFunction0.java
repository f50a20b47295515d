// Stands in for kotlin.jvm.functions.Function0 (readable name of F3.a_2).
package functions;

public interface ContentFunction0 extends F3.a_2 {
}
