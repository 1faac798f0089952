/*
 * Immutable status made of a configured list, two flags and a count written today, compared and
 * hashed on all four fields.
 */
package unnamed;

import java.util.List;

public final class ReceiveStatus {
   public final List configured;
   public final boolean answered;
   public final boolean integrationOutdated;
   public final int writtenToday;

   public ReceiveStatus(List configured, boolean answered, boolean integrationOutdated, int writtenToday) {
      this.configured = configured;
      this.answered = answered;
      this.integrationOutdated = integrationOutdated;
      this.writtenToday = writtenToday;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ReceiveStatus)) {
         return false;
      } else {
         ReceiveStatus status = (ReceiveStatus)other;
         // configured must be non-null, since equals and hashCode call it directly; List.equals
         // compares element by element in order.
         if (!this.configured.equals(status.configured)) {
            return false;
         } else if (this.answered != status.answered) {
            return false;
         } else if (this.integrationOutdated != status.integrationOutdated) {
            return false;
         } else if (this.writtenToday != status.writtenToday) {
            return false;
         }
         return true;
      }
   }

   @Override
   public int hashCode() {
      // Starts from configured's hash times 31, folds in answered and then integrationOutdated
      // through HashUtils.combineBoolean with 31 each time, and adds writtenToday's hash last, so
      // statuses that are equal always get equal hashes.
      return Integer.hashCode(this.writtenToday)
         + HashUtils.combineBoolean(HashUtils.combineBoolean(this.configured.hashCode() * 31, 31, this.answered), 31, this.integrationOutdated);
   }

   @Override
   public String toString() {
      return "ReceiveStatus(configured="
         + this.configured
         + ", answered="
         + this.answered
         + ", integrationOutdated="
         + this.integrationOutdated
         + ", writtenToday="
         + this.writtenToday
         + ")";
   }
}
