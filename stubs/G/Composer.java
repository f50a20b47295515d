// Stands in for R8's androidx.compose.runtime.ComposerImpl (readable name): the real Composer by delegation, plus the short names.
package G;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.CancellationHandle;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ControlledComposition;
import androidx.compose.runtime.MovableContent;
import androidx.compose.runtime.MovableContentStateReference;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScope;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.tooling.CompositionData;
import java.util.List;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import stubs.Adapt;
import stubs.Wrapped;

public class Composer implements androidx.compose.runtime.Composer, Wrapped {
    public final androidx.compose.runtime.Composer d;
    /** compoundKeyHash of the real composer, as of the last call made through this object. */
    public int P;
    /** inserting of the real composer, as of the last call made through this object. */
    public boolean O_3;

    public Composer(androidx.compose.runtime.Composer real) {
        this.d = real instanceof Composer ? ((Composer) real).d : real;
        sync();
    }

    public final void sync() {
        P = d.getCompoundKeyHash();
        O_3 = d.getInserting();
    }

    @Override public Object unwrap() { return d; }
    @Override public boolean equals(Object o) { return o instanceof Composer ? d == ((Composer) o).d : d == o; }
    @Override public int hashCode() { return d.hashCode(); }

    // Short names.
    public final boolean x() { return d.getSkipping(); }
    public final void N() { d.skipToGroupEnd(); sync(); }
    public final void S(int key) { d.startReplaceGroup(key); sync(); }
    public final void p(boolean isNode) { if (isNode) d.endNode(); else d.endReplaceGroup(); sync(); }
    public final boolean i(Object v) { if (v instanceof e.h) ((e.h) v).refresh(); return d.changedInstance(Adapt.out(v)); }
    public final boolean g(Object v) { return d.changed(Adapt.out(v)); }
    public final boolean h(boolean v) { return d.changed(v); }
    public final boolean d(float v) { return d.changed(v); }
    public final boolean e(int v) { return d.changed(v); }
    public final boolean f(long v) { return d.changed(v); }
    /**
     * When the wrapped composer has no remembered value, this gives G.k_2.a rather than the
     * library's Composer.Empty marker, which ComposerImpl.rememberedValue returns; the
     * rememberedValue override below still gives the library marker.
     */
    public final Object H() { Object v = d.rememberedValue(); return v == androidx.compose.runtime.Composer.Companion.getEmpty() ? k_2.a : v; }
    public final void c0(Object v) { d.updateRememberedValue(v); }
    public final Object k(Object local) { return Adapt.in(d.consume((CompositionLocal) Adapt.out(local))); }
    public final j0_2 m() { return new j0_2(d.getCurrentCompositionLocalMap()); }
    public final void V() { d.startReusableNode(); sync(); }
    @SuppressWarnings("unchecked")
    public final void l(Object factory) { d.createNode((Function0) Adapt.out(factory)); sync(); }
    public final void f0() { d.useNode(); sync(); }

    // androidx.compose.runtime.Composer, handed on.
    @Override public Applier<?> getApplier() { return d.getApplier(); }
    @Override public boolean getInserting() { return d.getInserting(); }
    @Override public boolean getSkipping() { return d.getSkipping(); }
    @Override public boolean getDefaultsInvalid() { return d.getDefaultsInvalid(); }
    @Override public RecomposeScope getRecomposeScope() { return d.getRecomposeScope(); }
    @Override public Object getRecomposeScopeIdentity() { return d.getRecomposeScopeIdentity(); }
    @Override public int getCompoundKeyHash() { return d.getCompoundKeyHash(); }
    @Override public long getCompositeKeyHashCode() { return d.getCompositeKeyHashCode(); }
    @Override public void startReplaceableGroup(int key) { d.startReplaceableGroup(key); sync(); }
    @Override public void endReplaceableGroup() { d.endReplaceableGroup(); sync(); }
    @Override public void startReplaceGroup(int key) { d.startReplaceGroup(key); sync(); }
    @Override public void endReplaceGroup() { d.endReplaceGroup(); sync(); }
    @Override public void startMovableGroup(int key, Object dataKey) { d.startMovableGroup(key, dataKey); sync(); }
    @Override public void endMovableGroup() { d.endMovableGroup(); sync(); }
    @Override public void startDefaults() { d.startDefaults(); sync(); }
    @Override public void endDefaults() { d.endDefaults(); sync(); }
    /**
     * This returns the wrapped composer d, not this object, whereas ComposerImpl.startRestartGroup
     * returns the composer it was called on; calls made later on the result do not run sync().
     */
    @Override public androidx.compose.runtime.Composer startRestartGroup(int key) { androidx.compose.runtime.Composer c = d.startRestartGroup(key); sync(); return c; }
    @Override public ScopeUpdateScope endRestartGroup() { ScopeUpdateScope s = d.endRestartGroup(); sync(); return s; }
    @Override public void insertMovableContent(MovableContent<?> value, Object parameter) { d.insertMovableContent(value, parameter); sync(); }
    @Override public void insertMovableContentReferences(List<Pair<MovableContentStateReference, MovableContentStateReference>> references) { d.insertMovableContentReferences(references); sync(); }
    @Override public void sourceInformation(String sourceInformation) { d.sourceInformation(sourceInformation); }
    @Override public void sourceInformationMarkerStart(int key, String sourceInformation) { d.sourceInformationMarkerStart(key, sourceInformation); }
    @Override public void sourceInformationMarkerEnd() { d.sourceInformationMarkerEnd(); }
    @Override public void skipToGroupEnd() { d.skipToGroupEnd(); sync(); }
    @Override public void deactivateToEndGroup(boolean changed) { d.deactivateToEndGroup(changed); sync(); }
    @Override public void skipCurrentGroup() { d.skipCurrentGroup(); sync(); }
    @Override public void startNode() { d.startNode(); sync(); }
    @Override public void startReusableNode() { d.startReusableNode(); sync(); }
    @Override public <T> void createNode(Function0<? extends T> factory) { d.createNode(factory); sync(); }
    @Override public void useNode() { d.useNode(); sync(); }
    @Override public void endNode() { d.endNode(); sync(); }
    @Override public void startReusableGroup(int key, Object dataKey) { d.startReusableGroup(key, dataKey); sync(); }
    @Override public void endReusableGroup() { d.endReusableGroup(); sync(); }
    @Override public void disableReusing() { d.disableReusing(); }
    @Override public void enableReusing() { d.enableReusing(); }
    @Override public int getCurrentMarker() { return d.getCurrentMarker(); }
    @Override public void endToMarker(int marker) { d.endToMarker(marker); sync(); }
    @Override public <V, T> void apply(V value, Function2<? super T, ? super V, Unit> block) { d.apply(value, block); }
    @Override public Object joinKey(Object left, Object right) { return d.joinKey(left, right); }
    @Override public Object rememberedValue() { return d.rememberedValue(); }
    @Override public void updateRememberedValue(Object value) { d.updateRememberedValue(value); }
    @Override public boolean changed(Object value) { return d.changed(value); }
    @Override public boolean changed(boolean value) { return d.changed(value); }
    @Override public boolean changed(char value) { return d.changed(value); }
    @Override public boolean changed(byte value) { return d.changed(value); }
    @Override public boolean changed(short value) { return d.changed(value); }
    @Override public boolean changed(int value) { return d.changed(value); }
    @Override public boolean changed(float value) { return d.changed(value); }
    @Override public boolean changed(long value) { return d.changed(value); }
    @Override public boolean changed(double value) { return d.changed(value); }
    @Override public boolean changedInstance(Object value) { return d.changedInstance(value); }
    @Override public void recordUsed(RecomposeScope scope) { d.recordUsed(scope); }
    @Override public boolean shouldExecute(boolean parametersChanged, int flags) { return d.shouldExecute(parametersChanged, flags); }
    @Override public void recordSideEffect(Function0<Unit> effect) { d.recordSideEffect(effect); }
    @Override public CompositionLocalMap getCurrentCompositionLocalMap() { return d.getCurrentCompositionLocalMap(); }
    @Override public <T> T consume(CompositionLocal<T> key) { return d.consume(key); }
    @Override public void startProviders(ProvidedValue<?>[] values) { d.startProviders(values); sync(); }
    @Override public void endProviders() { d.endProviders(); sync(); }
    @Override public void startProvider(ProvidedValue<?> value) { d.startProvider(value); sync(); }
    @Override public void endProvider() { d.endProvider(); sync(); }
    @Override public CompositionData getCompositionData() { return d.getCompositionData(); }
    @Override public void collectParameterInformation() { d.collectParameterInformation(); }
    @Override public CancellationHandle scheduleFrameEndCallback(Function0<Unit> action) { return d.scheduleFrameEndCallback(action); }
    @Override public CompositionContext buildContext() { return d.buildContext(); }
    @Override public CoroutineContext getApplyCoroutineContext() { return d.getApplyCoroutineContext(); }
    @Override public ControlledComposition getComposition() { return d.getComposition(); }
    @Override public void disableSourceInformation() { d.disableSourceInformation(); }
}
