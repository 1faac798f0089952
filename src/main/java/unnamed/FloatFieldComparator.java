/*
 * Orders FloatItem objects in ascending order of their value field, using Float.compare, so NaN
 * sorts after all other values and -0.0 sorts before 0.0.
 */
package unnamed;

import java.io.Serializable;
import java.util.Comparator;

public final class FloatFieldComparator implements Comparator, Serializable {
    @Override
    public final int compare(Object first, Object second) {
        FloatItem floatItem = (FloatItem) first;
        FloatItem floatItem2 = (FloatItem) second;
        return Float.compare(floatItem.value, floatItem2.value);
    }
}
