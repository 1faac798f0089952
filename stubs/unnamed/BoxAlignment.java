package unnamed;

/**
 * Stand-in for androidx.compose.ui.Alignment (two-dimensional; the code also calls it
 * ShaderBrushKey): the offset of a size within a space, both packed as IntSize (width high,
 * height low), the result an IntOffset.
 */
public interface BoxAlignment {
    long align(long size, long space, LayoutDirection layoutDirection);
}
