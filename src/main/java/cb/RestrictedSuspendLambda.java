/*
 * Restricted continuation that reports a fixed arity of 2 through c(). Its toString defers to the
 * superclass when i is set and otherwise renders through x_2.a.h.
 */
package cb;

import lb.x_2;

public abstract class RestrictedSuspendLambda extends RestrictedContinuationImpl implements lb.g_2 {
    public final int j = 2;

    public RestrictedSuspendLambda(ab.c_2 continuation) {
        super(continuation);
    }

    @Override // lb.g_2
    public final int c() {
        return this.j;
    }

    public final String toString() {
        if (this.i != null) {
            return super.toString();
        }
        String strRenderLambdaToString = x_2.a.h(this);
        lb.j_2.d(strRenderLambdaToString, "renderLambdaToString(...)");
        return strRenderLambdaToString;
    }
}
