/*
 * Wraps a StateList of routes that starts with one entry; current reads the last entry.
 */
package com.calvatec.lifedashboard.ui.ld;

import unnamed.Screen;
import unnamed.StateList;

/**
 * The dashboard's back stack: the routes opened so far, the first one the start route and the last
 * one the screen that shows. A change makes the screens that read it compose again.
 */
public final class LDRouteState {
    private final StateList entries = new StateList();

    public LDRouteState(Screen start) {
        this.entries.add(start);
    }

    public final StateList entries() {
        return this.entries;
    }

    public final Screen current() {
        // This would throw on an empty list. The constructor's start route, together with
        // LDNavigator's pop and selectTab, always leaves at least one entry.
        return (Screen) this.entries.get(this.entries.size() - 1);
    }
}
