/*
 * Holds the dashboard's navigator and a Saver that turns its back stack into a plain list. On
 * restore, the Saver builds the stack again by replaying the routes through the navigator.
 */
package com.calvatec.lifedashboard.ui.ld;

import java.util.ArrayList;
import java.util.List;

import unnamed.Screen;

/**
 * The dashboard's navigation state: the navigator over the back stack, which starts at Home. The
 * dashboard remembers it across compositions (rememberSaveable with FACTORY as its saver).
 */
public final class DashboardViewModel {
    public static final Companion Companion = new Companion();
    public static final Saver FACTORY = new Saver();

    public final LDNavigator navigator;

    public DashboardViewModel() {
        // A new state always starts with Home as its only route.
        this.navigator = new LDNavigator(new LDRouteState(LDRoute$Home.INSTANCE));
    }

    public static final class Companion {
        private Companion() {
        }
    }

    /** Saves the back stack as its list of routes and builds the state again from such a list. */
    public static final class Saver {
        private Saver() {
        }

        public final Object save(DashboardViewModel viewModel) {
            // Copies the routes into a new ArrayList, so later navigation does not change what was
            // saved. The list always holds at least the start route, which restore reads at index
            // 0.
            return new ArrayList(viewModel.navigator.state().entries());
        }

        public final DashboardViewModel restore(Object saved) {
            DashboardViewModel viewModel = new DashboardViewModel();
            List routes = (List) saved;
            // The first route is the first screen of the tab that showed.
            viewModel.navigator.state().entries().set(0, routes.get(0));
            // The routes after the first are replayed through navigate, which skips a route equal
            // to the one on top. A stack built only through navigate, pop and selectTab has no two
            // equal neighbours, so the replay rebuilds the same stack.
            for (int i = 1; i < routes.size(); i++) {
                viewModel.navigator.navigate((Screen) routes.get(i));
            }
            return viewModel;
        }
    }
}
