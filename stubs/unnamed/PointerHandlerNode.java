package unnamed;

/**
 * Stand-in for androidx.compose.ui.node.PointerInputModifierNode: a node that receives the
 * pointer events that hit its bounds (size packed as an IntSize: width high, height low).
 */
public interface PointerHandlerNode {
    void onPointerEvent(PointerEvent event, PointerEventPass pass, long size);

    void onCancelPointerInput();
}
