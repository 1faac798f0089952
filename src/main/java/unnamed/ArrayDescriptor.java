/*
 * Describes an array type by reusing the list descriptor built from its element descriptor,
 * renaming it after the element.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class ArrayDescriptor extends ListDescriptorBase {
   public final String arrayName;

   public ArrayDescriptor(SerialDescriptor descriptor) {
      super(descriptor);
      // Example: the element kotlin.Int gives kotlin.IntArray.
      this.arrayName = descriptor.getSerialName() + "Array";
   }

   @Override
   public final String getSerialName() {
      return this.arrayName;
   }
}
