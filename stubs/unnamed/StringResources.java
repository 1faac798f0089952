package unnamed;

import android.content.Context;

/**
 * Stand-in for androidx.compose.ui.res.StringResources_androidKt (the code also calls the holder
 * pj5, Units, UiRes, ResourceStrings): strings from the resources of the composition's context.
 */
public final class StringResources {
    private StringResources() {
    }

    private static Context context(Composer composer) {
        composer.consume(AndroidLocals.LOCAL_CONFIGURATION);
        return (Context) composer.consume(AndroidLocals.LOCAL_CONTEXT);
    }

    /** stringResource(id) in source form, on the composer that is composing. */
    public static String stringResource(int id) {
        return stringResource(id, Composer.current());
    }

    public static String stringResource(int id, Composer composer) {
        return context(composer).getResources().getString(id);
    }

    public static String stringResource(int id, Object[] formatArgs, Composer composer) {
        return context(composer).getResources().getString(id, formatArgs);
    }

    public static String pluralStringResource(int id, int count, Object[] formatArgs, Composer composer) {
        return context(composer).getResources().getQuantityString(id, count, formatArgs);
    }

    public static String pluralStringResource(int id, int count, Composer composer) {
        return context(composer).getResources().getQuantityString(id, count);
    }
}
