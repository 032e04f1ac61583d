/*
 * Suspend lambda whose body only rethrows a failed Result and returns an empty string. invoke
 * builds a fresh instance around the given continuation, runs that body once with Unit, discards
 * what it returns and returns the empty string itself.
 */
package app.about;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class AboutCoroutine extends SuspendLambda implements Function1<Object, Object> {

    public AboutCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object continuation) {
        Continuation completion = (Continuation) continuation;
        new AboutCoroutine(1, completion).invokeSuspend(Unit.INSTANCE);
        return "";
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        return "";
    }
}
