/*
 * Builds reflective property references for six semantics properties, each with a getter signature
 * that takes a ScopeBuilder. Also provides configure, which sets the marker property on a node.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * The semantics properties of the receiver that are defined by delegation (Compose's
 * SemanticsPropertiesKt), in their declaration order, and the receiver function the code calls.
 * The code also calls it PropertyDefs.
 */
public final class Descriptors {
    public static final KProperty[] properties = {
            property("stateDescription"), property("progressBarRangeInfo"), property("paneTitle"),
            property("liveRegion"), property("focused"), property("isContainer")};

    /**
     * name must not be empty, because charAt(0) throws on an empty string.
     */
    private static KProperty property(String name) {
        // Example: "paneTitle" gives the getter "getPaneTitle" and the signature
        // "getPaneTitle(Lunnamed/ScopeBuilder;)Ljava/lang/Object;".
        String getter = "get" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
        return Reflection.mutableProperty1(new MutablePropertyReference1Impl(Descriptors.class, name,
                getter + "(Lunnamed/ScopeBuilder;)Ljava/lang/Object;", 1));
    }

    /**
     * A semantics function without arguments. Each of those marks the node with a marker property
     * whose value is Unit; this one sets PropertyKeys.markerKey.
     */
    public static void configure(ScopeBuilder target) {
        target.set(PropertyKeys.markerKey, Unit.INSTANCE);
    }
}
