/*
 * Home-screen widget whose content lambda is built on each provideContent call from the context
 * and the widget itself; colours are resolved through the companion.
 */
package unnamed;

import android.content.Context;

import kotlin.jvm.functions.Function2;

/**
 * The home-screen widget (a GlanceAppWidget): its content is the sync status that
 * WidgetStateLambda composes.
 */
public final class SyncInput extends GlanceAppWidget {
    public static final SyncInputCompanion Companion = new SyncInputCompanion();

    @Override
    public Function2<Object, Object, Object> provideContent(Context context) {
        return new WidgetStateLambda(context, this);
    }

    public static int colorOf(Context context, int id) {
        return Companion.colorOf(context, id);
    }
}
