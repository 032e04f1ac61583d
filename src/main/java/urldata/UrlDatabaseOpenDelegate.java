/*
 * Room open delegate for a version 2 database with one table, url, keyed by shortURL. It creates
 * that table together with Room's master table holding the identity hash, and a destructive reset
 * drops url. Before migrations it drops FTS sync triggers, and on open it hands the connection to
 * the database's invalidation tracker. Schema validation builds the expected column set and
 * compares it with what the live connection reports, returning a message showing both when they
 * differ.
 */
package urldata;

import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.SQLite;

import de.lemke.oneurl.data.database.AppDatabase_Impl;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class UrlDatabaseOpenDelegate extends RoomOpenDelegate {

    public final AppDatabase_Impl database;

    public UrlDatabaseOpenDelegate(AppDatabase_Impl appDatabase_Impl) {
        // The first hash is the same value createAllTables writes into room_master_table, so the
        // two must be changed together.
        super(2, "907f55ca309aab6f89e45a2c51f7be18", "82e0b4f70081631c8afc5ed4e75fea15");
        this.database = appDatabase_Impl;
    }

    @Override
    public final void onCreate(androidx.sqlite.SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
    }

    @Override
    public final void createAllTables(androidx.sqlite.SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        // `title` carries DEFAULT '' while the other text columns carry none; the column list in onValidateSchema
        // must declare the same default or validation fails.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `url` (`shortURL` TEXT NOT NULL, `longURL` TEXT NOT NULL, `shortURLProvider` TEXT NOT NULL, `qr` BLOB NOT NULL, `favorite` INTEGER NOT NULL, `title` TEXT NOT NULL DEFAULT '', `description` TEXT NOT NULL, `added` TEXT NOT NULL, PRIMARY KEY(`shortURL`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id with INSERT OR REPLACE keeps one master row, overwritten each time tables
        // are created.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '907f55ca309aab6f89e45a2c51f7be18')");
    }

    @Override
    public final void dropAllTables(androidx.sqlite.SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        // Only url is dropped; room_master_table is left in place.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `url`");
    }

    @Override
    public final void onPostMigrate(androidx.sqlite.SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
    }

    @Override
    public final void onOpen(androidx.sqlite.SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        this.database.initInvalidationTracker(connection);
    }

    @Override
    public final void onPreMigrate(androidx.sqlite.SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        DBUtil.dropFtsSyncTriggers(connection);
    }

    @Override
    public final RoomOpenDelegate.ValidationResult onValidateSchema(androidx.sqlite.SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        Map mapMapOf = new LinkedHashMap();
        // The fourth argument is the primary-key position: 1 only for shortURL, matching PRIMARY
        // KEY(`shortURL`), and 0 for every other column.
        mapMapOf.put("shortURL", new TableInfo.Column("shortURL", "TEXT", true, 1, null, 1));
        mapMapOf.put("longURL", new TableInfo.Column("longURL", "TEXT", true, 0, null, 1));
        mapMapOf.put("shortURLProvider", new TableInfo.Column("shortURLProvider", "TEXT", true, 0, null, 1));
        mapMapOf.put("qr", new TableInfo.Column("qr", "BLOB", true, 0, null, 1));
        mapMapOf.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0, null, 1));
        // The default "''" matches DEFAULT '' in createAllTables; each other column expects no
        // default.
        mapMapOf.put("title", new TableInfo.Column("title", "TEXT", true, 0, "''", 1));
        mapMapOf.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        mapMapOf.put("added", new TableInfo.Column("added", "TEXT", true, 0, null, 1));
        // Empty foreign-key and index sets: the table declares neither, so any found on disk makes
        // the comparison fail.
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        LinkedHashSet linkedHashSet2 = new LinkedHashSet();
        TableInfo tableInfo = new TableInfo("url", mapMapOf, linkedHashSet, linkedHashSet2);
        // Reads the live table's shape from the connection so it can be compared field by field
        // with the expected TableInfo.
        TableInfo tableInfo2 = TableInfo.Companion.read(connection, "url");
        // On mismatch the message prints the expected table info, then the found one; on a match
        // the result carries no message.
        return !tableInfo.equals(tableInfo2) ? new RoomOpenDelegate.ValidationResult(false, "url(de.lemke.oneurl.data.database.URLDb).\n Expected:\n" + tableInfo + "\n Found:\n" + tableInfo2) : new RoomOpenDelegate.ValidationResult(true, null);
    }
}
