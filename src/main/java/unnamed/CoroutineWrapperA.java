package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resumes readBloodPressure with null arguments, as the compiled original's continuation did.
 * HealthDataReader.kt's compiled readBloodPressure keeps a continuation of its own, so nothing
 * constructs this one.
 */
public final class CoroutineWrapperA extends ContinuationImpl {
   public Object result;
   public int labelState;
   public final HealthDataReader owner;

   public CoroutineWrapperA(HealthDataReader owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sign bit marks the call as a resume.
      this.labelState |= Integer.MIN_VALUE;
      return this.owner.readBloodPressure(null, null, null, this);
   }
}
