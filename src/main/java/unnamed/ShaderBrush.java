/*
 * Brush that applies one fixed shader to a paint, caching the holder per draw size.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Shader;

public final class ShaderBrush extends BrushSource {
   public final Shader shader;
   public PaintHolder cachedPaint;
   public long cachedSize;

   public ShaderBrush(Shader shader) {
      this.shader = shader;
      // packed unspecified size
      this.cachedSize = 9205357640488583168L;
   }

   @Override
   public final void applyToPaint(float alpha, long size, DrawScope drawScope) {
      PaintHolder holder = this.cachedPaint;
      Shader noShader = null;
      // The holder is refreshed only when there is none or the size has changed; an unspecified
      // size clears the cache, so no shader is set.
      if (holder == null || !Size.equals(this.cachedSize, size)) {
         if (Size.isUnspecified(size)) {
            this.cachedPaint = null;
            this.cachedSize = 9205357640488583168L;
            holder = null;
         } else {
            holder = this.cachedPaint;
            if (holder == null) {
               holder = new PaintHolder((byte)2);
               this.cachedPaint = holder;
            }

            holder.value = this.shader;
            this.cachedPaint = holder;
            this.cachedSize = size;
         }
      }

      long color = drawScope.getColor();
      long targetColor = Color.Unspecified;
      // Color, shader and alpha are each written only when they differ from what the paint already
      // holds.
      if (!LongValues.areEqual(color, targetColor)) {
         drawScope.setColor(targetColor);
      }

      if (!ConditionUtils.equal((Shader)drawScope.shader, holder != null ? (Shader)holder.value : null)) {
         drawScope.setShader(holder != null ? (Shader)holder.value : noShader);
      }

      // Paint alpha is an integer out of 255, so an alpha of 0.5 never matches (127 / 255 is about
      // 0.498) and is set on every call.
      if (((Paint)drawScope.paint).getAlpha() / 255.0F == alpha) {
         return;
      }
      drawScope.setAlpha(alpha);
   }
}
