package unnamed;

/**
 * Stand-in for CameraX's FocusMeteringAction and its Builder (one class): a metering point and the
 * time after which the focus is cancelled (5000 ms unless set). The copy constructor is build().
 */
public final class FocusActionBuilder {
    /**
     * One point and no AF/AE/AWB flags, unlike CameraX's builder.
     */
    public final FocusPoint point;
    public long autoCancelMillis;

    public FocusActionBuilder(FocusPoint point) {
        this.point = point;
        this.autoCancelMillis = 5000L;
    }

    public FocusActionBuilder(FocusActionBuilder builder) {
        this.point = builder.point;
        this.autoCancelMillis = builder.autoCancelMillis;
    }
}
