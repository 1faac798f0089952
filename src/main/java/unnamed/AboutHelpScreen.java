/*
 * Composes the About help page: it reads the version name, then puts an AboutSection built from it
 * inside a panel headed by the about title. The restart group lets the composer rerun AboutContent
 * alone through AboutHelpRestart.
 */
package unnamed;

import com.calvatec.lifedashboard.R;

/**
 * The About help screen (the route aboutHelp), moved here from LifeDashboardUi, where R8 had
 * merged it: the About page's links for this version.
 */
public final class AboutHelpScreen {
    private AboutHelpScreen() {
    }

    public static final void AboutContent(int changed, Composer composer) {
        composer.startRestartGroup(-209659039);
        // The second argument is true for any nonzero changed, so only a changed of 0 leaves the
        // skip decision to the composer.
        if (composer.shouldExecute(changed & 1, changed != 0)) {
            String version = AppVersion.versionName(composer);
            UiComponents.TitledPanel(null, StringResources.stringResource(R.string.about_title, composer), null, 0L, null, null, null, null,
                    ComposableLambdas.rememberLambda(2108155562, new AboutSection(version, (byte) 0), composer), composer, 100663296, 253);
        } else {
            composer.skipCurrent();
        }
        ScopeUpdateRecord scope = composer.endRestartGroup();
        if (scope != null) {
            // Set only when endRestartGroup returns a scope, and the restart then calls
            // AboutContent again by itself.
            scope.updateBlock = new AboutHelpRestart(changed);
        }
    }
}
