package unnamed;

/**
 * Whether a feature combination query is made without the feature combination, with it,
 * or first without and then with it.
 */
public enum CameraFeatureCombo {
    /**
     * The order of the constants follows the description: without, with, then without first and
     * with afterwards.
     */
    WITHOUT_FEATURE_COMBO,
    WITH_FEATURE_COMBO,
    WITHOUT_FEATURE_COMBO_FIRST_AND_THEN_WITH_IT;
}
