package unnamed;

/**
 * Stand-in for androidx.glance.appwidget.AppWidgetBackgroundModifier (appWidgetBackground()): marks
 * the element that is the widget's background, which clips its content to its outline.
 */
public final class RootBackground implements ElementModifier {
    public static final RootBackground instance = new RootBackground();

    private RootBackground() {
    }
}
