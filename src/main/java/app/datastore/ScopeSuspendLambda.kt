/*
 * Holds two coroutine bodies picked by kind. Kind 0 awaits InputContinuation.finish for the owner
 * kept in scope. Kind 1 checks that a FileHandle is open, then runs a ScopeBlock through
 * withContext on the handle's file. invoke builds a fresh instance per call and starts it with a
 * successful Unit result. label is 0 on that run and 1 once the suspending call is made.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.datastore

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import storage.withContext

class ScopeSuspendLambda private constructor(
    val kind: Int,
    arity: Int,
    var scope: Any?,
    completion: Continuation<Any?>?
) : SuspendLambda(arity, completion), Function3<Any?, Any?, Any?, Any?> {

    var label = 0

    constructor(arity: Int, completion: Continuation<Any?>?) : this(1, arity, null, completion)

    constructor(owner: InputContinuation, completion: Continuation<Any?>?) : this(0, 3, owner, completion)

    @Suppress("unchecked_cast")
    override fun invoke(first: Any?, second: Any?, completion: Any?): Any? =
        if (kind == 0) {
            // Kind 0 ignores both arguments and reuses this instance's owner. Kind 1 below binds
            // the first as the FileHandle and ignores the second.
            ScopeSuspendLambda(scope as InputContinuation, completion as Continuation<Any?>?)
                .invokeSuspend(Result.success(Unit))
        } else {
            val lambda = ScopeSuspendLambda(3, completion as Continuation<Any?>?).apply { scope = first as FileHandle }
            lambda.invokeSuspend(Result.success(Unit))
        }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        if (kind == 0) {
            when (label) {
                0 -> {
                    result.getOrThrow()
                    val owner = scope as InputContinuation
                    label = 1
                    // The value finish returns is dropped. Kind 0 always ends with Unit, whether
                    // finish completes here or on resume.
                    val outcome = InputContinuation.finish(owner, this)
                    if (outcome == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }

                1 -> result.getOrThrow()
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            return Unit
        } else {
            when (label) {
                0 -> {
                    result.getOrThrow()
                    val handle = scope as FileHandle
                    label = 1
                    if (handle.closed.get()) {
                        throw IllegalStateException("This scope has already been closed.")
                    }
                    // withContext's value, or the suspension marker, is returned as it is. After a
                    // resume, the branch for label 1 returns the delivered value.
                    return withContext(handle.file, ScopeBlock(handle, null, 1), this)
                }

                1 -> return result.getOrThrow()
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
    }
}
