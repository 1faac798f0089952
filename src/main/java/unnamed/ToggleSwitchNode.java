/*
 * Clickable node for a two-state switch that publishes its checked state to semantics. The base
 * receives a click callback built from the initial checked value and change function.
 * applySemantics then publishes the on/off toggle state, the switch role, an autofill toggle value
 * and an onClick accessibility action.
 */
package unnamed;

import android.view.autofill.AutofillValue;

public final class ToggleSwitchNode extends ClickableNodeBase {
    public boolean checked;
    public ValueFunction onCheckedChange;
    public final DispatchingSupplier toggleHandler;

    public ToggleSwitchNode(boolean z, ValueMapper3 valueMapper, boolean z2, boolean z3, InteractionRole role, ValueFunction valueFunction) {
        super(valueMapper, null, z2, z3, null, role, new KindedCallback(valueFunction, z, (byte) 3));
        this.checked = z;
        this.onCheckedChange = valueFunction;
        this.toggleHandler = new DispatchingSupplier(this, (byte) 14);
    }

    @Override
    public final void applySemantics(ScopeBuilder scopeBuilder) {
        ToggleState optional;
        // The current checked field is read on every call, so each rebuild of semantics reports On
        // or Off from its value at that time.
        if (this.checked) {
            optional = ToggleState.On;
        } else {
            optional = ToggleState.Off;
        }
        PropertyKey stateKey = Keys.toggleableState;
        Descriptor[] descriptorArray = Descriptors.PROPERTIES;
        Descriptor descriptor = descriptorArray[26];
        stateKey.getClass();
        scopeBuilder.set(stateKey, optional);
        SemanticRole checkedValue = DispatcherKeys.switchRole;
        PropertyKey stateKey2 = Keys.role;
        Descriptor descriptor2 = descriptorArray[9];
        stateKey2.getClass();
        scopeBuilder.set(stateKey2, checkedValue);
        // Autofill sees the same checked value as a toggle.
        ContentDataValue toggleValue = new ContentDataValue(
                AutofillValue.forToggle(this.checked)
        );
        PropertyKey stateKey3 = Keys.contentData;
        Descriptor descriptor3 = descriptorArray[10];
        stateKey3.getClass();
        scopeBuilder.set(stateKey3, toggleValue);
        // The click action wraps a ScopeLambda bound to this scope builder.
        ScopeLambda clickAction = new ScopeLambda(scopeBuilder, (byte) 18);
        scopeBuilder.set(ActionKeys.onClick, new AccessibilityActionValue(null, clickAction));
    }
}
