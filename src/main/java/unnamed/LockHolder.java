/*
 * Rejects a null argument through getClass, which throws NullPointerException, and owns a newly
 * created lock object.
 */
package unnamed;

public final class LockHolder {

    public final Object lock;

    public LockHolder(ModelCompiler modelCompiler, ModelHost host, DriverFactory driverFactory) {
        modelCompiler.getClass();
        host.getClass();
        driverFactory.getClass();
        this.lock = new Object();
    }
}
