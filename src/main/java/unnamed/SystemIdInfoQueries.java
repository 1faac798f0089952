/*
 * Runs one query on the given database and returns each distinct work_spec_id as a String, in the
 * order the cursor yields them.
 */
package unnamed;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * WorkManager's query for the work specs that hold a system id (SystemIdInfoDao's
 * getWorkSpecIds), run on an open database connection.
 */
public final class SystemIdInfoQueries {
    public static List workSpecIds(SupportSQLiteDatabase db) {
        Cursor cursor = db.query("SELECT DISTINCT work_spec_id FROM SystemIdInfo");
        try {
            // getCount sizes the list up front. An empty table gives an empty list, and the cursor
            // is closed in finally even if reading throws.
            ArrayList ids = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                ids.add(cursor.getString(0));
            }
            return ids;
        } finally {
            cursor.close();
        }
    }
}
