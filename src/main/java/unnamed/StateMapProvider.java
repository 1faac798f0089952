/*
 * Acts as a no-argument function over a StateGraph. Kind 0 returns the base provider's value, and
 * any other kind re-keys the state map by target and points each entry at its registry slot.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class StateMapProvider implements NoArgFunction {
    public final byte kind;

    public StateMapProvider(StateGraph graph, byte kind) {
        this.kind = kind;
        this.owner = graph;
    }

    public final StateGraph owner;

    @Override
    public final java.lang.Object invoke() {
        byte kind = this.kind;
        StateGraph owner = this.owner;

        switch (kind) {
            case 0:
                return owner.baseProvider.get();
            default:
                // A LinkedHashMap keeps the source map's iteration order.
                Map map = new LinkedHashMap();
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) owner.stateMapProvider.get()).entrySet()) {
                    StateKey key = (StateKey) entry.getKey();
                    StateTarget value = (StateTarget) entry.getValue();
                    // Keys with no slot in the registry's key table are dropped from the result.
                    StateSlot slot = (StateSlot) owner.registry().keyTable.slots.get(key);
                    if (slot != null) {
                        // The result is keyed by the entry's value, so when two keys share one
                        // target the later entry wins.
                        map.put(value, new SlotRef(slot.id));
                    }
                }
                // The caller receives a read-only view of the built map.
                return MapUtils.readOnly(map);
        }
    }
}
