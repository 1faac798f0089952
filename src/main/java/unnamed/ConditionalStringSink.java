/*
 * String sink that either sends text through the base class's writeString or, when not in
 * pass-through mode, writes it straight to the underlying StringOutput with writeRaw.
 */
package unnamed;

public final class ConditionalStringSink extends BaseStringSink {
    public final boolean isPassThrough;

    public ConditionalStringSink(StringOutput underlying, boolean passThrough) {
        super(underlying);
        this.isPassThrough = passThrough;
    }

    @Override
    public final void writeString(String str) {
        // A null string throws here in both modes.
        str.getClass();
        if (isPassThrough) {
            super.writeString(str);
        } else {
            ((StringOutput) this.sink).writeRaw(str);
        }
    }
}
