/*
 * Single-method callback interface that is handed a CallbackResult.
 */
package unnamed;

public interface ResultCallback {
    void onResult(CallbackResult result);
}
