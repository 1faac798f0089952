/*
 * A single-method interface whose run returns the produced value untyped, as Object.
 */
package com.calvatec.lifedashboard;

/**
 * What a start goes on with once the step the launch intent names is applied (StepFromIntent):
 * run returns the started value.
 */
public interface AppStartup {
    Object run();
}
