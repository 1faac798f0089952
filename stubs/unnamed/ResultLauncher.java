package unnamed;

/**
 * Stand-in for the ActivityResultLauncher that ActivityResultRegistry.register hands out (kind 0:
 * registered with a lifecycle owner): launch starts the key's contract with the input.
 */
public final class ResultLauncher {
    public final ResultRegistry registry;
    public final String key;
    public final HealthPermissionContract contract;
    public final byte kind;

    public ResultLauncher(ResultRegistry registry, String key, HealthPermissionContract contract, byte kind) {
        this.registry = registry;
        this.key = key;
        this.contract = contract;
        this.kind = kind;
    }

    public final void launch(Object input) {
        Integer requestCode = (Integer) this.registry.keyToRc.get(this.key);
        if (requestCode == null) {
            throw new IllegalStateException("Attempting to launch an unregistered ActivityResultLauncher with contract " + this.contract + " and input "
                    + input + ". You must ensure the ActivityResultLauncher is registered before calling launch().");
        }
        this.registry.launchedKeys.add(this.key);
        try {
            // No ActivityOptionsCompat reaches onLaunch here, unlike the library's launcher, which
            // passes the launch options along.
            this.registry.onLaunch(requestCode, this.contract, input);
        } catch (RuntimeException e) {
            this.registry.launchedKeys.remove(this.key);
            throw e;
        }
    }
}
