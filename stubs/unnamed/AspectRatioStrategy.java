package unnamed;

/**
 * Stand-in for CameraX's AspectRatioStrategy: the aspect ratio a use case prefers and what it falls
 * back to. DEFAULT_RATIO is RATIO_4_3_FALLBACK_AUTO_STRATEGY (4:3, else the closest other ratio).
 */
public final class AspectRatioStrategy {
    public static final int RATIO_4_3 = 0;
    public static final int FALLBACK_RULE_AUTO = 1;
    public static final AspectRatioStrategy DEFAULT_RATIO = new AspectRatioStrategy(RATIO_4_3, FALLBACK_RULE_AUTO);

    public final int preferredRatio;
    public final int fallbackRule;

    public AspectRatioStrategy(int preferredRatio, int fallbackRule) {
        this.preferredRatio = preferredRatio;
        this.fallbackRule = fallbackRule;
    }
}
