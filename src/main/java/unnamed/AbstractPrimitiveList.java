/*
 * Abstract random-access list base; subclasses supply boolean appending and removal by index.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class AbstractPrimitiveList extends BaseList implements RandomAccess, ListContract {
   public abstract void addBoolean(boolean value);

   public abstract void removeAt(int index);
}
