/*
 * Six shared spring animation specs, built once at class load. The bouncy ones pass 0.9 as the
 * first value and the no-bounce ones pass 1.0. The second value runs from 300 for slowBouncy to
 * 3800 for fastestNoBounce, and all six pass null and 4 as the last two.
 */
package unnamed;

public final class SpringSpecs {

    public static final SpringSpecs instance = new SpringSpecs();

    public static final SpringAnimationSpec mediumBouncy = LifeDashboardUi.createSpringSpec$default(0.9f, 700.0f, null, 4);
    public static final SpringAnimationSpec fastBouncy = LifeDashboardUi.createSpringSpec$default(0.9f, 1400.0f, null, 4);
    public static final SpringAnimationSpec slowBouncy = LifeDashboardUi.createSpringSpec$default(0.9f, 300.0f, null, 4);
    public static final SpringAnimationSpec fastNoBounce = LifeDashboardUi.createSpringSpec$default(1.0f, 1600.0f, null, 4);
    public static final SpringAnimationSpec fastestNoBounce = LifeDashboardUi.createSpringSpec$default(1.0f, 3800.0f, null, 4);
    public static final SpringAnimationSpec noBounce = LifeDashboardUi.createSpringSpec$default(1.0f, 800.0f, null, 4);


}
