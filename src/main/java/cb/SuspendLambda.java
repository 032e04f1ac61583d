/*
 * Continuation that reports the arity passed to its constructor through c(). Its toString defers
 * to the superclass when i is set and otherwise renders through x_2.a.h.
 */
package cb;

import lb.x_2;

public abstract class SuspendLambda extends ContinuationImpl implements lb.g_2 {
    public final int l;

    public SuspendLambda(int arity, ab.c_2 continuation) {
        super(continuation);
        this.l = arity;
    }

    @Override // lb.g_2
    public final int c() {
        return this.l;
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
