/*
 * Saved state for resuming UrlDao.process: it keeps an int, the dao, an iterator, the last result
 * and a state label between suspensions, and each resumption re-enters process with this object.
 */
package urldata;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the suspended state of UrlDao.process between resumptions.
 */
public final class UrlDaoSuspendContinuation extends ContinuationImpl {

    public int I$0;

    public UrlDao L$0;

    public Iterator L$1;

    public Object result;

    public final UrlDao this$0;

    public int label;

    public UrlDaoSuspendContinuation(UrlDao urlDao, Continuation continuationImpl) {
        super(continuationImpl);
        this.this$0 = urlDao;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label tells process that it is being resumed with this
        // continuation rather than called fresh.
        this.label |= Integer.MIN_VALUE;
        return UrlDao.process(this.this$0, null, this);
    }
}
