/*
 * Maps a numeric index to a value taken from the item at that position in a list. Kind 0, set by
 * the two-argument constructor, returns the item's key; kind 1 passes the item's runtime class to
 * s34.a.
 */
package unnamed;

import java.util.List;

public final class ItemKeySelector implements wp1 {
    public final byte kind;
    public final List items;

    public ItemKeySelector(List items2) {
        this.kind = 1;
        this.items = items2;
    }

    public ItemKeySelector(pf0 owner, List items2) {
        this.kind = 0;
        this.items = items2;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.kind;
        List list = this.items;
        switch (b) {
            case 0:
                {
                    // The argument must be a Number whose int value is a valid index into items,
                    // or list.get throws.
                    hw2 item = (hw2) list.get(((Number) obj).intValue());
                    return item.getKey();
                }
            default:
                return s34.a(((hw2) list.get(((Number) obj).intValue())).getClass());
        }
    }
}
