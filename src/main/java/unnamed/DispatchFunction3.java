/*
 * Packs many unrelated one-argument functions into one class and picks the branch by the kind byte
 * fixed at construction. Kinds 0 to 5 test a character and return a boxed Boolean. The other kinds
 * cast the argument to the type their branch expects and return a string, a decoded object, a
 * pair, a cause or the shared UnitValue. A caller must pair each kind with a matching input, or
 * the cast throws ClassCastException.
 */
package unnamed;

import com.calvatec.lifedashboard.ui.ld.LDBackStack;
import com.calvatec.lifedashboard.ui.ld.LDEntry;

import java.util.List;
import java.util.Map;

import kotlinx.serialization.KSerializer;

public final class DispatchFunction3 implements ValueFunction {
    /**
     * Selects the branch in invoke. Values with no case of their own, including 10, 11 and 29,
     * reach the default branch.
     */
    public final byte kind;

    /**
     * Ignores both arguments and fixes the kind at 27, whose branch only casts its argument to
     * ContextHolder.
     */
    public DispatchFunction3(int i, ConstructorMarker marker) {
        this.kind = 27;
    }

    public DispatchFunction3(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        byte kind = this.kind;
        // Stays false unless a character test matches. Only kinds 0 to 5 break out of the switch
        // to the final return of this flag.
        boolean result = false;
        UnitValue unit = UnitValue.INSTANCE;
        switch (kind) {
            // Kinds 0 and 1 both test for a hyphen, so '-' gives true and '+' gives false.
            case 0:
                if (((Character) value).charValue() == '-') {
                    result = true;
                }
                break;
            case 1:
                if (((Character) value).charValue() == '-') {
                    result = true;
                }
                break;
            // Accepts 'T' or 't' and rejects every other character.
            case 2:
                {
                    char c = (Character) value;
                    if (c != 'T' && c != 't') {
                        break;
                    }
                    result = true;
                    break;
                }
            case 3:
                if (((Character) value).charValue() == ':') {
                    result = true;
                }
                break;
            case 4:
                if (((Character) value).charValue() == ':') {
                    result = true;
                }
                break;
            case 5:
                {
                    char c = (Character) value;
                    // ':' is the code point right after '9', so this range is exactly the ASCII
                    // digits: '7' passes, while ':' and '/' fail.
                    if ('0' <= c && c < ':') {
                        result = true;
                    }
                    break;
                }
            case 6:
                {
                    // Registers five named elements on the builder in this order, pairing each
                    // name with a JsonTypeFactory whose kind runs from 25 to 29.
                    ElementDescriptorBuilder descriptorBuilder = (ElementDescriptorBuilder) value;
                    // getClass() throws NullPointerException on a null argument, so it serves as
                    // the null check here and in the later branches.
                    descriptorBuilder.getClass();
                    JsonTypeFactory primitive = new JsonTypeFactory((byte) 25);
                    ElementDescriptorBuilder.addElement(descriptorBuilder, "JsonPrimitive", new JsonBuilderBlock(primitive));
                    JsonTypeFactory nullType = new JsonTypeFactory((byte) 26);
                    ElementDescriptorBuilder.addElement(descriptorBuilder, "JsonNull", new JsonBuilderBlock(nullType));
                    JsonTypeFactory literal = new JsonTypeFactory((byte) 27);
                    ElementDescriptorBuilder.addElement(descriptorBuilder, "JsonLiteral", new JsonBuilderBlock(literal));
                    JsonTypeFactory jsonObjectType = new JsonTypeFactory((byte) 28);
                    ElementDescriptorBuilder.addElement(descriptorBuilder, "JsonObject", new JsonBuilderBlock(jsonObjectType));
                    JsonTypeFactory array = new JsonTypeFactory((byte) 29);
                    ElementDescriptorBuilder.addElement(descriptorBuilder, "JsonArray", new JsonBuilderBlock(array));
                    return unit;
                }
            case 7:
                {
                    // Renders one map entry as the key written by StringUtils.appendQuoted, then a
                    // colon, then the value's toString, with no spaces in between.
                    Map.Entry entry = (Map.Entry) value;
                    entry.getClass();
                    String str = (String) entry.getKey();
                    kotlinx.serialization.json.b jsonElement = (kotlinx.serialization.json.b) entry.getValue();
                    StringBuilder sb = new StringBuilder();
                    StringUtils.appendQuoted(sb, str);
                    sb.append(':');
                    sb.append(jsonElement);
                    return sb.toString();
                }
            case 8:
                {
                    // Returns the throwable's cause, which is null when none was set.
                    Throwable error = (Throwable) value;
                    error.getClass();
                    return error.getCause();
                }
            case 9:
                {
                    BackStackHolder backStackHolder = (BackStackHolder) value;
                    LDBackStack.Companion companion = LDBackStack.Companion;
                    backStackHolder.getClass();
                    backStackHolder.enabled = true;
                    return unit;
                }
            // Kinds 10 and 11 (the semantics blocks of UiComponents) moved to SemanticsBlock.
            case 12:
                {
                    String string2 = (String) value;
                    string2.getClass();
                    LDBackStack.Companion companion2 = LDBackStack.Companion;
                    companion2.getClass();
                    Object parsed;
                    // Decodes through the shared JSON format with the companion's serializer. Any
                    // Throwable, such as one from malformed text, becomes a FailureResult instead
                    // of propagating.
                    try {
                        JsonFormat json = LDBackStack.json;
                        SerialModule module = json.module;
                        parsed = (LDBackStack) json.decode(string2, (KSerializer) companion2.serializer());
                    } catch (Throwable e) {
                        parsed = new FailureResult(e);
                    }
                    // A failure maps to null, so text that fails to decode yields a BackStackState
                    // built with no arguments instead of an exception.
                    LDBackStack lDBackStack = (LDBackStack) (parsed instanceof FailureResult ? null : parsed);
                    if (lDBackStack != null) {
                        return new com.calvatec.lifedashboard.ui.ld.BackStackState(lDBackStack);
                    }
                    return new com.calvatec.lifedashboard.ui.ld.BackStackState();
                }
            // Kinds 13, 15, 17, 18, 19, 21 and 22 only null-check their argument and return
            // UnitValue.
            case 13:
                ((LDEntry) value).getClass();
                return unit;
            case 14:
                {
                    // Kinds 14 and 16 apply the shared Descriptors to the scope builder.
                    ScopeBuilder scopeBuilder2 = (ScopeBuilder) value;
                    scopeBuilder2.getClass();
                    Descriptors.applyTo(scopeBuilder2);
                    return unit;
                }
            case 15:
                ((ScopeBuilder) value).getClass();
                return unit;
            case 16:
                {
                    ScopeBuilder scopeBuilder3 = (ScopeBuilder) value;
                    scopeBuilder3.getClass();
                    Descriptors.applyTo(scopeBuilder3);
                    return unit;
                }
            case 17:
                ((ScopeBuilder) value).getClass();
                return unit;
            case 18:
                ((ScopeBuilder) value).getClass();
                return unit;
            case 19:
                ((ScopeBuilder) value).getClass();
                return unit;
            case 20:
                {
                    // Yields the entry's route, or "tabs" when the entry or its route is null; a
                    // null entry, for example, gives "tabs".
                    LDEntry entry = (LDEntry) value;
                    if (entry != null) {
                        String navKey = entry.route;
                        if (navKey != null) {
                            return navKey;
                        }
                    }
                    return "tabs";
                }
            case 21:
                ((ScopeBuilder) value).getClass();
                return unit;
            case 22:
                ((ScopeBuilder) value).getClass();
                return unit;
            case 23:
                {
                    // Kinds 23 and 24 both store UnitValue under Keys.flagKey in the builder.
                    ScopeBuilder scopeBuilder4 = (ScopeBuilder) value;
                    scopeBuilder4.getClass();
                    Descriptor[] descriptorArr2 = Descriptors.properties;
                    scopeBuilder4.set(Keys.flagKey, unit);
                    return unit;
                }
            case 24:
                {
                    ScopeBuilder scopeBuilder5 = (ScopeBuilder) value;
                    scopeBuilder5.getClass();
                    Descriptor[] descriptorArr3 = Descriptors.properties;
                    scopeBuilder5.set(Keys.flagKey, unit);
                    return unit;
                }
            // Kinds 25, 27 and 28 only cast their argument, so a wrong type fails with
            // ClassCastException while null passes through.
            case 25:
                {
                    EventHolder eventHolder = (EventHolder) value;
                    return unit;
                }
            case 26:
                {
                    // Builds an IntPair from the first two numbers in the list and truncates each
                    // with intValue, so [3, 4.9] gives (3, 4). A list with fewer than two elements
                    // throws IndexOutOfBoundsException.
                    List it = (List) value;
                    return new IntPair(((Number) it.get(0)).intValue(), ((Number) it.get(1)).intValue());
                }
            case 27:
                {
                    ContextHolder contextHolder = (ContextHolder) value;
                    return unit;
                }
            case 28:
                {
                    ConfigHolder configHolder = (ConfigHolder) value;
                    return unit;
                }
            // Covers kind 29 and every kind without its own case, including negative bytes; it
            // casts to List and returns UnitValue.
            default:
                {
                    List it2 = (List) value;
                    return unit;
                }
        }
        // Boxed to a Boolean for kinds 0 to 5.
        return result;
    }
}
