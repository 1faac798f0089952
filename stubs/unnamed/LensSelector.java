package unnamed;

/**
 * Stand-in for CameraX's CameraSelector. DEFAULT_LENS is DEFAULT_BACK_CAMERA (lens facing 1, back).
 * The stand-in device has one camera, which serves every selector.
 */
public final class LensSelector {
    public static final LensSelector DEFAULT_LENS = new LensSelector(1);

    public final int lensFacing;

    public LensSelector(int lensFacing) {
        this.lensFacing = lensFacing;
    }
}
