/*
 * Wraps one int widget id as a value object: instances are equal exactly when their ids match, the
 * hash is the id's Integer hash, and toString shows the id.
 */
package unnamed;

public final class AppWidgetId {
    public final int appWidgetId;

    public AppWidgetId(int appWidgetId) {
        this.appWidgetId = appWidgetId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof AppWidgetId) {
            return this.appWidgetId == ((AppWidgetId) obj).appWidgetId;
        }
        return false;
    }

    public final int hashCode() {
        return Integer.hashCode(this.appWidgetId);
    }

    public final String toString() {
        return HashUtils.appendIntAndClose(new StringBuilder("AppWidgetId(appWidgetId="), this.appWidgetId, ')');
    }
}
