package com.calvatec.lifedashboard.ui.ld;

/**
 * The app's navigator as the shared top bar sees it (the one the LDShell provides; its class is not
 * in the source, written from its caller, StoreProvider): going back pops the current route.
 */
public interface Navigator {
    /** False when there is no route left to go back to. */
    boolean pop();
}
