/*
 * Immutable value holding the time a quiet period lasts until, with equality, hashing and text all
 * derived from that one time.
 */
package unnamed;

import java.time.LocalTime;

import kotlin.jvm.internal.Intrinsics;

public final class QuietPeriod implements p05 {
   public final LocalTime until;

   public QuietPeriod(LocalTime until) {
      // Throws NullPointerException at once for a null time, so until is never null and hashCode
      // can call it safely.
      until.getClass();
      this.until = until;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof QuietPeriod)) {
         return false;
      } else if (!Intrinsics.areEqual(this.until, ((QuietPeriod)other).until)) {
         return false;
      }
      return true;
   }

   @Override
   public int hashCode() {
      return this.until.hashCode();
   }

   @Override
   public String toString() {
      return "Quiet(until=" + this.until + ")";
   }
}
