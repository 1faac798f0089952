/*
 * Holds one static composable lambda that draws the privacy text as a single Text. It is created
 * once with its fixed key and reused by every caller.
 */
package unnamed;

import com.calvatec.lifedashboard.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The body of the privacy policy panel that PrivacyPolicyLambda draws (its code is not in the
 * source; written from that caller, which hands it to TitledPanel as static content): the privacy
 * text.
 */
public final class PrivacyPolicyContent {
    public static final ComposeLambda CONTENT = ComposableLambdas.composableLambdaInstance(-1085315466, false, (Function2) (c, f) -> {
        Composer composer = (Composer) c;
        int changed = (Integer) f;
        // When the low flag bits are 2 and nothing has changed, rendering is skipped and the group
        // is passed over.
        if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
            TextHelpers.text(StringResources.stringResource(R.string.privacy_text, composer), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        } else {
            composer.skipGroup();
        }
        return Unit.INSTANCE;
    });

    private PrivacyPolicyContent() {
    }
}
