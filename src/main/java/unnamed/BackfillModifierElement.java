/*
 * Modifier element that carries a speed and an enabled flag into a BackfillModifierNode. create
 * builds a new node with both values, update copies them onto an existing node, and equals and
 * hashCode compare exactly these two fields.
 */
package unnamed;

public final class BackfillModifierElement extends ModifierNodeElement {
    public final float speed;
    public final boolean enabled;

    public BackfillModifierElement(float speed, boolean enabled) {
        this.speed = speed;
        this.enabled = enabled;
    }

    @Override
    public final ModifierNode create() {
        BackfillModifierNode node = new BackfillModifierNode();
        node.speed = speed;
        node.enabled = enabled;
        return node;
    }

    @Override
    public final void update(ModifierNode node) {
        // The cast expects a node built by create; any other node type throws ClassCastException.
        BackfillModifierNode update = (BackfillModifierNode) node;
        update.speed = speed;
        update.enabled = enabled;
    }

    @Override
    public int hashCode() {
        int result = Float.hashCode(speed);
        return (31 * result) + Boolean.hashCode(enabled);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            BackfillModifierElement other = obj instanceof BackfillModifierElement ? (BackfillModifierElement) obj : null;
            // Speed is compared with !=, so two distinct elements whose speed is NaN are never
            // equal.
            if (other == null || speed != other.speed || enabled != other.enabled) {
                return false;
            }
        }
        return true;
    }
}
