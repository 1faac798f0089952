/*
 * A JSON primitive that stores its text together with a flag saying whether it is a string.
 * Equality and hashing use both parts, so a quoted "1" and an unquoted 1 are different values.
 */
package unnamed;

public final class JsonLiteralValue extends kotlinx.serialization.json.JsonPrimitive {
   public final boolean isQuoted;
   public final String content;

   public JsonLiteralValue(Object body, boolean isQuoted) {
      super();
      this.isQuoted = isQuoted;
      // Any body is kept only as its toString text, so numbers and booleans keep their printed
      // form.
      this.content = body.toString();
   }

   @Override
   public final String getContent() {
      return this.content;
   }

   @Override
   public final boolean isString() {
      return this.isQuoted;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other != null) {
            Class otherClass = other.getClass();
            // Needs exactly this class; another JsonPrimitive with the same content is not equal.
            if (JsonLiteralValue.class == otherClass) {
               JsonLiteralValue literal = (JsonLiteralValue) other;
               if (this.isQuoted == literal.isQuoted && ConditionUtils.areEqual(this.content, literal.content)) {
                  return true;
               }
            }
         }
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      int quotedHash = Boolean.hashCode(this.isQuoted) * 31;
      return this.content.hashCode() + quotedHash;
   }

   @Override
   public final String toString() {
      String content = this.content;
      // Quoted content is printed through StringUtils.printQuoted. Unquoted content is returned
      // exactly as stored.
      if (this.isQuoted) {
         StringBuilder builder = new StringBuilder();
         StringUtils.printQuoted(builder, content);
         content = builder.toString();
      }
      return content;
   }
}
