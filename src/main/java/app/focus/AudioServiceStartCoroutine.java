/*
 * Wraps a single save of the playback queue for an AudioService. g builds a fresh instance through
 * h with the given continuation and runs m on it. m rethrows a failed result before handing the
 * service to PlaybackManager.instance.saveQueue.
 */
package app.focus;

import cn.taldenor.watch.AudioService;
import kotlin.ResultKt;
import kotlin.Unit;

public final class AudioServiceStartCoroutine extends y3.i_2 implements F3.e_2 {
    public final AudioService service;

    public AudioServiceStartCoroutine(AudioService service, w3.c_2 continuation) {
        super(2, continuation);
        this.service = service;
    }

    @Override
    public final Object g(Object scope, Object continuation) {
        return ((AudioServiceStartCoroutine) h(scope, (w3.c_2) continuation)).m(Unit.INSTANCE);
    }

    @Override
    public final w3.c_2 h(Object value, w3.c_2 continuation) {
        return new AudioServiceStartCoroutine(service, continuation);
    }

    @Override
    public final Object m(Object result) {
        // throwOnFailure ends the run with the stored failure, so saveQueue is reached only for a
        // successful result.
        ResultKt.throwOnFailure(result);
        PlaybackManager.instance.saveQueue(service);
        return Unit.INSTANCE;
    }
}
