/*
 * Modifier element that creates and updates ModifierNodeImpl nodes carrying its owner and factory.
 * Equality and the hash use only the owner, compared by identity, and the key. The factory is left
 * out, so two elements that differ only in their factory compare equal.
 */
package unnamed;

final class ModifierElement extends ModifierNodeElement {
    public final ArgsFunction factory;
    public final Object key;
    public final Owner owner;

    public ModifierElement(Owner owner, ArgsFunction factory, Object key) {
        this.owner = owner;
        this.factory = factory;
        this.key = key;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other == null || ModifierElement.class != other.getClass()) {
                return false;
            }
            ModifierElement modifierElement = (ModifierElement) other;
            if (this.owner != modifierElement.owner || !this.key.equals(modifierElement.key)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public ModifierNode create() {
        ModifierNodeImpl modifierNodeImpl = new ModifierNodeImpl();
        modifierNodeImpl.owner = this.owner;
        modifierNodeImpl.factory = this.factory;
        return modifierNodeImpl;
    }

    @Override
    public int hashCode() {
        // The hash combines the owner's hash, the constant 1237 and the key's hash. It stays
        // consistent with equals, which compares those same two fields.
        return this.key.hashCode() + (((this.owner.hashCode() * 31) + 1237) * 31);
    }

    @Override
    public void update(ModifierNode node) {
        ModifierNodeImpl modifierNodeImpl = (ModifierNodeImpl) node;
        modifierNodeImpl.owner = this.owner;
        modifierNodeImpl.factory = this.factory;
    }
}
