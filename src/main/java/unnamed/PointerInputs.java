/*
 * Static helpers for pointer input. They provide a shared PointerEventData with an empty list and
 * a null second value, plus factories that wrap a PointerInputEventHandler. One factory makes a
 * bare modifier node; the other adds an element to a UiModifier chain.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public abstract class PointerInputs {
   public static final PointerEventData defaultKey;
   static {
      defaultKey = new PointerEventData(EmptyList.INSTANCE, null);
   }

   public static final PointerInputModifierNode createModifier(PointerInputEventHandler handler) {
      return new PointerInputModifierNode(null, null, handler);
   }

   public static final UiModifier pointerInput(UiModifier modifier, Object key, PointerInputEventHandler handler) {
      // The key is stored in the element appended after the existing modifier.
      return modifier.then(new PointerInputElement(key, null, handler, 6));
   }
}
