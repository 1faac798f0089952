package unnamed;

/**
 * Stand-in for androidx.compose.runtime.DisposableEffectScope: the receiver of a DisposableEffect's
 * effect (Effects.disposableEffect hands its effect one).
 */
public interface EffectScope {
}
