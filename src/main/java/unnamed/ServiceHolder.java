/*
 * Process-wide single instance holding an EntryStore and a mutable int counter starting at 0.
 */
package unnamed;

public final class ServiceHolder {
    public static final ServiceHolder instance = new ServiceHolder();
    public final EntryStore state;
    public int count;

    public ServiceHolder() {
        this.state = new EntryStore();
    }
}
