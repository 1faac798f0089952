package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

/**
 * Stand-in for androidx.glance.action.ActionParametersKt.actionParametersOf: the parameters of an
 * action, by name.
 */
public final class Actions {
    private Actions() {
    }

    /**
     * Keys are plain names here, not ActionParameters.Key objects.
     */
    public static Map<String, Object> parametersOf(Pair<String, ?>... pairs) {
        LinkedHashMap<String, Object> parameters = new LinkedHashMap<>();
        for (Pair<String, ?> pair : pairs) {
            parameters.put(pair.getFirst(), pair.getSecond());
        }
        return parameters;
    }
}
