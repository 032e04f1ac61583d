/*
 * Invokes a reflected constructor with a stored receiver placed ahead of the caller's arguments,
 * so callers never pass it themselves. The parameter types given to the base class come from
 * parameterTypes, which runs inside the super call before kind or receiver are stored. At call
 * time both kinds first pass this caller and args to i6.e_2.g. Kind 0 then builds the receiver,
 * args and a trailing null; other kinds build the receiver followed by args.
 */
package callers;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Type;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ReceiverConstructor extends CallerBase implements BoundCaller {

    public final int kind;
    public final Object receiver;
    public ReceiverConstructor(Constructor constructor, Object receiver, int kind) {
        // The declaring class serves as the return type; parameterTypes must be static because it
        // runs before this.kind is assigned.
        super(constructor, constructor.getDeclaringClass(), null, parameterTypes(constructor, kind));
        this.kind = kind;
        this.receiver = receiver;
    }

    // Kind 1 exposes every parameter type; otherwise the first and the last one are left out.
    private static Type[] parameterTypes(Constructor constructor, int kind) {
        Type[] genericParameterTypes = constructor.getGenericParameterTypes();
        Intrinsics.checkNotNullExpressionValue(genericParameterTypes, "getGenericParameterTypes(...)");
        if (kind == 1) {
            return genericParameterTypes;
        }
        // A constructor with two or fewer generic parameter types exposes none, since both leading
        // and trailing slots are removed.
        return genericParameterTypes.length <= 2 ? new Type[0] : (Type[]) xa.h.p0(genericParameterTypes, 1, genericParameterTypes.length - 1);
    }

    @Override
    public final Object call(Object[] args) throws IllegalAccessException, InstantiationException, InvocationTargetException {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(args, "args");
                i6.e_2.g(this, args);
                Constructor constructor = (Constructor) this.member;
                // Adding order is the constructor's parameter order: receiver, then args, then
                // null, giving args.length + 2 values.
                lb.a0_2 argsBuilder = new lb.a0_2(3);
                argsBuilder.a(this.receiver);
                argsBuilder.b(args);
                argsBuilder.a(null);
                ArrayList arrayList = argsBuilder.i;
                return constructor.newInstance(arrayList.toArray(new Object[arrayList.size()]));
            default:
                Intrinsics.checkNotNullParameter(args, "args");
                i6.e_2.g(this, args);
                Constructor constructor2 = (Constructor) this.member;
                // Without the trailing null this kind gives args.length + 1 values.
                lb.a0_2 argsBuilder2 = new lb.a0_2(2);
                argsBuilder2.a(this.receiver);
                argsBuilder2.b(args);
                ArrayList arrayList2 = argsBuilder2.i;
                return constructor2.newInstance(arrayList2.toArray(new Object[arrayList2.size()]));
        }
    }
}
