/*
 * Packs several two-argument operations into one class, picked by the opcode given at construction
 * and dispatched in invoke. One branch fails a call's message object with a throwable; the rest
 * act as fold steps over coroutine context elements, where obj is the running accumulator and obj2
 * the next element. These steps join elements into text, merge an element into a context while
 * moving any continuation interceptor to the front, count elements, pick out u_2 elements, or
 * record u_2 elements and their saved values into an x_2 holder.
 */
package app.datastore;

import app.datastore.e1_2;
import ab.d_2;
import coroutines.CombinedContext;
import coroutines.ContinuationInterceptor;
import coroutines.CoroutineContext;
import coroutines.Element;
import coroutines.EmptyCoroutineContext;
import ee.c1_2;
import ee.o_2;
import functions.Function2;
import intrinsics.Intrinsics;
import je.u_2;
import je.x_2;
import stdlib.Unit;

import java.util.concurrent.CancellationException;

public final class FoldFunction implements Function2 {
    /**
     * Selects the branch in invoke; any value other than 0 to 8 runs the default branch.
     */
    public final int opcode;

    public FoldFunction(int i) {
        this.opcode = i;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.opcode) {
            case 0:
                CallContext msg = (CallContext) obj;
                Throwable th = (Throwable) obj2;
                Intrinsics.e(msg, "msg");
                c1_2 deferred = msg.messages;
                // A null cause is replaced with a CancellationException, so the value handed to
                // the message object is never null.
                if (th == null) {
                    th = new CancellationException("DataStore scope was cancelled before updateData could complete");
                }
                deferred.L(new o_2(th, false));
                return Unit.a;
            case 1:
                String acc = (String) obj;
                Element element = (Element) obj2;
                Intrinsics.e(acc, "acc");
                Intrinsics.e(element, "element");
                // No separator comes before the first element; e.g. folding elements A then B from
                // "" gives "A", then "A, B".
                return acc.length() == 0 ? element.toString() : acc + ", " + element;
            case 2:
                CoroutineContext acc2 = (CoroutineContext) obj;
                Element element2 = (Element) obj2;
                CoroutineContext result = element2;
                Intrinsics.e(acc2, "acc");
                Intrinsics.e(element2, "element");
                // When the remainder equals EmptyCoroutineContext, the element alone is returned.
                CoroutineContext removed = acc2.p(element2.getKey());
                EmptyCoroutineContext emptyCoroutineContext = EmptyCoroutineContext.i;
                if (removed != emptyCoroutineContext) {
                    d_2 interceptorKey = d_2.i;
                    ContinuationInterceptor element3 = (ContinuationInterceptor) removed.I(interceptorKey);
                    // With no interceptor in the remainder, the element is placed in front of the
                    // remainder.
                    if (element3 == null) {
                        result = new CombinedContext(element2, removed);
                    } else {
                        CoroutineContext removed2 = removed.p(interceptorKey);
                        // An interceptor found under d_2.i is moved to the front: e.g. if the
                        // remainder holds only that interceptor, the result is (interceptor,
                        // element), otherwise (interceptor, (element, rest)).
                        if (removed2 == emptyCoroutineContext) {
                            result = new CombinedContext(element3, element2);
                        } else {
                            result = new CombinedContext(element3, new CombinedContext(element2, removed2));
                        }
                    }
                }
                return result;
            case 3:
                Boolean bool = (Boolean) obj;
                bool.booleanValue();
                Element element9 = (Element) obj2;
                // Returns the accumulator unchanged whatever the element.
                return bool;
            case 4:
                CoroutineContext acc3 = (CoroutineContext) obj;
                Element element4 = (Element) obj2;
                return acc3.G(element4);
            case 5:
                CoroutineContext acc4 = (CoroutineContext) obj;
                Element element5 = (Element) obj2;
                return acc4.G(element5);
            case 6:
                int count = (Integer) obj;
                Element element10 = (Element) obj2;
                // Ignores the element and adds one, so a fold started at 0 yields the element
                // count.
                return count + 1;
            case 7:
                Element element6 = (Element) obj2;
                // Elements that are not u_2 leave the accumulator as it is.
                if (element6 instanceof u_2) {
                    Integer boxedCount = obj instanceof Integer ? (Integer) obj : null;
                    int countValue = boxedCount != null ? boxedCount : 1;
                    // A non-Integer accumulator counts as 1. E.g. accumulator 0 with a u_2 element
                    // gives the element itself, 2 gives 3, and a non-Integer gives 2.
                    obj = countValue == 0 ? element6 : Integer.valueOf(countValue + 1);
                }
                return obj;
            case 8:
                u_2 acc5 = (u_2) obj;
                Element element7 = (Element) obj2;
                // Keeps the first u_2 seen: once the accumulator is non-null, later elements are
                // ignored.
                return acc5 == null ? element7 instanceof u_2 ? (u_2) element7 : null : acc5;
            default:
                x_2 context = (x_2) obj;
                Element element8 = (Element) obj2;
                if (element8 instanceof u_2) {
                    u_2 threadElement = (u_2) element8;
                    Object contextValue = context.a;
                    Object oldState = threadElement.c(contextValue);
                    // The value from c and the element go into slot d of arrays b and c, then d
                    // moves on, keeping both arrays index-aligned; a full array raises
                    // ArrayIndexOutOfBoundsException.
                    context.b[context.d] = oldState;
                    u_2[] elements = context.c;
                    int index = context.d;
                    context.d = index + 1;
                    elements[index] = threadElement;
                }
                return context;
        }
    }
}
