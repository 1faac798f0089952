/*
 * Forwards a source, with either a previous InsetsHolder or platform WindowInsets, to the fq5
 * constructor and adds nothing else.
 */
package unnamed;

import android.view.WindowInsets;

public class InsetsHolder extends fq5 {
   public InsetsHolder(mq5 source, InsetsHolder previous) {
      super(source, previous);
   }

   public InsetsHolder(mq5 source, WindowInsets windowInsets) {
      super(source, windowInsets);
   }
}
