/*
 * Exposes an object's contents as a Map through asMap.
 */
package unnamed;

import java.util.Map;

public interface MapSource {
    Map asMap();
}
