/*
 * Value class for a navigation entry holding one Screen route; equality, hash and string form all
 * come from the route alone.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Page implements RouteEntry {
    public final Screen route;

    public Page(Screen screen) {
        // getClass() throws NullPointerException for a null screen, so route is never null.
        screen.getClass();
        this.route = screen;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Page)) {
            return false;
        }
        Page page = (Page) obj;
        return Intrinsics.areEqual(this.route, page.route);
    }

    public final int hashCode() {
        return this.route.hashCode();
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Page(route=");
        sb.append(this.route);
        sb.append(")");
        return sb.toString();
    }
}
