// Stands in for R8's androidx.compose.runtime.ComposerImpl (minified name; the body is G.Composer).
package G;

public class o_2 extends Composer {
    public o_2(androidx.compose.runtime.Composer real) { super(real); }
}
