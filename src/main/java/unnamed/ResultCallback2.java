package unnamed;

/**
 * Listener for the result of an operation.
 */
public interface ResultCallback2 {
    /**
     * Receives the result of an operation.
     */
    void onResult(OperationResult result);

}
