package unnamed;

import java.util.Objects;

import kotlin.jvm.functions.Function2;

/**
 * Stand-in for androidx.compose.runtime.Updater (the code also calls it HealthDataFlows,
 * ComposerUpdater, Updaters, UpdateHelpers, NodeUpdates): updates the node of the current node
 * group. Each call keeps its value in a slot, so a value equal to the last one applies nothing.
 */
public final class NodeUpdater {
    private NodeUpdater() {
    }

    /** Updater.set: applies the block when inserting or when the value changed. */
    public static void set(Function2 block, Composer composer, Object value) {
        if (composer.inserting || !Objects.equals(composer.rememberedValue(), value)) {
            // When inserting, this stub also reads the remembered value, here and in update.
            // Compose's Updater skips that read because its inserting check short-circuits.
            if (composer.inserting) {
                composer.rememberedValue();
            }
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }

    /** Updater.update: like set, but a new node gets no call (its factory set it up). */
    public static void update(Function2 block, Composer composer, Object value) {
        boolean inserting = composer.inserting;
        if (inserting || !Objects.equals(composer.rememberedValue(), value)) {
            if (inserting) {
                composer.rememberedValue();
            }
            composer.updateRememberedValue(value);
            if (!inserting) {
                composer.apply(value, block);
            }
        }
    }

    /** Updater.init: runs the block once, on a new node. */
    public static void init(Function2 block, Composer composer) {
        if (composer.inserting) {
            composer.apply(kotlin.Unit.INSTANCE, block);
        }
    }

    /** Updater.reconcile: runs the block on every pass. */
    public static void reconcile(Function2 block, Composer composer) {
        composer.apply(kotlin.Unit.INSTANCE, block);
    }
}
