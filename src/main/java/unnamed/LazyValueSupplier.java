/*
 * A Callback whose result depends on kind, read on each invoke: kind 0 converts the owner
 * session's current config through SessionConfigCompanion.from, and any other kind returns a
 * SessionSnapshot made with its no-argument constructor. Both read owner.session at call time, so
 * they see whichever session the holder has then.
 */
package unnamed;

public final class LazyValueSupplier implements Callback {
   public final byte kind;
   public final SessionHolder owner;

   public LazyValueSupplier(SessionHolder owner, byte kind) {

      this.kind = kind;

      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0 -> {
            SessionHolder holder = this.owner;
            SessionConfigCompanion configCompanion = SessionConfig.Companion;
            SessionConfig config = holder.session.config;
            return SessionConfigCompanion.from(config);
         }

         default -> {
            SessionHolder holder = this.owner;
            Session session = holder.session;
            SessionSnapshot snapshot = new SessionSnapshot();
            String currentUrl = session.page.url;

            return snapshot;
         }
      }
   }
}
