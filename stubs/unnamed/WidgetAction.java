package unnamed;

import android.content.Context;

import java.util.Map;

/**
 * Stand-in for androidx.glance.action.Action with its ActionCallback: what a tap on a widget
 * element does. The widget's receiver makes the action again from its class and parameters when the
 * tap's broadcast arrives (as Glance's ActionCallbackBroadcastReceiver does), so an action has a
 * constructor that takes its parameters.
 */
public interface WidgetAction {
    Map<String, Object> getParameters();

    void onAction(Context context, int appWidgetId);
}
