/*
 * A plain View that passes each configuration change to a ConfigurationCallback.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

public final class ConfigurationAwareView extends View {
   public final ConfigurationCallback onChange;

   public ConfigurationAwareView(ConfigurationCallback onChange, Context context) {
      super(context);
      this.onChange = onChange;
   }

   @Override
   public final void onConfigurationChanged(Configuration configuration) {
      // getClass acts as a null check on the incoming configuration before the callback runs.
      configuration.getClass();
      this.onChange.run();
   }
}
