// Stand-in for lifecycle-runtime-ktx's flowWithLifecycle collector (a package-private lambda class): called members only.
package androidx.lifecycle;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.flow.FlowCollector;

/** Sends every collected value to the producer. */
public final class j_2 implements FlowCollector<Object> {
    private final ProducerScope<Object> producer;

    public j_2(ProducerScope<Object> producer) {
        this.producer = producer;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        return producer.send(value, continuation);
    }
}
