/*
 * Adapts a ChangeHandler into a one-argument ValueFunction whose behaviour is picked by kind;
 * every call returns Unit.
 */
package unnamed;

public final class ConsumerAction implements ValueFunction {
    public final ChangeHandler handler;
    public final byte kind;

    public ConsumerAction(ChangeHandler changeHandler, byte kind) {
        this.kind = kind;
        this.handler = changeHandler;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            // Kind 0 expects a PackedPoint and passes its packed value to apply with the default
            // options.
            case 0:
                this.handler.apply(((PackedPoint) obj).packedValue, ApplyDefaults.DEFAULT);
                return unit;
            // Any other kind takes a Config, emits a snapshot of it and only then releases it, so
            // the snapshot is built before release.
            case 1: {
                Config config = (Config) obj;
                this.handler.emit(FlowUtils.snapshotOf(config, false));
                config.release();
                return unit;
            }
            default: {
                Config config = (Config) obj;
                this.handler.emit(FlowUtils.snapshotOf(config, false));
                config.release();
                return unit;
            }
        }
    }
}
