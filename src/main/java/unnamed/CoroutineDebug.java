/*
 * All of its work runs once, in the static initializer, when the class is first loaded; DEBUG_FLAG
 * is fixed at zero.
 */
package unnamed;

// Resolves the class names used to recognise coroutine frames in stack traces.
public abstract class CoroutineDebug {
    public static final int DEBUG_FLAG;

    static {
        DEBUG_FLAG = 0;
        Throwable origin = new Exception();
        String simpleName = LifeDashboardUi.class.getSimpleName();
        StackTraceElement element = origin.getStackTrace()[0];
        // Builds a synthetic frame for a class named with the '_COROUTINE.' prefix, reusing the
        // file name and line number of the initializer's own frame.
        new StackTraceElement("_COROUTINE.".concat(simpleName), "_", element.getFileName(), element.getLineNumber());
        Object baseName;
        try {
            baseName = ContinuationImpl.class.getCanonicalName();
        } catch (Throwable th) {
            baseName = new ResultFailure(th);
        }
        // If the lookup threw, the wrapped failure makes exceptionOrNull non-null, and the fixed
        // fully qualified name is used in its place; the recovery name below follows the same
        // pattern.
        String baseContinuationImplClassName = (String) (ResultBox.exceptionOrNull(baseName) != null ? "kotlin.coroutines.jvm.internal.BaseContinuationImpl"
                : baseName);
        Object recoveryName;
        try {
            recoveryName = CoroutineDebug.class.getCanonicalName();
        } catch (Throwable th) {
            recoveryName = new ResultFailure(th);
        }
        String stackTraceRecoveryClassName = (String) (ResultBox.exceptionOrNull(recoveryName) != null ? "kotlinx.coroutines.internal.StackTraceRecoveryKt"
                : recoveryName);
    }
}
