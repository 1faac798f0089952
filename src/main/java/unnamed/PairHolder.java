/*
 * Mutable pair of CameraManagerHolder references, each null until assigned.
 */
package unnamed;

public final class PairHolder {
    public CameraManagerHolder first;
    public CameraManagerHolder second;
}
