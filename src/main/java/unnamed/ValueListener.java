/*
 * Callback interface with one method that receives a ValueResult.
 */
package unnamed;

public interface ValueListener {
   void onResult(ValueResult v);
}
