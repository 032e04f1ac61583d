/*
 * Wraps a single read from a DataSource as a one-argument suspend lambda. invoke makes a fresh
 * instance per call and starts it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.datastore

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class SuspendInvoker(
    val source: DataSource,
    completion: Continuation<Any?>?
) : SuspendLambda(1, completion), Function1<Any?, Any?> {

    var label = 0

    @Suppress("unchecked_cast")
    override fun invoke(completion: Any?): Any? =
        SuspendInvoker(source, completion as Continuation<Any?>?).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                // label moves to 1 before read, so if read suspends, the resume lands in the
                // branch that returns the delivered value or rethrows its failure.
                label = 1
                val value = source.read(this)
                if (value == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                return value
            }

            1 -> return result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
