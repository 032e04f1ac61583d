/*
 * Placeholder declaration that reports no member and a void return type and rejects every call
 * with UnsupportedOperationException; one shared INSTANCE is used.
 */
package callers;

import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class VoidCallable implements CallableDeclaration {
    public static final VoidCallable INSTANCE = new VoidCallable();

    @Override
    public final List getParameters() {
        return xa.q_2.i;
    }

    @Override
    public final Member getMember() {
        return null;
    }

    @Override
    public final Object call(Object[] args) {
        // A null args array fails this check before the unsupported-operation error is thrown.
        Intrinsics.checkNotNullParameter(args, "args");
        throw new UnsupportedOperationException("call/callBy are not supported for this declaration.");
    }

    @Override
    public final Type getReturnType() {
        // Void.TYPE is the primitive void class, not the boxed Void class.
        Class TYPE = Void.TYPE;
        Intrinsics.checkNotNullExpressionValue(TYPE, "TYPE");
        return TYPE;
    }
}
