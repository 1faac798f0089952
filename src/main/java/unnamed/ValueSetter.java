/*
 * Packs thirty two-argument functions into one class, each exposed as a static instance chosen by
 * opcode. Opcodes 0 to 7 and 12 to 15 store the value into a field of a layout element and return
 * UnitValue. Opcode 8 joins modifier text, 9 may skip a composer group, and 10 and 11 compare
 * keys. Opcodes 16 to 27 pick a modifier of one type, and 28 and 29 sort a modifier into one of
 * two accumulated groups. Both arguments must have the types the opcode casts to.
 */
package unnamed;

import android.widget.RemoteViews;

public final class ValueSetter extends ArityFunction implements ArgsFunction {
    /**
     * Every instance has arity 2, and OPERATION_n holds opcode n.
     */
    public static final ValueSetter OPERATION_0 = new ValueSetter(2, (byte)0);
    public static final ValueSetter OPERATION_1 = new ValueSetter(2, (byte)1);
    public static final ValueSetter OPERATION_2 = new ValueSetter(2, (byte)2);
    public static final ValueSetter OPERATION_3 = new ValueSetter(2, (byte)3);
    public static final ValueSetter OPERATION_4 = new ValueSetter(2, (byte)4);
    public static final ValueSetter OPERATION_5 = new ValueSetter(2, (byte)5);
    public static final ValueSetter OPERATION_6 = new ValueSetter(2, (byte)6);
    public static final ValueSetter OPERATION_7 = new ValueSetter(2, (byte)7);
    public static final ValueSetter OPERATION_8 = new ValueSetter(2, (byte)8);
    public static final ValueSetter OPERATION_9 = new ValueSetter(2, (byte)9);
    public static final ValueSetter OPERATION_10 = new ValueSetter(2, (byte)10);
    public static final ValueSetter OPERATION_11 = new ValueSetter(2, (byte)11);
    public static final ValueSetter OPERATION_12 = new ValueSetter(2, (byte)12);
    public static final ValueSetter OPERATION_13 = new ValueSetter(2, (byte)13);
    public static final ValueSetter OPERATION_14 = new ValueSetter(2, (byte)14);
    public static final ValueSetter OPERATION_15 = new ValueSetter(2, (byte)15);
    public static final ValueSetter OPERATION_16 = new ValueSetter(2, (byte)16);
    public static final ValueSetter OPERATION_17 = new ValueSetter(2, (byte)17);
    public static final ValueSetter OPERATION_18 = new ValueSetter(2, (byte)18);
    public static final ValueSetter OPERATION_19 = new ValueSetter(2, (byte)19);
    public static final ValueSetter OPERATION_20 = new ValueSetter(2, (byte)20);
    public static final ValueSetter OPERATION_21 = new ValueSetter(2, (byte)21);
    public static final ValueSetter OPERATION_22 = new ValueSetter(2, (byte)22);
    public static final ValueSetter OPERATION_23 = new ValueSetter(2, (byte)23);
    public static final ValueSetter OPERATION_24 = new ValueSetter(2, (byte)24);
    public static final ValueSetter OPERATION_25 = new ValueSetter(2, (byte)25);
    public static final ValueSetter OPERATION_26 = new ValueSetter(2, (byte)26);
    public static final ValueSetter OPERATION_27 = new ValueSetter(2, (byte)27);
    public static final ValueSetter OPERATION_28 = new ValueSetter(2, (byte)28);
    public static final ValueSetter OPERATION_29 = new ValueSetter(2, (byte)29);

    /**
     * Fixed at construction; 29 and any value without its own case use the default branch.
     */
    public final byte opcode;

    public ValueSetter(int arity, byte opcode) {
        super(arity);
        this.opcode = opcode;
    }

    @Override
    public final Object invoke(Object target, Object value) {
        byte opcode = this.opcode;
        UnitValue unit = UnitValue.INSTANCE;
        switch (opcode) {
            // Setter opcodes mutate the target in place and return UnitValue rather than the
            // target.
            case 0:
                ((RemoteViewsElement) target).remoteViews = (RemoteViews) value;
                return unit;
            case 1:
                ((RemoteViewsElement) target).containerId = ((Number) value).intValue();
                return unit;
            case 2:
                ((RemoteViewsElement) target).modifier = (ModifierChain) value;
                return unit;
            case 3:
                ((BoxElement) target).modifier = (ModifierChain) value;
                return unit;
            case 4:
                ((BoxElement) target).alignment = (ContentAlignment) value;
                return unit;
            case 5:
                ((ColumnElement) target).modifier = (ModifierChain) value;
                return unit;
            // Alignment opcodes store the wrapper's value field, not the wrapper object.
            case 6:
                ((ColumnElement) target).horizontalAlignment = ((HorizontalAlign) value).value;
                return unit;
            case 7:
                ((ColumnElement) target).verticalAlignment = ((VerticalAlign) value).value;
                return unit;
            case 8:
                {
                    String text = (String) target;
                    ModifierElement element = (ModifierElement) value;
                    // Joins with a comma and a space: "" plus element A gives A's text, and "x"
                    // plus A gives "x, A". As a fold step, it lists the elements in order.
                    return text.length() == 0 ? element.toString() : new StringBuilder(text).append(", ").append(element).toString();
                }
            case 9:
                ComposeContext composer = (ComposeContext) target;
                // Skips to the end of the group only when the low two bits equal 2 and the
                // composer reports it is skipping; 6 & 3 == 2 qualifies, while 7 & 3 == 3 does
                // not.
                if ((((Number) value).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 10:
                // Opcodes 10 and 11 return the keys' compareTo result as a boxed int: negative,
                // zero or positive.
                return ((SortKeyEntry) target).key.compareTo(((SortKeyEntry) value).key);
            case 11:
                return ((SortKeyRecord) target).key.compareTo(((SortKeyRecord) value).key);
            case 12:
                ((ImageElement) target).source = (ImageSource) value;
                return unit;
            case 13:
                ((ImageElement) target).modifier = (ModifierChain) value;
                return unit;
            case 14:
                ((ImageElement) target).scale = ((ScaleMode) value).value;
                return unit;
            // A null value clears the tint; otherwise the wrapped value is unwrapped.
            case 15:
                ((ImageElement) target).tint = (value == null) ? null : ((TintParams) value).value;
                return unit;
            case 16:
                // Opcodes 16 to 27 return the value if it has the tested type and the target
                // otherwise. As a fold step, the result is the last matching element seen, or the
                // initial value if none matched.
                return value instanceof SemanticsElement ? (ModifierElement) value : target;
            case 17:
                return value instanceof DelegateHolder ? (ModifierElement) value : target;
            case 18:
                return value instanceof SizeElement ? (ModifierElement) value : target;
            case 19:
                return value instanceof DelegateHolder ? (ModifierElement) value : target;
            case 20:
                return value instanceof SizeElement ? (ModifierElement) value : target;
            case 21:
                return value instanceof DelegateHolder ? (ModifierElement) value : target;
            case 22:
                return value instanceof SizeElement ? (ModifierElement) value : target;
            case 23:
                return value instanceof DelegateHolder ? (ModifierElement) value : target;
            case 24:
                return value instanceof SizeElement ? (ModifierElement) value : target;
            // Opcode 25 tests DelegatingHolder rather than DelegateHolder or SizeElement.
            case 25:
                return value instanceof DelegatingHolder ? (ModifierElement) value : target;
            case 26:
                return value instanceof DelegateHolder ? (ModifierElement) value : target;
            case 27:
                return value instanceof SizeElement ? (ModifierElement) value : target;
            case 28:
                KeyValuePair list = (KeyValuePair) target;
                ModifierElement mod = (ModifierElement) value;
                // An ActionElement replaces the first slot, so when folded the last action wins.
                // Other modifiers are appended to the chain in the second slot.
                if (mod instanceof ActionElement) {
                    return new KeyValuePair(mod, list.second);
                } else {
                    return new KeyValuePair(list.first, ((ModifierChain) list.second).then(mod));
                }
            default:
                ExtractedSizeModifiers acc = (ExtractedSizeModifiers) target;
                ModifierElement mod2 = (ModifierElement) value;
                // Sends DelegateHolder, SizeElement and SizeBoundElement modifiers to the size
                // chain and all others to the non-size chain, keeping their order in each. For
                // example, [size, action, size] becomes sizes [size, size] and others [action].
                if ((mod2 instanceof DelegateHolder) || (mod2 instanceof SizeElement) || (mod2 instanceof SizeBoundElement)) {
                    return new ExtractedSizeModifiers(acc.sizeModifiers.then(mod2), acc.nonSizeModifiers);
                } else {
                    return new ExtractedSizeModifiers(acc.sizeModifiers, acc.nonSizeModifiers.then(mod2));
                }
        }
    }
}
