// Stand-in for Room's RoomConnectionManager internals (its supportDatabase field is private): called members only.
package room;

import androidx.sqlite.db.SupportSQLiteDatabase;

public class RoomConnectionManagerState {
    public SupportSQLiteDatabase supportDatabase;
}
