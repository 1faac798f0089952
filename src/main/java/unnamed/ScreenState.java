/*
 * LayoutResult that returns the stored width, height, extras map and header action. refresh calls
 * onRefresh with the view model's scope.
 */
package unnamed;

import java.util.Map;

public final class ScreenState implements LayoutResult {
   public final int height;
   public final int width;
   public final Map extras;
   public final HeaderAction header;
   public final ArgCallback onRefresh;
   public final ScreenModel viewModel;

   /**
    * Height comes before width here, so swapping them at a call site transposes the layout.
    */
   public ScreenState(int height, int width, Map extras, HeaderAction header, ArgCallback onRefresh, ScreenModel viewModel) {
      this.height = height;
      this.width = width;
      this.extras = extras;
      this.header = header;
      this.onRefresh = onRefresh;
      this.viewModel = viewModel;
   }

   @Override
   public final int getWidth() {
      return this.width;
   }

   @Override
   public final int getHeight() {
      return this.height;
   }

   @Override
   public final Map getExtras() {
      return this.extras;
   }

   @Override
   public final void refresh() {
      // The scope is read from the view model on each refresh, not captured at construction.
      ScreenScope scope = this.viewModel.scope;
      this.onRefresh.invoke(scope);
   }

   @Override
   public final ArgCallback getHeader() {
      return this.header;
   }
}
