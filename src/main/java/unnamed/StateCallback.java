/*
 * Handles single-argument callbacks against one shared StateHolder, with kind choosing the action.
 * The actions are storing layout coordinates, reacting to a text value change, passing an event
 * payload to the holder's processor, or setting a toggle. Only kind 3 returns the processor's
 * result; the others return unit.
 */
package unnamed;

public final class StateCallback implements ValueFunction {
    public final byte kind;
    public final StateHolder holder;

    public StateCallback(StateHolder stateHolder, byte kind) {
        this.kind = kind;
        this.holder = stateHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        StateHolder holder = this.holder;
        switch (kind) {
            case 0:
                Transform transform = (Transform) obj;
                LayoutHolder currentContext = holder.layoutHolder();
                // With no layout holder yet, the transform is dropped.
                if (currentContext != null) {
                    currentContext.coordinates = transform;
                }
                return unit;

            case 1:
                SettableState mutableState = holder.firstFlag;
                TextValue dependencyChanged = (TextValue) obj;
                String currentFilterId = dependencyChanged.annotated.text;
                Item filter = holder.lastValue;
                String previousFilterId = filter != null ? filter.text : null;
                // Runs only when the new text differs from the last value's text, which counts as
                // null if there is none. The handle mode then resets to None, and the first flag
                // is cleared if set; otherwise the second flag is cleared.
                if (!ConditionUtils.areEqual(currentFilterId, previousFilterId)) {
                    holder.handleState.setValue(Mode.None);
                    Object value = mutableState.getValue();
                    Boolean bool = Boolean.FALSE;
                    if (((Boolean) value).booleanValue()) {
                        mutableState.setValue(bool);
                    } else {
                        holder.secondFlag.setValue(bool);
                    }
                }
                // Selection and composition reset on every call, even when the text is unchanged,
                // before the new value goes to onValueChange.
                long j = Flags.EMPTY;
                holder.setSelection(j);
                holder.setComposition(j);
                holder.onValueChange.invoke(dependencyChanged);
                ScopeUpdateRecord scopeUpdateRecord = holder.requester;
                ChangeHandler handler = scopeUpdateRecord.listener;
                // After the value is forwarded, the requester's listener, if any, is notified with
                // null.
                if (handler != null) {
                    handler.handle(scopeUpdateRecord, null);
                }
                return unit;

            case 2:
                EventBox restartGroup = (EventBox) obj;
                // Same call as kind 3, but the result is discarded.
                holder.processor.process(restartGroup.payload);
                return unit;

            case 3:
                EventBox action = (EventBox) obj;
                return holder.processor.process(action.payload);

            default:
                Boolean flag = (Boolean) obj;
                // Unboxing makes a null flag throw before the state is set.
                flag.booleanValue();
                holder.toggleState.setValue(flag);
                return unit;
        }
    }
}
