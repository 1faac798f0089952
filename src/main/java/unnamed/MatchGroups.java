/*
 * Presents one of two sources as a collection, chosen by kind. With kind 0 the source is a
 * RegexMatcher, and its elements are capture groups built on demand by group. With any other kind
 * the source is a GroupMap, and the collection reads the map's values, count and slots.
 */
package unnamed;

import java.util.Iterator;
import java.util.Objects;
import java.util.regex.Matcher;

public final class MatchGroups extends m1 {
    public final byte kind;
    public final Object source;

    public MatchGroups(Object obj, byte kind) {
        this.kind = kind;
        this.source = obj;
    }

    @Override
    public final boolean contains(Object obj) {
        int kind = this.kind;
        boolean found = false;
        if (kind != 0) {
            return ((GroupMap) this.source).containsValue(obj);
        }
        // Kind 0 only checks null or group objects against the groups; any other type is reported
        // absent.
        if (obj == null || obj instanceof i03) {
            found = super.contains((i03) obj);
        }
        return found;
    }

    /**
     * Returns group i as its text and range, or null when the range built from the matcher's start
     * and end has a negative f. Matcher reports -1 for a group that took no part in the match.
     */
    public final i03 group(int i) {
        Matcher matcher = ((RegexMatcher) this.source).matcher;
        jc2 range = HealthSourceProvider.range(matcher.start(i), matcher.end(i));
        if (range.f < 0) {
            return null;
        }
        String group = Objects.requireNonNull(matcher.group(i));
        return new i03(group, range);
    }

    @Override
    public final boolean isEmpty() {
        int kind = this.kind;
        // Kind 0 never reports empty, in line with a(), which counts group 0 (the whole match) on
        // top of groupCount.
        if (kind == 0) {
            return false;
        }
        return super.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                // Kind 0 walks the indexes over this collection's range and maps each one through
                // a group accessor. Other kinds iterate the map's slots together with eight fresh
                // SlotEntry objects.
                return new MappedIterator(new FlatIterable((byte) 1, new GroupAccessor(this, (byte) 8), new IndexRange(ConditionUtils.rangeOf(this), (byte) 0)));
            default:
                Slot[] slots = new Slot[8];
                for (int i = 0; i < 8; i++) {
                    slots[i] = new SlotEntry((byte) 2);
                }
                return new SlotIterator(((GroupMap) this.source).slots, slots);
        }
    }

    @Override
    public final int a() {
        byte kind = this.kind;
        Object obj = this.source;
        switch (kind) {
            case 0:
                // groupCount leaves out group 0, so one is added; a pattern with two groups gives
                // 3.
                return ((RegexMatcher) obj).matcher.groupCount() + 1;
            default:
                return ((GroupMap) obj).count;
        }
    }
}
