/*
 * Holds one tagged value whose case number records which setter stored it, with 0 before any set.
 * The Builder owns one instance. build marks that instance as handed out and returns it. A caller
 * that then calls copyOnWrite before its next instance setter writes to a fresh copy, so the built
 * value stays as it was. equals and hashCode use both the case and the value, so a string value
 * and a text value with the same characters are unequal.
 */
package unnamed;

/**
 * One field value in the shape of a lite protobuf message: exactly one of a double, a string, a
 * long or a text value (valueCase 1 to 4, 0 for none), made through a Builder that copies its
 * instance before the first write after build, so a built value never changes. The served
 * protobuf-javalite keeps the builder's copyOnWrite and instance protected, which the code calls
 * from outside, so the message is written here.
 */
public final class FieldValue {
    public int valueCase;
    public Object value;

    private FieldValue() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public void setDoubleValue(double d) {
        this.valueCase = 1;
        this.value = d;
    }

    public void setStringValue(String s) {
        // A null string throws here, before valueCase changes, so a failed set leaves the old case
        // and value.
        s.getClass();
        this.valueCase = 2;
        this.value = s;
    }

    public void setLongValue(long j) {
        this.valueCase = 3;
        this.value = j;
    }

    public void setTextValue(String s) {
        s.getClass();
        this.valueCase = 4;
        this.value = s;
    }

    @Override
    public boolean equals(Object obj) {
        // Objects.equals on the boxed values, so two values with the same case match only when
        // their boxes are equal.
        return obj instanceof FieldValue && ((FieldValue) obj).valueCase == this.valueCase
                && java.util.Objects.equals(((FieldValue) obj).value, this.value);
    }

    @Override
    public int hashCode() {
        // Case times 31 plus the value's hash. An unset value, case 0 and null, hashes to 0.
        return this.valueCase * 31 + java.util.Objects.hashCode(this.value);
    }

    public static final class Builder {
        /**
         * The setters do not call copyOnWrite themselves, so callers must call it before each
         * write through instance.
         */
        public FieldValue instance = new FieldValue();
        private boolean built;

        private Builder() {
        }

        /** Before a write: a builder whose instance was handed out by build writes to a copy. */
        public void copyOnWrite() {
            // Only the first write after build copies; while built is false, writes go to the
            // instance in place.
            if (this.built) {
                FieldValue copy = new FieldValue();
                copy.valueCase = this.instance.valueCase;
                copy.value = this.instance.value;
                this.instance = copy;
                this.built = false;
            }
        }

        public FieldValue build() {
            // Repeated builds with no write in between return the same instance.
            this.built = true;
            return this.instance;
        }
    }
}
