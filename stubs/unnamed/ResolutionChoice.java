package unnamed;

/**
 * Stand-in for CameraX's ResolutionSelector: an aspect ratio strategy (the code passes
 * AspectRatioStrategy.DEFAULT_RATIO) and a resolution strategy.
 */
public final class ResolutionChoice {
    public final Object aspectRatio;
    public final ResolutionBound resolution;

    public ResolutionChoice(Object aspectRatio, ResolutionBound resolution) {
        this.aspectRatio = aspectRatio;
        this.resolution = resolution;
    }
}
