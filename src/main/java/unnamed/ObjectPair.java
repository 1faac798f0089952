/*
 * Pair of two nullable values held in final fields and compared by content.
 */
package unnamed;

public final class ObjectPair implements PairLike {
    public final Object first;
    public final Object second;

    public ObjectPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object getFirst() {
        return this.first;
    }

    @Override
    public final Object getSecond() {
        return this.second;
    }

    @Override
    public final boolean equals(Object other) {
        // Equality works across PairLike implementations by comparing both parts through
        // ConditionUtils.areEqual.
        if (other instanceof PairLike) {
            PairLike pair = (PairLike) other;
            Object it = pair.getFirst();
            if (ConditionUtils.areEqual(this.first, it) && ConditionUtils.areEqual(this.second, pair.getSecond())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int resultHashCode;
        Object obj = this.first;
        int hashCode = obj != null ? obj.hashCode() : 0;
        Object obj2 = this.second;
        if (obj2 != null) {
            resultHashCode = obj2.hashCode();
        } else {
            resultHashCode = 0;
        }
        // Null parts hash as 0 and the result is 31 * first + second, so part hashes 2 and 3 give
        // 65.
        return resultHashCode + (hashCode * 31);
    }
}
