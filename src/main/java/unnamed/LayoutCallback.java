/*
 * Captures measured content, a measure policy, a scope, a target width and height in pixels, and a
 * renderer. On invoke it places the content with an offset into the holder it is given.
 */
package unnamed;

public final class LayoutCallback implements ValueFunction {
    public final PlaceableBox content;
    public final MeasurePolicy measurePolicy;
    public final MeasureScope density;
    public final int widthPx;
    public final int heightPx;
    public final Renderer renderer;

    public LayoutCallback(PlaceableBox placeableBox, MeasurePolicy measurePolicy, MeasureScope measureScope, int widthPx, int heightPx, Renderer renderer) {
        this.content = placeableBox;
        this.measurePolicy = measurePolicy;
        this.density = measureScope;
        this.widthPx = widthPx;
        this.heightPx = heightPx;
        this.renderer = renderer;
    }

    @Override
    public final Object invoke(Object obj) {
        // The layout direction and the renderer's value are read at call time, not at
        // construction, so later changes to either are picked up.
        ComposeStyles.placeWithOffset((EventHolder) obj, this.content, this.measurePolicy, this.density.getLayoutDirection(), this.widthPx, this.heightPx, this.renderer.value);
        return Unit.INSTANCE;
    }
}
