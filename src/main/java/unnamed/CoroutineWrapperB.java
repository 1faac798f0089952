package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resumes readOxygenSaturation with null arguments, as the compiled original's continuation did.
 * HealthDataReader.kt's compiled readOxygenSaturation keeps a continuation of its own, so nothing
 * constructs this one.
 */
public final class CoroutineWrapperB extends ContinuationImpl {
   public Object result;
   public int labelState;
   public final HealthDataReader owner;

   public CoroutineWrapperB(HealthDataReader owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sign bit marks the call as a resume.
      this.labelState |= Integer.MIN_VALUE;
      return this.owner.readOxygenSaturation(null, null, null, this);
   }
}
