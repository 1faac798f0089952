/*
 * Function object that registers a select timeout on a select session. A zero or negative time
 * completes the session at once with the unit result. A positive time schedules a SelectTimer
 * through the scope's delay source and stores the returned handle on the session. REGISTER is a
 * shared instance built with arity 3.
 */
package unnamed;

public final class SelectRegisterFunction extends ReferenceFunctionBase implements ThreeArgFunction {

    public static final SelectRegisterFunction REGISTER = new SelectRegisterFunction(3, SelectTimeout.class, "register",
            "register(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0);

    public SelectRegisterFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        SelectTimeout selectTimeout = (SelectTimeout) first;
        SelectSession selectSession = (SelectSession) second;
        long timeMillis = selectTimeout.timeMillis;
        UnitValue unit = UnitValue.INSTANCE;
        if (timeMillis <= 0L) {
            selectSession.result = unit;
            return unit;
        }
        SelectTimer selectTimer = new SelectTimer(selectSession, selectTimeout, (byte) 6);
        ExecutionContext scope = selectSession.scope;
        selectSession.handle = DelayLookup.getDelay(scope).schedule(timeMillis, selectTimer, scope);
        return unit;
    }
}
