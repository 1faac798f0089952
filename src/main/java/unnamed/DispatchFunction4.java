/*
 * One-argument function that uses its kind byte to choose what to do with a shared MutableState:
 * store the argument in it, apply a function held in it, or build a row or delegate around it.
 * Most kinds cast the argument, store it and return Unit.INSTANCE. Kind 0 returns a new
 * InvitationRow, kind 14 returns a Float, and kinds 17 and 18 return whatever WebhookFormUpdate
 * gives back.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

public final class DispatchFunction4 implements ValueFunction {
    public final byte kind;
    public final MutableState state;

    public DispatchFunction4(MutableState mutableState, byte kind) {
        this.kind = kind;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.state;
        switch (b) {
            case 0:
                // Leaves the state unchanged and hands it to a new InvitationRow along with the
                // invitation.
                InvitationModel invitationModel = (InvitationModel) obj;
                return new InvitationRow(invitationModel, mutableState);
            case 1:
                mutableState.setValue((Transform) obj);
                return unit;
            case 2:
                // Unboxing throws NullPointerException for a null argument, while kind 8 stores
                // the Boolean as given.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                mutableState.setValue(Boolean.valueOf(booleanValue));
                return unit;
            case 3:
                String text = (String) obj;
                mutableState.setValue(text);
                return unit;
            case 4:
                String value = (String) obj;
                mutableState.setValue(value);
                return unit;
            case 5:
                mutableState.setValue((Transform) obj);
                return unit;
            // Kind 6 (the logs list's filter select) moved into LogsFilterHeader.
            case 7:
                mutableState.setValue(Boolean.valueOf(((Boolean) obj).booleanValue()));
                return unit;
            case 8:
                Boolean isSelected = (Boolean) obj;
                mutableState.setValue(isSelected);
                return unit;
            case 9:
                mutableState.setValue(Boolean.valueOf(((Boolean) obj).booleanValue()));
                return unit;
            case 10:
                mutableState.setValue((Transform) obj);
                return unit;
            // Kind 12 moved to TextStateSetter.
            case 13:
                String moduleId = (String) obj;
                mutableState.setValue(moduleId);
                return unit;
            case 14:
                // The state must hold a ValueFunction. It is applied to the amount and its result
                // is read as a Number, so an Integer 3 comes back as Float 3.0.
                Float amount = (Float) obj;
                return Float.valueOf(((Number) ((ValueFunction) mutableState.getValue()).invoke(amount)).floatValue());
            // Applies the stored function to the Offset only for its effect and drops its return
            // value.
            case 15:
                ((ValueFunction) mutableState.getValue()).invoke((Offset) obj);
                return unit;
            // Kind 16 (whether a type's read permission is missing) moved to ReadPermissionLock.
            case 17:
            case 18:
                // Kinds 17 and 18 (the webhook form's updates) moved to WebhookFormUpdate.
                return new WebhookFormUpdate(mutableState, b).invoke(obj);
            default:
                // Kinds without a case of their own land here and must be given a String.
                String other = (String) obj;
                mutableState.setValue(other);
                return unit;
        }
    }
}
