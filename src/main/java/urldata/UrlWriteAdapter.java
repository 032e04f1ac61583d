/*
 * Writes one URLDb row through a given SQLite connection, as a Kotlin one-argument function that
 * returns Unit. Kind 0 prepares an UPDATE keyed by shortURL and binds the entity through
 * EntityUpdateBinder; any other kind prepares INSERT OR REPLACE and binds through
 * EntityInsertBinder. Each path steps the statement once and closes it whether binding and
 * stepping succeed or throw.
 */
package urldata;

import androidx.room.util.SQLiteConnectionUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jdk7.AutoCloseableKt;
import kotlin.jvm.internal.Intrinsics;

import urlinsert.EntityInsertBinder;

import urlupdate.EntityUpdateBinder;

public final class UrlWriteAdapter implements Function1 {

    // 0 updates the stored row, any other value inserts or replaces it.
    public final int kind;
    public final URLDb entity;
    public UrlWriteAdapter(UrlDao urlDao, URLDb urlDb, int kind) {
        this.kind = kind;
        this.entity = urlDb;
    }

    @Override
    public final Object invoke(Object connection) {
        switch (this.kind) {
            case 0:
                androidx.sqlite.SQLiteConnection _connection = (androidx.sqlite.SQLiteConnection) connection;
                Intrinsics.checkNotNullParameter(_connection, "_connection");
                // Nine placeholders: the eight column values, then a ninth bound value for the
                // WHERE key; OR ABORT stops the statement on a constraint conflict.
                androidx.sqlite.SQLiteStatement _stmt = _connection.prepare("UPDATE OR ABORT `url` SET `shortURL` = ?,`longURL` = ?,`shortURLProvider` = ?,`qr` = ?,`favorite` = ?,`title` = ?,`description` = ?,`added` = ? WHERE `shortURL` = ?");
                try {
                    EntityUpdateBinder.bind(_stmt, this.entity);
                    _stmt.step();
                } catch (Throwable th) {
                    try {
                        throw th;
                    } finally {
                        AutoCloseableKt.closeFinally(_stmt, th);
                    }
                }
                // On the success path the statement is closed with no pending error.
                AutoCloseableKt.closeFinally(_stmt, null);
                SQLiteConnectionUtil.getTotalChangedRows(_connection);
                return Unit.INSTANCE;
            default:
                androidx.sqlite.SQLiteConnection _connection2 = (androidx.sqlite.SQLiteConnection) connection;
                Intrinsics.checkNotNullParameter(_connection2, "_connection");
                // INSERT OR REPLACE overwrites an existing row with the same shortURL primary key
                // instead of failing.
                androidx.sqlite.SQLiteStatement _stmt2 = _connection2.prepare("INSERT OR REPLACE INTO `url` (`shortURL`,`longURL`,`shortURLProvider`,`qr`,`favorite`,`title`,`description`,`added`) VALUES (?,?,?,?,?,?,?,?)");
                try {
                    EntityInsertBinder.bind(_stmt2, this.entity);
                    _stmt2.step();
                } catch (Throwable th) {
                    try {
                        throw th;
                    } finally {
                        AutoCloseableKt.closeFinally(_stmt2, th);
                    }
                }
                AutoCloseableKt.closeFinally(_stmt2, null);
                return Unit.INSTANCE;
        }
    }
}
