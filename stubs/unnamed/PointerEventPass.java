package unnamed;

/**
 * Stand-in for androidx.compose.ui.input.pointer.PointerEventPass: pointer events go down the
 * hit nodes (Initial), back up from the innermost (Main), then down again (Final).
 */
public enum PointerEventPass {
    Initial,
    Main,
    Final
}
