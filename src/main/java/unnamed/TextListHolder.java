/*
 * Pairs a title with a list of items; the list reference is stored as given.
 */
package unnamed;

import java.util.ArrayList;

public final class TextListHolder implements ListHolderInterface {
    public final ArrayList items;
    public final String title;

    public TextListHolder(ArrayList arrayList, int i, int i2, String str) {
        this.items = arrayList;
        this.title = str;
    }
}
