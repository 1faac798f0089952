package unnamed;

/**
 * Context element that receives exceptions thrown in a task context.
 */
public interface ExceptionHandler extends ContextElement {
    void handleException(TaskContext dispatcher, Throwable exception) throws Throwable;
}
