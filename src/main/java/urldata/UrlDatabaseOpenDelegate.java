package urldata;

import a.a_2;

import app.dispatch.c1_2;

import androidx.datastore.preferences.protobuf.e1_2;

import ce.o_2;

import de.lemke.oneurl.data.database.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.ListIterator;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.jvm.internal.Intrinsics;

import rb.e0_2;

/**
 * Opens and checks the `url` database: creates the schema on a new file, drops it for a
 * destructive reset, configures each opened connection and compares the live `url` table with the
 * shape the entity expects.
 */
public final class UrlDatabaseOpenDelegate extends c1_2 {

    public final AppDatabase_Impl database;

    public UrlDatabaseOpenDelegate(AppDatabase_Impl appDatabase_Impl) {
        // The first hash must match the one written into room_master_table below; the second is
        // passed as-is. Version 2 is the schema version.
        super(2, "907f55ca309aab6f89e45a2c51f7be18", "821bc1d12b4a83d9cb802da936870295");
        this.database = appDatabase_Impl;
    }

    @Override
    public final void r(w3.a_2 connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
    }

    @Override
    public final void a(w3.a_2 connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        // `title` carries DEFAULT '' while the other text columns carry none; the column list in v
        // must declare the same default or validation fails.
        e1_2.r(connection, "CREATE TABLE IF NOT EXISTS `url` (`shortURL` TEXT NOT NULL, `longURL` TEXT NOT NULL, `shortURLProvider` TEXT NOT NULL, `qr` BLOB NOT NULL, `favorite` INTEGER NOT NULL, `title` TEXT NOT NULL DEFAULT '', `description` TEXT NOT NULL, `added` TEXT NOT NULL, PRIMARY KEY(`shortURL`))");
        e1_2.r(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row id 42 holds the identity hash, and INSERT OR REPLACE keeps a single row however
        // often creation runs.
        e1_2.r(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '907f55ca309aab6f89e45a2c51f7be18')");
    }

    @Override
    public final void c(w3.a_2 connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        // Drops only the entity table; room_master_table is left in place.
        e1_2.r(connection, "DROP TABLE IF EXISTS `url`");
    }

    @Override
    public final void t(w3.a_2 connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
    }

    @Override
    public final void s(w3.a_2 connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        n3.f_2 databaseContext = this.database.d();
        n3.h0_2 dataStoreReader = databaseContext.b;
        dataStoreReader.getClass();
        boolean zBooleanValue;
        // Reads whether the connection is read-only; the setup below writes, so it is skipped on a
        // query-only connection.
        w3.c_2 sQLiteStatementPrepare = connection.J("PRAGMA query_only");
        try {
            sQLiteStatementPrepare.F();
            zBooleanValue = sQLiteStatementPrepare.A();
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                // Closes the statement while keeping the original throwable, so a failure to close
                // cannot hide the first error.
                e0_2.k(sQLiteStatementPrepare, th);
            }
        }
        e0_2.k(sQLiteStatementPrepare, null);
        if (!zBooleanValue) {
            e1_2.r(connection, "PRAGMA temp_store = MEMORY");
            e1_2.r(connection, "PRAGMA recursive_triggers = 1");
            // The log table is dropped first so every open begins with an empty modification log.
            e1_2.r(connection, "DROP TABLE IF EXISTS room_table_modification_log");
            if (dataStoreReader.d) {
                e1_2.r(connection, "CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
            } else {
                // When the flag is false, the same statement is run with "TEMP" removed, so the
                // table is created without the TEMP keyword.
                e1_2.r(connection, o_2.o0("CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)", "TEMP", ""));
            }
            n3.j_2 invalidationState = dataStoreReader.h;
            ReentrantLock reentrantLock = invalidationState.a;
            reentrantLock.lock();
            try {
                // Set under the lock so readers of the invalidation state see the flag only after
                // the log table exists.
                invalidationState.d = true;
            } finally {
                reentrantLock.unlock();
            }
        }
        // The empty block only acquires and releases the monitor on databaseContext.g.
        synchronized (databaseContext.g) {
        }
    }

    @Override
    public final void u(w3.a_2 connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        ya.c_2 arrayListCreateArrayList = a_2.w();
        w3.c_2 sQLiteStatementPrepare = connection.J("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
            while (sQLiteStatementPrepare.F()) {
                arrayListCreateArrayList.add(sQLiteStatementPrepare.j(0));
            }
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                e0_2.k(sQLiteStatementPrepare, th);
            }
        }
        e0_2.k(sQLiteStatementPrepare, null);
        // The names are collected and the statement is closed before any trigger is dropped, so
        // the schema is not altered while sqlite_master is still being read.
        ListIterator listIteratorListIterator = a_2.j(arrayListCreateArrayList).listIterator(0);
        while (listIteratorListIterator.hasNext()) {
            String str = (String) listIteratorListIterator.next();
            if (o_2.q0(str, "room_fts_content_sync_")) {
                e1_2.r(connection, "DROP TRIGGER IF EXISTS ".concat(str));
            }
        }
    }

    @Override
    public final b6.h0_2 v(w3.a_2 connection) {
        Map entityList;
        ya.i_2 entityListAsSet;
        ya.i_2 entityList2;
        Intrinsics.checkNotNullParameter(connection, "connection");
        Map mapMapOf = new LinkedHashMap();
        // Only shortURL has primary-key position 1; 0 marks a column outside the key.
        mapMapOf.put("shortURL", new r3.g_2("shortURL", "TEXT", true, 1, null, 1));
        mapMapOf.put("longURL", new r3.g_2("longURL", "TEXT", true, 0, null, 1));
        mapMapOf.put("shortURLProvider", new r3.g_2("shortURLProvider", "TEXT", true, 0, null, 1));
        mapMapOf.put("qr", new r3.g_2("qr", "BLOB", true, 0, null, 1));
        mapMapOf.put("favorite", new r3.g_2("favorite", "INTEGER", true, 0, null, 1));
        mapMapOf.put("title", new r3.g_2("title", "TEXT", true, 0, "''", 1));
        mapMapOf.put("description", new r3.g_2("description", "TEXT", true, 0, null, 1));
        mapMapOf.put("added", new r3.g_2("added", "TEXT", true, 0, null, 1));
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        LinkedHashSet linkedHashSet2 = new LinkedHashSet();
        r3.j_2 tableInfo = new r3.j_2(mapMapOf, linkedHashSet, linkedHashSet2);
        w3.c_2 sQLiteStatementPrepare = connection.J("PRAGMA table_info(`url`)");
        try {
            // A table with no columns, for example one that does not exist, yields an empty column
            // map instead of an error.
            if (sQLiteStatementPrepare.F()) {
                int columnIndex = d8.b_2.e(sQLiteStatementPrepare, "name");
                int columnIndex2 = d8.b_2.e(sQLiteStatementPrepare, "type");
                int columnIndex3 = d8.b_2.e(sQLiteStatementPrepare, "notnull");
                int columnIndex4 = d8.b_2.e(sQLiteStatementPrepare, "pk");
                int columnIndex5 = d8.b_2.e(sQLiteStatementPrepare, "dflt_value");
                ya.f_2 columnMap = new ya.f_2();
                do {
                    String text = sQLiteStatementPrepare.j(columnIndex);
                    String text2 = sQLiteStatementPrepare.j(columnIndex2);
                    columnMap.put(text, new r3.g_2(text, text2, sQLiteStatementPrepare.getLong(columnIndex3) != 0, (int) sQLiteStatementPrepare.getLong(columnIndex4), sQLiteStatementPrepare.isNull(columnIndex5) ? null : sQLiteStatementPrepare.j(columnIndex5), 2));
                } while (sQLiteStatementPrepare.F());
                entityList = columnMap.c();
            } else {
                entityList = xa.r_2.i;
            }
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                e0_2.k(sQLiteStatementPrepare, th);
            }
        }
        e0_2.k(sQLiteStatementPrepare, null);
        w3.c_2 sQLiteStatementPrepare2 = connection.J("PRAGMA foreign_key_list(`url`)");
        try {
            int columnIndex6 = d8.b_2.e(sQLiteStatementPrepare2, "id");
            int columnIndex7 = d8.b_2.e(sQLiteStatementPrepare2, "seq");
            int columnIndex8 = d8.b_2.e(sQLiteStatementPrepare2, "table");
            int columnIndex9 = d8.b_2.e(sQLiteStatementPrepare2, "on_delete");
            int columnIndex10 = d8.b_2.e(sQLiteStatementPrepare2, "on_update");
            Iterable fields = g6.a_2.H(sQLiteStatementPrepare2);
            // The rows were already consumed to build the column pairs, so the statement is
            // rewound before the reference rows are read.
            sQLiteStatementPrepare2.reset();
            ya.i_2 entityListCreateListBuilder = new ya.i_2();
            while (sQLiteStatementPrepare2.F()) {
                // Only the first row (seq 0) of each foreign key adds an entry; the key's column
                // pairs come from every row sharing its id.
                if (sQLiteStatementPrepare2.getLong(columnIndex7) == 0) {
                    int i = (int) sQLiteStatementPrepare2.getLong(columnIndex6);
                    ArrayList arrayList = new ArrayList();
                    ArrayList arrayList2 = new ArrayList();
                    ArrayList arrayList3 = new ArrayList();
                    for (Object versionMigration : fields) {
                        if (((r3.f_2) versionMigration).i == i) {
                            arrayList3.add(versionMigration);
                        }
                    }
                    Iterator it = arrayList3.iterator();
                    while (it.hasNext()) {
                        r3.f_2 versionMigration2 = (r3.f_2) it.next();
                        arrayList.add(versionMigration2.k);
                        arrayList2.add(versionMigration2.l);
                    }
                    entityListCreateListBuilder.add(new r3.h(sQLiteStatementPrepare2.j(columnIndex8), sQLiteStatementPrepare2.j(columnIndex9), sQLiteStatementPrepare2.j(columnIndex10), arrayList, arrayList2));
                }
            }
            entityListAsSet = g6.a_2.f(entityListCreateListBuilder);
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                e0_2.k(sQLiteStatementPrepare2, th);
            }
        }
        e0_2.k(sQLiteStatementPrepare2, null);
        w3.c_2 sQLiteStatementPrepare3 = connection.J("PRAGMA index_list(`url`)");
        try {
            int columnIndex11 = d8.b_2.e(sQLiteStatementPrepare3, "name");
            int columnIndex12 = d8.b_2.e(sQLiteStatementPrepare3, "origin");
            int columnIndex13 = d8.b_2.e(sQLiteStatementPrepare3, "unique");
            // If the index list lacks any of these columns the index set stays null.
            if (columnIndex11 == -1 || columnIndex12 == -1 || columnIndex13 == -1) {
                entityList2 = null;
            } else {
                ya.i_2 entityListCreateListBuilder2 = new ya.i_2();
                // An index that cannot be read leaves the index set unknown (null).
                readIndices: {
                    while (sQLiteStatementPrepare3.F()) {
                        // Only indexes created explicitly (origin "c") are compared; indexes
                        // SQLite creates itself are skipped.
                        if ("c".equals(sQLiteStatementPrepare3.j(columnIndex12))) {
                            r3.i_2 indexReadIndex = g6.a_2.I(connection, sQLiteStatementPrepare3.j(columnIndex11), sQLiteStatementPrepare3.getLong(columnIndex13) == 1);
                            if (indexReadIndex == null) {
                                entityList2 = null;
                                break readIndices;
                            }
                            entityListCreateListBuilder2.add(indexReadIndex);
                        }
                    }
                    entityList2 = g6.a_2.f(entityListCreateListBuilder2);
                }
            }
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                e0_2.k(sQLiteStatementPrepare3, th);
            }
        }
        e0_2.k(sQLiteStatementPrepare3, null);
        r3.j_2 tableInfo2 = new r3.j_2(entityList, entityListAsSet, entityList2);
        // Any difference in columns, keys or indexes is reported with both shapes so a mismatch
        // can be diagnosed.
        return !tableInfo.equals(tableInfo2) ? new b6.h0_2(false, "url(de.lemke.oneurl.data.database.URLDb).\n Expected:\n" + tableInfo + "\n Found:\n" + tableInfo2) : new b6.h0_2(true, null);
    }
}
