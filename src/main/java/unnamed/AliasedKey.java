/*
 * Pairs a set of members with an owning KeyDescriptor under a fixed key and alias. Equality,
 * hashing and the text form use only the key and alias, never the members or the owner.
 */
package unnamed;

import java.util.Set;

public final class AliasedKey {
    public final int key;
    public final Integer alias;
    public final Set members;
    public final KeyDescriptor owner;

    public AliasedKey(Set members, KeyDescriptor owner) {
        this.members = members;
        this.owner = owner;
        // Every instance gets this same key and alias of 5, whatever members and owner it is built
        // with.
        this.key = 398591036;
        this.alias = 5;
    }

    public final boolean equals(Object obj) {
        return (obj instanceof AliasedKey) && ((long) this.key) == ((long) ((AliasedKey) obj).key);
    }

    public final int hashCode() {
        return Long.hashCode(this.key);
    }

    public final String toString() {
        long value = this.key;
        Integer num = this.alias;
        if (num == null) {
            return value + " without alias";
        }
        return value + " with alias " + num.intValue();
    }
}
