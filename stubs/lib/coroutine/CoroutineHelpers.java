// Stand-in for kotlinx-coroutines helpers (JobKt / CoroutineScopeKt / DelayKt facades, internal CancellableContinuationImpl members): called members only.
package coroutine;

import channel.Segment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.JobKt;

public final class CoroutineHelpers {
    public static void ensureActive(CoroutineContext context) {
        JobKt.ensureActive(context);
    }

    public static boolean isActive(CoroutineScope scope) {
        return CoroutineScopeKt.isActive(scope);
    }

    public static Object delay(long timeMillis, Continuation<? super kotlin.Unit> continuation) {
        return DelayKt.delay(timeMillis, continuation);
    }

    /**
     * Ignores continuation; kotlinx ties the CancellableContinuationImpl to it, so resuming
     * resumes that coroutine, whereas Waiter only stores the value.
     */
    public static Waiter cancellableOf(Continuation<?> continuation) {
        return new Waiter();
    }

    /** A receiver parked in a channel cell; holds the value it was resumed with. */
    public static final class Waiter {
        private Object result = IntrinsicsKt.getCOROUTINE_SUSPENDED();

        public void invokeOnCancellation(Segment segment, int index) {
        }

        public void resumeWith(Object result) {
            this.result = result;
        }

        public void resume(Object value, Object onCancellation) {
            this.result = value;
        }

        public void releaseClaimedReusable() {
        }

        public Object getResult() {
            return result;
        }
    }
}
