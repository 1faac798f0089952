/*
 * Gives kotlinx.serialization a collection deserializer that decodes into an ArrayList builder.
 * decodeValues opens the structure and creates a builder. It then reads element indices until the
 * decoder signals the end, handing each index to the subclass's readElement, and closes the
 * structure before converting the builder into the result.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;

public abstract class CollectionSerializer implements KSerializer {
   public Object createBuilder() {
      return new ArrayList<>();
   }

   public int builderSize(Object builder) {
      ArrayList list = (ArrayList)builder;
      // getClass() here serves as a null check, because calling it on null throws
      // NullPointerException.
      list.getClass();
      return list.size();
   }

   public Iterator iterator(Object value) {
      Collection collection = (Collection)value;
      collection.getClass();
      return collection.iterator();
   }

   public int size(Object value) {
      Collection collection = (Collection)value;
      collection.getClass();
      return collection.size();
   }

   @Override
   public Object deserialize(Decoder decoder) {
      return this.decodeValues(decoder);
   }

   public final Object decodeValues(Decoder decoder) {
      CompositeDecoder composite = decoder.beginStructure(this.getDescriptor());
      this.getDescriptor().getClass();
      Object builder = this.createBuilder();
      // Element indices are offset by the builder's starting size, which is 0 for a fresh
      // ArrayList.
      int startIndex = this.builderSize(builder);

      while (true) {
         int index = composite.decodeElementIndex(this.getDescriptor());
         // -1 is CompositeDecoder's end marker; endStructure must be called before returning so
         // the decoder finishes the structure.
         if (index == -1) {
            composite.endStructure(this.getDescriptor());
            return this.toResult(builder);
         }

         this.readElement(composite, index + startIndex, builder);
      }
   }

   /**
    * Subclasses decode one element at the given offset index and add it to the builder.
    */
   public abstract void readElement(CompositeDecoder decoder, int index, Object builder);

   public Object toResult(Object builder) {
      ArrayList list = (ArrayList)builder;
      list.getClass();
      return list;
   }
}
