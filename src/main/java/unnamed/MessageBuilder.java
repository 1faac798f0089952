/*
 * Builder around a mutable message. Building freezes the current message and hands it out, and any
 * later change must first copy it into a fresh mutable instance.
 */
package unnamed;

public abstract class MessageBuilder implements Cloneable {
   public final Message defaultInstance;
   public Message message;
   /**
    * True once buildPartial has made the current message immutable.
    */
   public boolean dirty;

   public MessageBuilder(Message defaultInstance) {
      this.defaultInstance = defaultInstance;
      // dynamic method 4 creates a new mutable instance
      this.message = (Message)defaultInstance.dynamicMethod(4);
      this.dirty = false;
   }

   public static void mergeMessage(Message target, Message source) {
      SchemaRegistry registry = SchemaRegistry.INSTANCE;
      registry.schemaFor(target.getClass()).mergeFrom(target, source);
   }

   public final Message buildChecked() {
      Message built = this.buildPartial();
      // An uninitialized result throws IllegalStateError; buildPartial has already frozen it.
      if (!built.isInitialized()) {
         throw new IllegalStateError();
      }
      return built;
   }

   public final Message buildPartial() {
      boolean dirty = this.dirty;
      Message message = this.message;
      // If the message is already frozen, the same instance is returned without freezing it again.
      if (dirty) {
         return message;
      }
      SchemaRegistry registry = SchemaRegistry.INSTANCE;
      registry.schemaFor(message.getClass()).makeImmutable(message);
      this.dirty = true;
      return this.message;
   }

   public final void ensureMutable() {
      if (this.dirty) {
         Message copy = (Message)this.message.dynamicMethod(4);
         // Copying into a new instance keeps messages that buildPartial already returned
         // unchanged.
         mergeMessage(copy, this.message);
         this.message = copy;
         this.dirty = false;
      }
   }

   @Override
   public final Object clone() {
      // dynamic method 5 creates a new builder
      MessageBuilder builder = (MessageBuilder)this.defaultInstance.dynamicMethod(5);
      // This builder's own message is frozen here too, so its next edit first needs ensureMutable.
      Message built = this.buildPartial();
      builder.ensureMutable();
      mergeMessage(builder.message, built);
      return builder;
   }
}
