// Stands in for the launcher ActivityResultRegistry.register returns: a = the registry, b = the key, c = the contract.
package g;

import androidx.activity.result.ActivityResultRegistry;

public final class d_2 {
    public final Object real;
    public final d.k_2 a;
    public final String b;
    public final androidx.lifecycle.a0_2 c;

    public d_2(Object launcher) {
        this.real = launcher;
        this.a = new d.k_2((ActivityResultRegistry) e.h.field(launcher, "this$0"));
        this.b = (String) e.h.field(launcher, "$key");
        this.c = new androidx.lifecycle.a0_2(e.h.field(launcher, "$contract"));
    }
}
