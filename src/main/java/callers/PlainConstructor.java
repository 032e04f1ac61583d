/*
 * Invokes a reflected constructor with the caller's arguments, in one of two shapes chosen by
 * kind. Both shapes first pass this caller and args to i6.e_2.g. Kind 0 feeds args and then a null
 * into a list builder and calls newInstance with the collected list. Any other kind calls
 * newInstance with a copy of args.
 */
package callers;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class PlainConstructor extends CallerBase {

    public final int kind;
    public PlainConstructor(Member member, Type type, Class cls, Type[] typeArr, int kind) {
        super(member, type, cls, typeArr);
        this.kind = kind;
    }

    @Override
    public final Object call(Object[] args) throws IllegalAccessException, InstantiationException, InvocationTargetException {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(args, "args");
                i6.e_2.g(this, args);
                Constructor constructor = (Constructor) this.member;
                // Order of adding sets parameter order: args first, then null, so the constructor
                // takes one parameter more than args holds, e.g. two args give three values.
                lb.a0_2 argsBuilder = new lb.a0_2(2);
                argsBuilder.b(args);
                argsBuilder.a(null);
                ArrayList arrayList = argsBuilder.i;
                return constructor.newInstance(arrayList.toArray(new Object[arrayList.size()]));
            default:
                Intrinsics.checkNotNullParameter(args, "args");
                i6.e_2.g(this, args);
                // Arrays.copyOf with the full length passes every supplied argument unchanged.
                return ((Constructor) this.member).newInstance(Arrays.copyOf(args, args.length));
        }
    }
}
