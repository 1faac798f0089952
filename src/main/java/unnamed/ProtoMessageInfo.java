/*
 * Holds a protobuf-lite message, its info string and its object array. The constructor decodes the
 * leading flags value from the string, and getFlagsKind reduces those flags to 1, 2 or 3.
 */
package unnamed;

import com.google.protobuf.MessageLite;

public final class ProtoMessageInfo {
   public final MessageLite schema;
   public final String info;
   public final Object[] objects;
   public final int flags;

   public ProtoMessageInfo(MessageLite schema, String info, Object[] objects) {
      this.schema = schema;
      this.info = info;
      this.objects = objects;
      // The flags are stored as a variable-length value in 13-bit chunks
      char first = info.charAt(0);
      // A character below 0xD800 ends the value. Each character at or above it adds its low 13
      // bits, least significant first. For example, 0xE005 then 0x0002 gives 0x0005 and then 2 <<
      // 13 | 5 = 16389.
      if (first < '\ud800') {
         this.flags = first;
      } else {
         int shift = 13;
         int value = first & 8191;
         int index = 1;

         int result;
         while (true) {
            int next = index + 1;
            char ch = info.charAt(index);
            if (ch < '\ud800') {
               result = ch << shift | value;
               break;
            }

            value |= (ch & 8191) << shift;
            shift += 13;
            index = next;
         }

         this.flags = result;
      }
   }

   /**
    * Bit 0 wins and gives 1; otherwise bit 2 gives 3; otherwise the result is 2. Flags 5 give 1,
    * flags 4 give 3, and flags 0 give 2.
    */
   public final int getFlagsKind() {
      int flags = this.flags;
      if ((flags & 1) != 0) {
         flags = 1;
      } else if ((flags & 4) == 4) {
         flags = 3;
      } else {
         flags = 2;
      }

      return flags;
   }
}
