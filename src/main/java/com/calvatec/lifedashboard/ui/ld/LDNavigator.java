package com.calvatec.lifedashboard.ui.ld;

import unnamed.Screen;

/**
 * Opens routes on top of the back stack and steps back from them.
 */
public final class LDNavigator implements Navigator {
    private final LDRouteState state;

    public LDNavigator(LDRouteState state) {
        this.state = state;
    }

    public final LDRouteState state() {
        return this.state;
    }

    // Opening the route that already shows does not stack it twice.
    public final void navigate(Screen route) {
        if (!this.state.current().equals(route)) {
            this.state.entries().add(route);
        }
    }

    // False when only the start route is left, so there is nothing to go back to.
    public final boolean pop() {
        int size = this.state.entries().size();
        if (size <= 1) {
            return false;
        }
        this.state.entries().remove(size - 1);
        return true;
    }
}
