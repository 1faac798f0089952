/*
 * Insertion-ordered map that can be frozen. Every mutating method first calls checkMutable, which
 * calls Logger2.reject when the flag is off. Keys and values must be non-null, and byte-array
 * values are compared and hashed by content rather than identity. EMPTY is a shared frozen
 * instance, and mutableCopy returns an unfrozen map with the same entries.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class FreezableMap extends LinkedHashMap {
    /**
     * Shared empty map: the no-arg constructor marks it mutable, and the static block below then
     * freezes it.
     */
    public static final FreezableMap EMPTY = new FreezableMap();
    /**
     * When false, clear, put, putAll and remove call Logger2.reject before changing entries. The
     * map-copy constructor leaves this flag false.
     */
    public boolean mutable;

    static {
        EMPTY.mutable = false;
    }

    public FreezableMap() {
        this.mutable = true;
    }

    /**
     * Byte arrays hash by content: start from the length, then apply h = h * 31 + b for each byte,
     * and turn a result of 0 into 1. Bytes {1, 2} give 2, then 63, then 1955.
     */
    public static int protoHash(Object obj) {
        if (obj instanceof byte[]) {
            byte[] bytes = (byte[]) obj;
            int length = bytes.length;
            Charset charset = ProtoInternal.charset;
            int i = length;
            for (int index = 0; index < length; index++) {
                i = (i * 31) + bytes[index];
            }
            return i == 0 ? 1 : i;
        } else if (!(obj instanceof AccessType)) {
            return obj.hashCode();
        } else {
            Logger2.reject();
            return 0;
        }
    }

    public final void checkMutable() {
        if (!this.mutable) {
            Logger2.reject();
        }
    }

    public final FreezableMap mutableCopy() {
        // An empty source yields a fresh map, already mutable from the no-arg constructor.
        // Otherwise the copy constructor leaves the flag false, so it is set here.
        if (isEmpty()) {
            return new FreezableMap();
        }
        FreezableMap freezableMap = new FreezableMap(this);
        freezableMap.mutable = true;
        return freezableMap;
    }

    @Override
    public final void clear() {
        checkMutable();
        super.clear();
    }

    @Override
    public final Set entrySet() {
        if (isEmpty()) {
            return Collections.EMPTY_SET;
        }
        return super.entrySet();
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof Map)) {
            return false;
        }
        Map map = (Map) o;
        if (this == map) {
            return true;
        }
        // Maps of different sizes fall through to false. With equal sizes, every key must be
        // present in the other map, and byte-array values are compared by content through
        // Arrays.equals.
        if (size() == map.size()) {
            Iterator iterator = entrySet().iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    return true;
                }
                Map.Entry entry = (Map.Entry) iterator.next();
                if (!map.containsKey(entry.getKey())) {
                    break;
                }
                Object value = entry.getValue();
                Object otherValue = map.get(entry.getKey());
                if ((value instanceof byte[]) && (otherValue instanceof byte[])) {
                    if (!Arrays.equals((byte[]) value, (byte[]) otherValue)) {
                        return false;
                    }
                } else if (!value.equals(otherValue)) {
                    return false;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        for (Map.Entry entry : (Set<Map.Entry>) entrySet()) {
            // Summing key-hash XOR value-hash makes the result independent of entry order, and
            // byte arrays hash by content to match equals.
            i += protoHash(entry.getKey()) ^ protoHash(entry.getValue());
        }
        return i;
    }

    @Override
    public final Object put(Object obj, Object value) {
        checkMutable();
        Charset charset = ProtoInternal.charset;
        // The getClass calls throw NullPointerException for a null key or value, so nulls are
        // never stored.
        obj.getClass();
        value.getClass();
        return super.put(obj, value);
    }

    @Override
    public final void putAll(Map map) {
        checkMutable();
        // Every key and value is checked before super.putAll runs, so a null anywhere rejects the
        // call before any entry is added.
        for (Object obj : map.keySet()) {
            Charset charset = ProtoInternal.charset;
            obj.getClass();
            map.get(obj).getClass();
        }
        super.putAll(map);
    }

    @Override
    public final Object remove(Object obj) {
        checkMutable();
        return super.remove(obj);
    }

    public FreezableMap(Map map) {
        super(map);
    }
}
