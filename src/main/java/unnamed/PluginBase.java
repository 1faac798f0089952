/*
 * Defines the contract for a plugin that works with a ComposeHost. Subclasses must implement the
 * host operations (initialize, attach, open, release, destroy), registration and the factory
 * methods, while the other members have defaults. By default there is no provider, the policy is
 * PolicyDefaults.DEFAULT, the timeout is 1000 ms, the persistent, retained and supported flags are
 * off, and the reset, update, change and key-collection hooks do nothing.
 */
package unnamed;

import java.util.Set;

public abstract class PluginBase {

    public abstract void attach(ComposeHost host, ArgsFunction block);

    public void clear() {
    }

    public abstract CreationResult create(CreationRequest request);

    public abstract ValueResult createHandle(ComposeHost host, ComposeArgs config, ValueResult type);

    public abstract ResultOutput createResult(ResultInput result);

    public abstract void destroy(ComposeHost host);

    public ProviderHolder getDefaultProvider() {
        return null;
    }

    public abstract EventSink getEventSink();

    public PolicyObject getPolicy() {
        return PolicyDefaults.DEFAULT;
    }

    public long getTimeoutMillis() {
        return 1000L;
    }

    public boolean isPersistent() {
        return false;
    }

    public boolean isRetained() {
        return false;
    }

    public boolean isSupported() {
        return false;
    }

    public boolean isTracing() {
        // Tracing follows the shared TracingFlags.ENABLED value at each call rather than a value
        // fixed per plugin.
        return ((Boolean) TracingFlags.ENABLED.get()).booleanValue();
    }

    public abstract void initialize(ComposeHost host);

    public void onReset() {
    }

    public void onUpdated(ComposerHandle action) {
    }

    public abstract void register(ScopeUpdateRecord record);

    public abstract void release(ComposeHost host);

    public void notifyChanged(ComposerHandle action) {
    }

    public void collectKeys(Set output) {
    }

    public abstract ValueResult open(ComposeHost host, ComposeArgs input, ArgsFunction block);
}
