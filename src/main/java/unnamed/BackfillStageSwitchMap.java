/*
 * Maps LDBackfillStage ordinals to switch case numbers: Choose to 1, Running to 2 and any other
 * stage to 0. Each try lets a constant that is absent at run time leave its slot at 0.
 */
package unnamed;

import com.calvatec.lifedashboard.ui.ld.LDBackfillStage;

/**
 * Switch table for LDBackfillStage values.
 */
public abstract class BackfillStageSwitchMap {
	public static final int[] $SwitchMap$com$owen282000$lifedashboard$ui$ld$LDBackfillStage;

	static {
		int[] ordinals = new int[LDBackfillStage.values().length];
		try {
			ordinals[LDBackfillStage.Choose.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			ordinals[LDBackfillStage.Running.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$com$owen282000$lifedashboard$ui$ld$LDBackfillStage = ordinals;
	}
}
