package urldata;

import a.a_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import rb.e0_2;

import urlinsert.EntityInsertBinder;

import urlupdate.EntityUpdateBinder;

/**
 * Runs one write of the entity on a given connection; kind chooses update or insert.
 */
public final class UrlWriteAdapter implements Function1 {

    // 0 updates the stored row, any other value inserts or replaces it.
    public final int kind;
    public final SettingsValue entity;
    public UrlWriteAdapter(SettingsCodec settingsCodec, SettingsValue settingsValueField, int kind) {
        this.kind = kind;
        this.entity = settingsValueField;
    }

    @Override
    public final Object invoke(Object connection) {
        switch (this.kind) {
            case 0:
                w3.a_2 _connection = (w3.a_2) connection;
                Intrinsics.checkNotNullParameter(_connection, "_connection");
                // UPDATE OR ABORT leaves the table unchanged when a constraint fails; the last
                // placeholder is the shortURL the WHERE clause matches.
                w3.c_2 _stmt = _connection.J("UPDATE OR ABORT `url` SET `shortURL` = ?,`longURL` = ?,`shortURLProvider` = ?,`qr` = ?,`favorite` = ?,`title` = ?,`description` = ?,`added` = ? WHERE `shortURL` = ?");
                try {
                    EntityUpdateBinder.bind(_stmt, this.entity);
                    _stmt.F();
                } catch (Throwable th) {
                    try {
                        throw th;
                    } finally {
                        e0_2.k(_stmt, th);
                    }
                }
                e0_2.k(_stmt, null);
                // Runs only after a successful update and the closing of its statement; the insert
                // branch has no such step.
                a_2.N(_connection);
                return Unit.INSTANCE;
            default:
                w3.a_2 _connection2 = (w3.a_2) connection;
                Intrinsics.checkNotNullParameter(_connection2, "_connection");
                // INSERT OR REPLACE overwrites any row that already has the same shortURL.
                w3.c_2 _stmt2 = _connection2.J("INSERT OR REPLACE INTO `url` (`shortURL`,`longURL`,`shortURLProvider`,`qr`,`favorite`,`title`,`description`,`added`) VALUES (?,?,?,?,?,?,?,?)");
                try {
                    EntityInsertBinder.bind(_stmt2, this.entity);
                    _stmt2.F();
                } catch (Throwable th) {
                    try {
                        throw th;
                    } finally {
                        e0_2.k(_stmt2, th);
                    }
                }
                e0_2.k(_stmt2, null);
                return Unit.INSTANCE;
        }
    }
}
