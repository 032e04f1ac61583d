/*
 * Runs the reads and writes of the `url` table through Room's connection-based helpers. Single-row
 * writes hand DBUtil.performSuspending either a UrlWriteAdapter (insert passes kind 1, update
 * passes kind 0) or a lambda. performSuspending then returns Unit or the suspended marker to the
 * caller's Continuation. The list delete runs process, a state machine driven by
 * UrlDaoSuspendContinuation, inside performInTransactionSuspending, and process calls the
 * single-row delete for each url. getAll watches the `url` table through FlowUtil.
 */
package urldata;


import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;

import app.datastore.MappingFunction;

/**
 * The DAO of the `url` table. Writes and one-shot reads are suspend functions (trailing
 * Continuation, result or COROUTINE_SUSPENDED); getAll is a Flow that re-emits after each write.
 */
public final class UrlDao {

    public final RoomDatabase database;

    public UrlDao(RoomDatabase database) {
        this.database = database;
    }

    /** All rows, mapped by the generated `SELECT * FROM url` lambda (MappingFunction's default kind). */
    @SuppressWarnings("unchecked")
    public Flow<List<URLDb>> getAll() {
        // The array names the tables whose changes re-run the query; false asks for no transaction
        // around each run.
        return FlowUtil.createFlow(this.database, false, new String[]{"url"}, new MappingFunction(19));
    }

    public Object insert(URLDb url, Continuation<? super Unit> continuation) {
        // false and true ask for a connection that is not read-only and a transaction around the
        // write.
        return DBUtil.performSuspending(this.database, false, true, new UrlWriteAdapter(this, url, 1), continuation);
    }

    public Object update(URLDb url, Continuation<? super Unit> continuation) {
        return DBUtil.performSuspending(this.database, false, true, new UrlWriteAdapter(this, url, 0), continuation);
    }

    public Object update(List<URLDb> urls, Continuation<? super Unit> continuation) {
        // Every url goes through the same kind-0 adapter on the one connection of this call. An
        // empty list writes nothing and still returns Unit.
        return DBUtil.performSuspending(this.database, false, true, (Function1<SQLiteConnection, Unit>) connection -> {
            for (URLDb url : urls) {
                new UrlWriteAdapter(this, url, 0).invoke(connection);
            }
            return Unit.INSTANCE;
        }, continuation);
    }

    public Object delete(URLDb url, Continuation<? super Unit> continuation) {
        return DBUtil.performSuspending(this.database, false, true, (Function1<SQLiteConnection, Unit>) connection -> {
            // try-with-resources closes the statement even when step throws. Rows match only on
            // shortURL, so a shortURL with no stored row deletes nothing.
            try (SQLiteStatement statement = connection.prepare("DELETE FROM url WHERE shortURL = ?")) {
                statement.bindText(1, url.getShortURL());
                statement.step();
            }
            return Unit.INSTANCE;
        }, continuation);
    }

    /** Deletes the urls one by one, all in one transaction. */
    public Object delete(List<URLDb> urls, Continuation<? super Unit> continuation) {
        return DBUtil.performInTransactionSuspending(this.database, (Function1<Continuation<? super Unit>, Object>) inner -> process(this, urls, inner), continuation);
    }

    /**
     * The suspending loop of delete(List): deletes each url in turn. Its state (dao, iterator,
     * label) lives in UrlDaoSuspendContinuation, which calls back here with urls == null on resume.
     */
    public static Object process(UrlDao dao, List<URLDb> urls, Continuation continuation) {
        UrlDaoSuspendContinuation state;
        // A label with the Integer.MIN_VALUE bit set is this call's own state coming back. The bit
        // is removed, so a label of MIN_VALUE + 1 reads as 1. Any other continuation, such as the
        // caller's on the first call, gets a fresh state.
        if (continuation instanceof UrlDaoSuspendContinuation && (((UrlDaoSuspendContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            state = (UrlDaoSuspendContinuation) continuation;
            state.label -= Integer.MIN_VALUE;
        } else {
            state = new UrlDaoSuspendContinuation(dao, continuation);
        }
        Iterator iterator;
        switch (state.label) {
            case 0:
                // Case 0 is the first entry and the only place urls is read, which is why a
                // resumed call can pass null.
                ResultKt.throwOnFailure(state.result);
                iterator = urls.iterator();
                break;
            case 1:
                ResultKt.throwOnFailure(state.result);
                // Case 1 follows a delete that suspended: dao and iterator come back from the
                // state, and the loop goes on with the next url.
                dao = state.L$0;
                iterator = state.L$1;
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        while (iterator.hasNext()) {
            state.L$0 = dao;
            state.L$1 = iterator;
            // The fields and the label are saved before each delete, because that call may suspend
            // and the loop must restart from this iterator.
            state.label = 1;
            // The state is the delete's continuation, so a suspended delete resumes process rather
            // than the caller.
            if (dao.delete((URLDb) iterator.next(), state) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
        }
        return Unit.INSTANCE;
    }
}
