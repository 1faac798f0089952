/*
 * Wraps target in a TaggedAction with tag 11 inside a new CameraHolder, registers itself as that
 * holder's callback and keeps the holder. Enable changes are ignored.
 */
package unnamed;

public final class ObserverHolder extends EnabledCallback {
    public final CameraHolder subscription;

    @Override
    public final void onEnabledChanged(boolean b) {
    }

    public ObserverHolder(final ActionTarget target) {
        final CameraHolder subscription = new CameraHolder(new TaggedAction(target, (byte)11));
        subscription.addCallback(this);
        this.subscription = subscription;
    }


}
