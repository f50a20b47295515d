// Stands in for the boxed androidx.compose.ui.text.style.TextAlign (ctor takes its int value; 3 = Center).
package L0;

import stubs.Mh;

public final class k_2 extends stubs.Holder {
    public k_2(int value) { super(Mh.call("androidx.compose.ui.text.style.TextAlign", "box-impl", value)); }
}
