/*
 * Choices for expedited work: run it as non-expedited work or drop it.
 */
package unnamed;

public enum ExpeditedWorkAction {
    RUN_AS_NON_EXPEDITED_WORK_REQUEST,
    DROP_WORK_REQUEST;

    ExpeditedWorkAction() {
    }
}
