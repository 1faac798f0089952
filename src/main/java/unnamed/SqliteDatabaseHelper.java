/*
 * Closeable database helper contract: the database name, a writable connection and a write-ahead
 * logging switch.
 */
package unnamed;

import java.io.Closeable;

public interface SqliteDatabaseHelper extends Closeable {
   String getDatabaseName();

   DatabaseConnection getWritableDatabase();

   void setWriteAheadLoggingEnabled(boolean enabled);
}
