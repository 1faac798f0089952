/*
 * A no-argument task whose mode byte picks between running a scheduled step and computing a
 * position. Modes 0 and 1 pass a ResultSetter to scope.scheduler.run under a label and a key taken
 * from the scope, then read what the setter stored in a fresh Holder2. Mode 0 wraps a PluginCall
 * and returns a Result; mode 1 wraps a new task of this class in mode 2 and returns a Positioner,
 * so the positioner's work runs through the default branch.
 */
package unnamed;

public final class DataBuilderTask implements Function0 {
    // 0 builds the data, 1 builds the positioner, otherwise computes the position
    public final byte field;
    public final ScopeOwner scope;
    public final Plugin receiver;

    public DataBuilderTask(ScopeOwner scope, Plugin receiver, byte field) {
        this.field = field;
        this.scope = scope;
        this.receiver = receiver;
    }

    @Override
    public Object invoke() {
        Object none = null;
        switch (this.field) {
            case 0:
                TaskKey field5 = this.scope.dataBuilderKey;
                PluginCall call = new PluginCall(this.receiver, (byte) 6);
                Holder2 holder = new Holder2();
                this.scope.scheduler.run("dataBuilder", field5, new ResultSetter(holder, call, (byte) 8));
                // Reading the holder right after run requires run to have called the setter; an
                // unset holder leads to the uninitialized-property error.
                Object obj = holder.value;
                if (obj == null) {
                    ResultKt.throwUninitializedPropertyAccessException("result");
                    throw null;
                }
                return (Result) obj;
            case 1:
                TaskKey field8 = this.scope.positionerKey;
                DataBuilderTask positionerTask = new DataBuilderTask(this.scope, this.receiver, (byte) 2);
                Holder2 holder2 = new Holder2();
                this.scope.scheduler.run("positioner", field8, new ResultSetter(holder2, positionerTask, (byte) 8));
                Object obj9 = holder2.value;
                if (obj9 == null) {
                    ResultKt.throwUninitializedPropertyAccessException("result");
                    throw null;
                }
                return (Positioner) obj9;
            default:
                Object obj3 = this.scope.coordinates.invoke();
                // An unattached cursor counts as no cursor and yields Positioner.EMPTY.
                Cursor2 cursor = (Cursor2) (((Cursor2) obj3).isAttached() ? obj3 : none);
                if (cursor == null) {
                    return Positioner.EMPTY;
                }
                return this.receiver.boundsOf(cursor).offsetBy(cursor.toRoot(0L));
        }
    }
}
