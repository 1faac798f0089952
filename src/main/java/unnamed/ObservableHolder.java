/*
 * Abstract r03 base fixing one y23 state reference at construction.
 */
package unnamed;

public abstract class ObservableHolder extends r03 {
   public final y23 state;

   public ObservableHolder(y23 state) {
      this.state = state;
   }
}
