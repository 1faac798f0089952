package unnamed;

import android.util.Size;

/**
 * Stand-in for CameraX's ResolutionStrategy: the bound size a use case asks for.
 */
public final class ResolutionBound {
    public final Size boundSize;

    public ResolutionBound(Size boundSize) {
        this.boundSize = boundSize;
    }
}
