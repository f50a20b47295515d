/*
 * Saves the playback queue for an AudioService in the same way as AudioServiceStartCoroutine. g
 * builds a copy through h with the new continuation and runs m, and m rethrows a failed result
 * before calling PlaybackManager.instance.saveQueue.
 */
package app.focus;

import cn.taldenor.watch.AudioService;
import kotlin.ResultKt;
import kotlin.Unit;

public final class AudioServiceStopCoroutine extends y3.i_2 implements F3.e_2 {
    public final AudioService service;

    public AudioServiceStopCoroutine(AudioService service, w3.c_2 continuation) {
        super(2, continuation);
        this.service = service;
    }

    @Override
    public final Object g(Object scope, Object continuation) {
        return ((AudioServiceStopCoroutine) h(scope, (w3.c_2) continuation)).m(Unit.INSTANCE);
    }

    @Override
    public final w3.c_2 h(Object value, w3.c_2 continuation) {
        // h copies only the service, the single field this class has, so each run starts from a
        // new object.
        return new AudioServiceStopCoroutine(service, continuation);
    }

    @Override
    public final Object m(Object result) {
        ResultKt.throwOnFailure(result);
        PlaybackManager.instance.saveQueue(service);
        return Unit.INSTANCE;
    }
}
