// Stand-in for Room's RoomConnectionManager internals (its supportDatabase field is private): called members only.
package b0;

import androidx.sqlite.db.SupportSQLiteDatabase;

public class e_2 {
    public SupportSQLiteDatabase h;
}
