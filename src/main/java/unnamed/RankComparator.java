/*
 * Comparator whose kind byte picks one of five orderings, each using the reference object in its
 * own way. Kind 0 ranks Rationals by how close they are to a reference ratio. Kind 1 orders longs
 * by Bucketer bucket. Kind 2 uses a delegate comparator and breaks ties by rank weight and then
 * order. Kind 3 wraps another RankComparator and breaks ties by position. Any other kind orders
 * groups by the lowest ranking-table index among their keys. Both fields are final, so an instance
 * keeps one ordering for its whole life, and kind 3 lets orderings chain.
 */
package unnamed;

import android.util.Rational;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;

public final class RankComparator implements Comparator {
    // Selects which ordering this comparator applies.
    public final byte kind;
    /**
     * Its type depends on kind: a Rational for 0, a Bucketer for 1, a Comparator for 2, a
     * RankComparator for 3, and a RankingTable for any other value.
     */
    public final Object reference;

    public RankComparator(Object reference, byte kind) {
        this.kind = kind;
        this.reference = reference;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        float floatValue;
        float f;
        switch (this.kind) {
            case 0:
                Rational rational2 = (Rational) obj;
                Rational rational3 = (Rational) obj2;
                Rational rational4 = (Rational) this.reference;
                float floatValue2 = rational2.floatValue();
                // The smaller value is divided by the larger, so closeness falls in (0, 1] for
                // positive ratios, with 1 meaning equal. For example, 4:3 against 16:9 gives 1.333
                // / 1.778 ≈ 0.75.
                float floatValue3 = rational4.floatValue();
                if (floatValue2 > floatValue3) {
                    floatValue = floatValue3 / floatValue2;
                } else {
                    floatValue = floatValue2 / floatValue3;
                }
                float floatValue4 = rational3.floatValue();
                float floatValue5 = rational4.floatValue();
                if (floatValue4 > floatValue5) {
                    f = floatValue5 / floatValue4;
                } else {
                    f = floatValue4 / floatValue5;
                }
                // The arguments are swapped, so a higher closeness sorts first and the ratio
                // nearest the reference leads.
                return Float.compare(f, floatValue);
            case 1:
                long first = ((Number) obj).longValue();
                Bucketer bucketer = (Bucketer) this.reference;
                // Only bucket indices are compared, so two longs in the same bucket compare as
                // equal.
                return Integer.valueOf(bucketer.bucketOf(first)).compareTo(Integer.valueOf(bucketer.bucketOf(((Number) obj2).longValue())));
            case 2:
                int compare = ((Comparator) this.reference).compare(obj, obj2);
                if (compare == 0) {
                    RankValue rankValue = ((RankedItem) obj).rank;
                    RankValue rankValue2 = ((RankedItem) obj2).rank;
                    // Ties under the delegate are broken by ascending weight, and only exactly
                    // equal weights fall through to the order comparison.
                    if (rankValue.weight() == rankValue2.weight()) {
                        return Equality.compareInts(rankValue.order(), rankValue2.order());
                    }
                    return Float.compare(rankValue.weight(), rankValue2.weight());
                }
                return compare;
            case 3:
                int compare2 = ((RankComparator) this.reference).compare(obj, obj2);
                // Items equal under the inner comparator fall back to ascending position.
                return compare2 == 0 ? Integer.compare(((RankedItem) obj).position, ((RankedItem) obj2).position) : compare2;
            default:
                ArrayList arrayList = ((RankingTable) this.reference).ranking;
                Iterator it = ((RankedGroup) obj).items.iterator();
                if (it.hasNext()) {
                    // Finds the smallest index in the ranking list across the group's keys. A key
                    // missing from the list gives -1, which then wins as the minimum.
                    Integer valueOf = Integer.valueOf(arrayList.indexOf((RankKey) it.next()));
                    while (it.hasNext()) {
                        Integer valueOf2 = Integer.valueOf(arrayList.indexOf((RankKey) it.next()));
                        int intValue = valueOf.intValue();
                        if (intValue > valueOf2.intValue()) {
                            valueOf = valueOf2;
                        }
                    }
                    Iterator it2 = ((RankedGroup) obj2).items.iterator();
                    if (it2.hasNext()) {
                        Integer valueOf3 = Integer.valueOf(arrayList.indexOf((RankKey) it2.next()));
                        while (it2.hasNext()) {
                            Integer valueOf4 = Integer.valueOf(arrayList.indexOf((RankKey) it2.next()));
                            int intValue2 = valueOf3.intValue();
                            if (intValue2 > valueOf4.intValue()) {
                                valueOf3 = valueOf4;
                            }
                        }
                        return valueOf.compareTo(valueOf3);
                    }
                }
                // Reached only when either group has no items.
                UnreachableUtils.fail();
                return 0;
        }
    }
}
