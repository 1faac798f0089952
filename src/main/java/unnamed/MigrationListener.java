/*
 * Called after a migration, with overloads for a Stub or an SqlDatabase.
 */
package unnamed;

public interface MigrationListener {
    void onPostMigrate(Stub migration);

    void onPostMigrate(SqlDatabase migration);
}
