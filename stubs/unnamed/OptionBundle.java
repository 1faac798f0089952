package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for CameraX's MutableOptionsBundle / OptionsBundle: the options of a use case config,
 * by option id.
 */
public final class OptionBundle {
    public final Map<String, Object> values = new LinkedHashMap<>();

    public final void insertOption(String option, Object value) {
        this.values.put(option, value);
    }

    public final Object retrieveOption(String option, Object valueIfMissing) {
        return this.values.containsKey(option) ? this.values.get(option) : valueIfMissing;
    }
}
