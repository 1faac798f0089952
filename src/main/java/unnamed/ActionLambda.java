/*
 * Wraps a two-argument callback whose behaviour is fixed by a mode byte, and the constructor that
 * was called decides that mode. invoke casts its first argument to ds1 and its second to Number.
 * In modes 0 and 2 it hands interval, content and label to one of two HealthSourceProvider entry
 * points. In mode 1 it works on the composer itself: it writes interval and label through ut4.q,
 * then calls content with the same composer and 0. Every path returns ng5.a.
 */
package unnamed;

public final class ActionLambda extends nm2 implements kq1 {
   public final long interval;
   public final nq4 label;
   public final kq1 content;
   public final byte mode;

   /**
    * The (long, nq4, kq1, int) parameter order selects mode 2, which invoke routes to
    * bindSourceInline.
    */
   public ActionLambda(final long interval, final nq4 label, final kq1 content, final int flags) {
      super(2);
      this.mode = 2;
      this.interval = interval;
      this.label = label;
      this.content = content;
   }

   /**
    * The (nq4, long, kq1, int) order selects mode 0, which invoke routes to bindSource.
    */
   public ActionLambda(final nq4 label, final long interval, final kq1 content, final int flags) {
      super(2);
      this.mode = 0;
      this.label = label;
      this.interval = interval;
      this.content = content;
   }

   /**
    * Only this three-argument (kq1, long, nq4) form selects mode 1, the inline path in invoke.
    */
   public ActionLambda(final kq1 content, final long interval, final nq4 label) {
      super(2);
      this.mode = 1;
      this.content = content;
      this.interval = interval;
      this.label = label;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      ng5 unit = ng5.a;
      switch (mode) {
         case 0: {
            ds1 $composer = (ds1) p1;
            ((Number) p2).intValue();
            HealthSourceProvider.bindSource(1, interval, content, $composer, label);
            return unit;
         }
         case 1: {
            ds1 $composer = (ds1) p1;
            // Only the low two bits of p2 are tested. For p2 = 6, 6 & 3 = 2, so if z() is also
            // true only Q() runs and the rest is skipped. For p2 = 7, 7 & 3 = 3 and the full body
            // runs.
            if ((((Number) p2).intValue() & 3) == 2 && $composer.z()) {
               $composer.Q();
            } else {
               iq4 factory = iq4.f;
               $composer.Y(578571862);
               $composer.Y(-548224868);
               // If the composer's a field is not a qj, cu.H() is called and throw null ends the
               // call, so nothing below runs on that path.
               if (!($composer.a instanceof qj)) {
                  cu.H();
                  throw null;
               }

               $composer.V();
               if ($composer.S) {
                  $composer.k(factory);
               } else {
                  $composer.l0();
               }

               // interval is boxed into an rw0 before it goes to ut4.q, while label is passed as
               // it is; each write uses its own ge3 key.
               rw0 intervalValue = new rw0(this.interval);
               ut4.q(ge3.j0, $composer, intervalValue);
               ut4.q(ge3.k0, $composer, this.label);
               Integer zero = 0;
               // content always gets 0 as its second argument. A mode-1 ActionLambda given 0 runs
               // its full body, since 0 & 3 is 0.
               this.content.invoke($composer, zero);
               $composer.p(true);
               $composer.p(false);
               $composer.p(false);
            }

            return unit;
         }
         default: {
            ds1 $composer = (ds1) p1;
            ((Number) p2).intValue();
            HealthSourceProvider.bindSourceInline(1, interval, content, $composer, label);
            return unit;
         }
      }
   }
}
