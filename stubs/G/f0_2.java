// Stands in for androidx.compose.runtime.SnapshotMutableStateImpl (a mutableStateOf state).
package G;

import androidx.compose.runtime.MutableState;

public class f0_2<T> extends X_2<T> {
    public f0_2(MutableState<T> real) { super(real); }
}
