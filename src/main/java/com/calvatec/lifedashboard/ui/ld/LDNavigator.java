/*
 * Changes the dashboard's back stack, held in one LDRouteState. navigate pushes a route, pop
 * removes the top one, selectTab replaces the whole stack with a tab's first screen, and
 * currentTab maps the top route back to its tab.
 */
package com.calvatec.lifedashboard.ui.ld;

import unnamed.Screen;
import unnamed.TabSwitchMap;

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
        // The comparison uses equals, so a route equal to the top one is ignored.
        if (!this.state.current().equals(route)) {
            this.state.entries().add(route);
        }
    }

    // False when only the start route is left, so there is nothing to go back to.
    public final boolean pop() {
        int size = this.state.entries().size();
        // Keeps at least one route on the stack, which LDRouteState.current relies on.
        if (size <= 1) {
            return false;
        }
        this.state.entries().remove(size - 1);
        return true;
    }

    /** The first screen of a tab. */
    public static Screen tabRoute(LDTab tab) {
        // The tab's case in TabSwitchMap picks its route; any case other than 2 and 3 gives Home.
        switch (TabSwitchMap.$SwitchMap$com$owen282000$lifedashboard$ui$ld$LDTab[tab.ordinal()]) {
            case 2:
                return LDRoute$ScreenTimeHome.INSTANCE;
            case 3:
                return LDRoute$LogsList.INSTANCE;
            default:
                return LDRoute$Home.INSTANCE;
        }
    }

    /** The tab whose first screen shows, or null while another screen shows. */
    public final LDTab currentTab() {
        // Tabs are checked in declared order, and the first whose first screen equals the top
        // route wins.
        for (LDTab tab : LDTab.values()) {
            if (tabRoute(tab).equals(this.state.current())) {
                return tab;
            }
        }
        return null;
    }

    // A tab starts its own back stack at its first screen.
    public final void selectTab(LDTab tab) {
        // The old stack, whichever tab it belonged to, is dropped, so going back never returns to
        // it.
        this.state.entries().clear();
        this.state.entries().add(tabRoute(tab));
    }
}
