package unnamed;

/**
 * Stand-in for androidx.glance.action.ActionModifier (clickable(action)): a tap on the element runs
 * the action.
 */
public final class ClickableModifier implements ElementModifier {
    public final WidgetAction action;

    public ClickableModifier(WidgetAction action) {
        this.action = action;
    }
}
