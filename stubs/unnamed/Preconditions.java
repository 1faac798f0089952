package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * Stand-in for androidx.compose.animation.AnimatedContentKt.AnimatedContent: the content for the
 * target state, in a Box placed by the alignment, in a group keyed by that state. No animation
 * engine: the transition spec is not played, a change of state jumps to its content.
 */
public final class Preconditions {
    private Preconditions() {
    }

    public static void animatedContent(Object targetState, Modifier modifier, Function1 transitionSpec, BoxAlignment contentAlignment, String label, Function1 contentKey, Function4 content,
            Composer composer, int changed, int defaults) {
        // Keyed by targetState itself; contentKey, label and transitionSpec are ignored, whereas
        // Compose keys the content by contentKey(targetState).
        composer.startMovableGroup(-1726944373, targetState);
        FoundationLayouts.box(modifier == null ? EmptyModifier.INSTANCE : modifier, contentAlignment, false, (Function3) (scope, c, f) -> {
            content.invoke(scope, targetState, c, Integer.valueOf(0));
            return Unit.INSTANCE;
        }, composer, 0);
        composer.endMovableGroup();
    }
}
