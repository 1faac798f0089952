/*
 * Mutable holder with a single public Profile field, null until assigned.
 */
package unnamed;

public final class ProfileHolder {
    public Profile profile;

}
