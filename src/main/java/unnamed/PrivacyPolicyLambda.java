/*
 * Builds the privacy policy screen as three nested composable bodies, one for each kind value.
 * Kind 0 wraps its content in the app theme and creates a kind 1 lambda. Kind 1 wraps its content
 * in a status screen and creates a kind 2 lambda. Kind 2 draws a titled panel holding the privacy
 * title, a back action bound to the activity and the fixed policy content. Every kind takes a
 * Composer and an Integer flag word and returns Unit.
 */
package unnamed;

import com.calvatec.lifedashboard.PrivacyPolicyActivity;
import com.calvatec.lifedashboard.R;

public final class PrivacyPolicyLambda implements kotlin.jvm.functions.Function2 {
    public final byte kind;
    public final PrivacyPolicyActivity activity;

    public PrivacyPolicyLambda(PrivacyPolicyActivity activity2, byte kind2) {
        this.kind = kind2;
        this.activity = activity2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte kind = this.kind;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        PrivacyPolicyActivity this$0 = this.activity;
        // Any kind other than 0 or 1 falls to the default branch and draws the panel.
        switch (kind) {
            case 0:
                {
                    Composer $composer = (Composer) obj;
                    int $changed = (Integer) obj2;
                    int i = PrivacyPolicyActivity.$stable;
                    // The second argument is false only when the low two bits of $changed equal 2.
                    // For example, 2 and 6 give false, while 0 and 3 give true.
                    if ($composer.N($changed & 1, ($changed & 3) != 2)) {
                        AppTheme.ThemedContent(false, ComposableLambdas.composableLambda(641262207, new PrivacyPolicyLambda(this$0, (byte) 1), $composer), $composer, 48);
                    } else {
                        // When N returns false, Q is called instead and no child content is built.
                        $composer.Q();
                    }
                    return unit;
                }
            case 1:
                {
                    Composer $composer = (Composer) obj;
                    int $changed = (Integer) obj2;
                    int i = PrivacyPolicyActivity.$stable;
                    if ($composer.N($changed & 1, ($changed & 3) != 2)) {
                        StatusScreen.Show(false, ComposableLambdas.composableLambda(1131776964, new PrivacyPolicyLambda(this$0, (byte) 2), $composer), $composer, 48);
                    } else {
                        $composer.Q();
                    }
                    return unit;
                }
            default:
                {
                    Composer $composer = (Composer) obj;
                    int $changed = (Integer) obj2;
                    int i = PrivacyPolicyActivity.$stable;
                    if ($composer.N($changed & 1, ($changed & 3) != 2)) {
                        String title = StringResources.stringResource(R.string.privacy_title, $composer);
                        boolean invalid = $composer.h(this$0);
                        Object onBack = $composer.K();
                        // The stored back action is reused unless h reports a change for the
                        // activity or K returns Composer.Empty. In either of those cases a new
                        // AboutActivityBack is created and handed to i0.
                        if (invalid || onBack == Composer.Empty) {
                            onBack = new AboutActivityBack(this$0);
                            $composer.i0(onBack);
                        }
                        UiComponents.TitledPanel(null, title, (kotlin.jvm.functions.Function0) onBack, 0L, null, null, null, null, PrivacyPolicyContent.CONTENT, $composer, 100663296, 249);
                    } else {
                        $composer.Q();
                    }
                    return unit;
                }
        }
    }
}
