/*
 * A property reference to StepsSummary.startTime, shared as the START_TIME singleton. get casts
 * the receiver and reads the field directly.
 */
package unnamed;

public final class StartTimeProperty extends PropertyReferenceBase {
    public static final StartTimeProperty START_TIME = new StartTimeProperty("startTime", StepsSummary.class, "getStartTime()Ljava/time/Instant;");

    public StartTimeProperty(String str, Class cls, String str2) {
        super(str, cls, str2);
    }

    @Override // unnamed.PropertyReferenceBase
    public final Object get(Object receiver) {
        return ((StepsSummary) receiver).startTime;
    }
}
