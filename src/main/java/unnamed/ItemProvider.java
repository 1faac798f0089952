/*
 * Declares one method returning a raw Set of items.
 */
package unnamed;

import java.util.Set;

public interface ItemProvider {

    Set items();
}
