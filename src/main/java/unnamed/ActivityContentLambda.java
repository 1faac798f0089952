/*
 * Holds AboutActivity's composable lambdas as one Function2 switched on kind. Kind 0 wraps
 * AppTheme around a remembered kind 1 lambda, which calls AboutContent. Kind 2 draws the top bar,
 * whose back callback is a remembered AboutActivityBack. Kind 3 is the restart, which calls
 * AboutContent again with its saved flags. Kinds 0 to 2 skip their group when the flags say
 * nothing changed and the composer allows skipping.
 */
package unnamed;

import com.calvatec.lifedashboard.AboutActivity;
import com.calvatec.lifedashboard.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The composable lambdas of AboutActivity, one class switched on kind: 0 the activity content (the
 * app theme around kind 1), 1 the about content, 2 the top bar, 3 (built with the changed flags)
 * the restart of AboutContent.
 */
public final class ActivityContentLambda implements Function2 {
    public final byte kind;
    public final AboutActivity activity;
    /**
     * Zero for kinds 0 to 2; only the restart constructor stores a real value.
     */
    public final int changed;

    public ActivityContentLambda(AboutActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
        this.changed = 0;
    }

    /** The restart of AboutContent with the flags it was called with. */
    public ActivityContentLambda(AboutActivity activity, int changed) {
        this.activity = activity;
        this.kind = 3;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Read as Number rather than Integer, so any boxed numeric flag value works.
        int flags = ((Number) p2).intValue();
        AboutActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                if ((flags & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    AppTheme.ThemedContent(false, ComposableLambdas.rememberLambda(-1120164212, new ActivityContentLambda(activity, (byte) 1), composer), composer, 0);
                }
                return Unit.INSTANCE;
            case 1:
                if ((flags & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Passes flags of 0; only the restart path marks its call as forced.
                    activity.AboutContent(0, composer);
                }
                return Unit.INSTANCE;
            case 2: {
                if ((flags & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // The back button of the top bar closes the activity.
                boolean activityChanged = composer.changedInstance(activity);
                Object onBack = composer.rememberedValue();
                if (activityChanged || onBack == Composer.Empty) {
                    onBack = new AboutActivityBack(activity);
                    composer.updateRememberedValue(onBack);
                }
                UiComponents.TopBarWithBack(StringResources.stringResource(R.string.about_title, composer), null, (kotlin.jvm.functions.Function0) onBack, AboutActivityBack.NO_ACTIONS, composer, 0);
                return Unit.INSTANCE;
            }
            default:
                // Sets bit 0 on the saved flags before updateChangedFlags, so the restarted call
                // is forced; for example, saved flags of 4 become 5.
                activity.AboutContent(Composer.updateChangedFlags(this.changed | 1), composer);
                return Unit.INSTANCE;
        }
    }
}
