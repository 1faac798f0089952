/*
 * Acts as a no-argument function whose kind byte picks which of a ServiceGraph's providers to
 * read: 0 for primary, 1 for secondary, and any other value for fallback.
 */
package unnamed;

public final class ServiceProvider implements NoArgFunction {
    public final byte kind;

    public ServiceProvider(ServiceGraph graph, byte kind) {
        this.kind = kind;
        this.owner = graph;
    }

    public final ServiceGraph owner;

    @Override
    public final java.lang.Object invoke() {
        byte kind = this.kind;
        ServiceGraph owner = this.owner;

        switch (kind) {
            case 0:
                // get is called on every invoke, and nothing is cached here.
                return owner.primaryProvider.get();
            case 1:
                return owner.secondaryProvider.get();
            default:
                return owner.fallbackProvider.get();
        }
    }
}
