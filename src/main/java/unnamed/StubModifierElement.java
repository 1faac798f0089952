/*
 * Singleton modifier element that makes a new StubNode on each create call and has nothing to
 * update.
 */
package unnamed;

final class StubModifierElement extends ModifierNodeElement {
    public static final StubModifierElement INSTANCE = new StubModifierElement();

    public StubModifierElement() {
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity equality together with a fixed hash code means the singleton equals only
        // itself.
        return this == obj;
    }

    @Override
    public final ModifierNode create() {
        return new StubNode();
    }

    @Override
    public final int hashCode() {
        return -659549572;
    }

    @Override
    public final void update(ModifierNode modifierNode) {
        // The node holds no state to update.
    }
}
