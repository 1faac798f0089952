/*
 * Saves one of three owners into a Bundle, chosen by the $arity tag given at construction. Tag 0
 * writes an activity result registry's request codes, keys, launched keys and pending results. Tag
 * 1 turns a saveable registry's map of lists into parcelable array lists. Any other tag first
 * writes flow values and nested provider states into a state handle, then bundles the handle's
 * regular map as key/value pairs. The owner's runtime type must match the tag, or the cast fails
 * with ClassCastException.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BundleStateSaver implements SavedStateProvider {

    /**
     * Fixed at construction; it picks both the cast applied to $owner and the save path.
     */
    public final byte $arity;
    public final Object $owner;

    public BundleStateSaver(Object owner, byte b) {
        this.$arity = b;
        this.$owner = owner;
    }

    @Override
    public Bundle saveState() {
        if ($arity != 0) {
            // Only a value of exactly 1 takes this branch; 2 and every other nonzero tag take the
            // state-handle path below.
            if ($arity != 2 && $arity == 1) {
                Map map = ((SaveableStateRegistry) this.$owner).performSave();
                Bundle bundle = new Bundle();
                Iterator iterator = map.entrySet().iterator();
                Map.Entry next;
                while (iterator.hasNext()) {
                    next = (Map.Entry) iterator.next();
                    String key = (String) next.getKey();
                    List value = (List) next.getValue();
                    ArrayList list;
                    // putParcelableArrayList requires an ArrayList, so any other List is copied
                    // into one, while an ArrayList is passed as it is.
                    if (value instanceof ArrayList) {
                        list = (ArrayList) value;
                    } else {
                        list = new ArrayList<>(value);
                    }
                    bundle.putParcelableArrayList(key, list);
                }
                return bundle;
            } else {
                StateHandle handle = (StateHandle) this.$owner;
                // Current flow values are written with handle.setValue under their keys first,
                // then each nested provider's saved Bundle, and only after that is the regular map
                // read.
                for (Map.Entry entry : (Set<Map.Entry>) MapUtils.toMap((LinkedHashMap) handle.flows).entrySet()) {
                    String key = (String) entry.getKey();
                    handle.setValue(((MutableStateFlow) entry.getValue()).getValue(), key);
                }
                for (Map.Entry entry2 : (Set<Map.Entry>) MapUtils.toMap((LinkedHashMap) handle.savedStateProviders).entrySet()) {
                    String str = (String) entry2.getKey();
                    SavedStateProvider provider = (SavedStateProvider) entry2.getValue();
                    handle.setValue(provider.saveState(), str);
                }
                LinkedHashMap linkedHashMap = (LinkedHashMap) handle.regular;
                KeyValuePair[] pairs;
                // An empty regular map gives an empty pair array, so bundleOf receives no entries.
                if (linkedHashMap.isEmpty()) {
                    pairs = new KeyValuePair[0];
                } else {
                    ArrayList list = new ArrayList<>(linkedHashMap.size());
                    Iterator iterator = linkedHashMap.entrySet().iterator();
                    Map.Entry next;
                    while (iterator.hasNext()) {
                        next = (Map.Entry) iterator.next();
                        String key = (String) next.getKey();
                        Object value = next.getValue();
                        KeyValuePair keyValuePair = new KeyValuePair(key, value);
                        list.add(keyValuePair);
                    }
                    pairs = (KeyValuePair[]) list.toArray(new KeyValuePair[0]);
                }
                // Arrays.copyOf with the same length passes a fresh array holding the same pairs
                // as the varargs argument.
                return FutureUtils.bundleOf(Arrays.copyOf(pairs, pairs.length));
            }
        } else {
            HostActivity activity = (HostActivity) this.$owner;
            Bundle bundle = new Bundle();
            ResultRegistry registry = activity.activityResultRegistry;
            // getClass() is called only to throw NullPointerException early if the registry is
            // null.
            registry.getClass();
            Object keyToRequestCode = registry.keyToRequestCode;
            // Request codes and their keys are stored as two separate lists, both built from the
            // same keyToRequestCode map.
            ArrayList<Integer> list = new ArrayList<>(((Map) keyToRequestCode).values());
            bundle.putIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS", list);
            ArrayList<String> list2 = new ArrayList<>(((Map) keyToRequestCode).keySet());
            bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS", list2);
            ArrayList<String> list3 = new ArrayList<>(registry.launchedKeys);
            bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS", list3);
            // The Bundle copy constructor copies the pending results' mappings, so later puts into
            // registry.pendingResults do not reach the saved Bundle.
            Bundle bundle2 = new Bundle(registry.pendingResults);
            bundle.putBundle("KEY_COMPONENT_ACTIVITY_PENDING_RESULT", bundle2);
            return bundle;
        }
    }
}
