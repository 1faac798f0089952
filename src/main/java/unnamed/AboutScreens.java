/*
 * Builds the About screens with Compose-style composer calls: a licence list with a dialog for the
 * chosen font licence, a home screen of rows that navigate to the other About routes, and support,
 * privacy and nerd-statistics panels. Each screen runs its body only when the composer says it
 * must, then registers a block that re-invokes the same function when its scope is recomposed.
 * LicenceText reads the licence asset once per path, caches the text in a composer slot, and shows
 * it in an alert dialog whose dismiss callback is built from the selection state held by
 * AboutScreen.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import androidx.compose.runtime.MutableState;

import com.calvatec.lifedashboard.MqttSession;
import com.calvatec.lifedashboard.R;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.List;
import kotlin.Pair;
import kotlin.text.Charsets;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import com.calvatec.lifedashboard.ui.ld.LDNavigator;
import com.calvatec.lifedashboard.ui.ld.LDRoute$AboutHelp;
import com.calvatec.lifedashboard.ui.ld.LDRoute$AboutNerd;
import com.calvatec.lifedashboard.ui.ld.LDRoute$AboutOpenSource;
import com.calvatec.lifedashboard.ui.ld.LDRoute$AboutPrivacy;
import com.calvatec.lifedashboard.ui.ld.LDRoute$AboutSupport;

public abstract class AboutScreens {
    /**
     * Maps each bundled font licence's display name to its asset path. AboutScreen matches the
     * selected name against the first element and hands the second to LicenceText, so names must
     * be unique and each path must exist under the app's assets.
     */
    public static final List licenceEntries = kotlin.collections.CollectionsKt.listOf(new Pair[]{new Pair("Space Grotesk", "licences/SpaceGrotesk-OFL.txt"), new Pair("Space Mono", "licences/SpaceMono-OFL.txt")});

    /**
     * Shows the licence panel and, when the saved selection names an entry of licenceEntries, that
     * entry's licence dialog on top of it.
     */
    public static final void AboutScreen(int i, Composer composer) {
        composer.startGroupKey(1430985825);
        if (composer.shouldRun(i & 1, i != 0)) {
            Object[] objArr = new Object[0];
            Object nextSlot = composer.nextSlot();
            Object arrangementType = Composer.Empty;
            // The initializer for the saveable selection is created only on the first pass, while
            // the slot is still empty, and is reused afterward.
            if (nextSlot == arrangementType) {
                nextSlot = new ResetCallback((byte) 0);
                composer.updateSlot(nextSlot);
            }
            // The selection survives recreation through RememberSaveable; the panel's rows receive
            // the same state, and its string value picks the licence below.
            MutableState mutableState = (MutableState) RememberSaveable.rememberSaveable(objArr, (Function0) nextSlot, composer, 48);
            UiComponents.TitledPanel(null, StringResources.stringResource(R.string.about_title, composer), null, 0L, null, null, null, null, ComposableLambdas.composableLambda(-2120842710, new LicenceRows(mutableState), composer), composer, 100663296, 253);
            // Linear search for the first entry whose name equals the selection. For example, a
            // selection of "Space Mono" stops at the second pair, while a value that matches no
            // name, null included, leaves obj null.
            Iterator it = licenceEntries.iterator();
            Object obj;
            while (true) {
                if (!it.hasNext()) {
                    obj = null;
                    break;
                } else {
                    obj = it.next();
                    if (kotlin.jvm.internal.Intrinsics.areEqual(((Pair) obj).getFirst(), (String) mutableState.getValue())) {
                        break;
                    }
                }
            }
            Pair keyValuePair = (Pair) obj;
            // With no match an empty group is still emitted, so both branches occupy a group and
            // the composer can tell them apart when the selection changes.
            if (keyValuePair == null) {
                composer.startGroup(-1345393048);
                composer.endGroup(false);
            } else {
                composer.startGroup(-1345393047);
                String str = (String) keyValuePair.getFirst();
                String str2 = (String) keyValuePair.getSecond();
                // The dismiss callback is rebuilt whenever the selection state object changes, so
                // it always acts on the current state.
                boolean changed = composer.changed(mutableState);
                Object nextSlot2 = composer.nextSlot();
                if (changed || nextSlot2 == arrangementType) {
                    nextSlot2 = new LicenceDismiss(mutableState);
                    composer.updateSlot(nextSlot2);
                }
                LicenceText(str, str2, (Function0) nextSlot2, composer, 0);
                composer.endGroup(false);
            }
        } else {
            composer.skipCurrent();
        }
        // Registers a block that re-runs this screen with the same flags when its scope is
        // invalidated.
        ScopeUpdateRecord endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new AboutScreenRestart(i);
        }
    }

    /**
     * The About home screen (the route aboutHome; its code is not in the source, written from its
     * restart in ScreenLambda and the rows the About screens show): the About section
     * (AboutHomeContent: its header counts taps toward debug mode, kept here; Home Assistant is a
     * health webhook to Home Assistant's /api/webhook/ path), then a row to each About screen and
     * the project's links (AboutLinkRows kind 18).
     */
    public static final void AboutHomeScreen(int changed, Composer composer) {
        composer.startRestartGroup(-1764531097);
        if (composer.shouldExecute(changed & 1, changed != 0)) {
            LDNavigator navigator = (LDNavigator) composer.consume(PermissionEffects.LOCAL_NAVIGATOR);
            ColorPalette colors = (ColorPalette) composer.consume(ThemeLocals.LOCAL_COLORS);
            Context context = (Context) composer.consume(AndroidLocals.LOCAL_CONTEXT);
            View view = (View) composer.consume(AndroidLocals.LOCAL_VIEW);
            // Debug mode and the tap count start at false and 0 and are saved, so a tap sequence
            // in progress survives a configuration change; both are handed to AboutHomeContent.
            MutableState debugMode = (MutableState) RememberSaveable.rememberSaveable(new Object[0], (Function0) () -> StateFactory.mutableStateOf(Boolean.FALSE), composer, 0);
            MutableState taps = (MutableState) RememberSaveable.rememberSaveable(new Object[0], (Function0) () -> StateFactory.mutableStateOf(Integer.valueOf(0)), composer, 0);
            DestinationEntry homeAssistant = null;
            // Only the first health destination whose URL contains the webhook path is kept: later
            // matches are skipped by the null check, and with no match null is passed on.
            for (Object destination : new MqttSession(context).getDestinations(LogCategory.HEALTH_CONNECT)) {
                if (homeAssistant == null && ((DestinationEntry) destination).url.contains("/api/webhook/")) {
                    homeAssistant = (DestinationEntry) destination;
                }
            }
            PackageInfo info;
            try {
                // Reads this app's own package info; a NameNotFoundException is not expected for
                // the running package and is rethrown unchecked.
                info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                throw new IllegalStateException(e);
            }
            // A missing versionName falls back to "1.0" before formatting, and the install's last
            // update time is passed along with it.
            AboutHomeContent section = new AboutHomeContent(LazyFactory.formatVersion(info.versionName != null ? info.versionName : "1.0"), view, navigator, debugMode, taps, homeAssistant, context, info.lastUpdateTime);
            UiComponents.TitledPanel(null, StringResources.stringResource(R.string.about_title, composer), null, 0L, null, null, null, null, ComposableLambdas.composableLambda(-1230715270, (Function2) (c, f) -> {
                Composer inner = (Composer) c;
                section.invoke(null, inner, Integer.valueOf(1));
                // titles and routes are parallel arrays, so the row built from titles[k] navigates
                // to routes[k]. A new About screen needs an entry at the same position in both,
                // and routes must be at least as long as titles.
                int[] titles = {R.string.about_help_title, R.string.about_support_title, R.string.privacy_title, R.string.about_open_source_title, R.string.about_nerd_title};
                Screen[] routes = {LDRoute$AboutHelp.INSTANCE, LDRoute$AboutSupport.INSTANCE, LDRoute$AboutPrivacy.INSTANCE, LDRoute$AboutOpenSource.INSTANCE, LDRoute$AboutNerd.INSTANCE};
                for (int index = 0; index < titles.length; index++) {
                    // The route is copied into a local on each iteration, so each row's click
                    // handler captures its own route and not the loop index.
                    Screen route = routes[index];
                    // Each row fills the width, is clickable, and has 12 units of vertical
                    // padding; a click navigates to that row's route.
                    Modifier row = Paddings.padding(SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0F)
                            .then(new ClickableElement(null, null, true, true, null, new Role(0), (Function0) () -> {
                                navigator.navigate(route);
                                return Unit.INSTANCE;
                            })), 0.0F, 12.0F);
                    TextHelpers.text(StringResources.stringResource(titles[index], inner), row, colors.text, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.body, inner, 0, 0, 131064);
                }
                // The project's links follow the five navigation rows.
                new AboutLinkRows((byte) 18).invoke(inner, Integer.valueOf(0));
                return Unit.INSTANCE;
            }, composer), composer, 100663296, 253);
        } else {
            composer.skipCurrent();
        }
        ScopeUpdateRecord scope = composer.endRestartGroup();
        if (scope != null) {
            // Passes 1 as the flags, which sets the low bit that shouldExecute receives, so a
            // restart runs the body again.
            scope.updateBlock = (c, f) -> {
                AboutHomeScreen(Composer.updateChangedFlags(1), (Composer) c);
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * The About support screen (the route aboutSupport; its code is not in the source, written from
     * its restart in ScreenLambda): the ways to support the app (AboutLinkRows kind 19).
     */
    public static final void AboutSupportScreen(int changed, Composer composer) {
        composer.startRestartGroup(-1187905306);
        if (composer.shouldExecute(changed & 1, changed != 0)) {
            // The panel's body consists only of the kind-19 link rows, under a title taken from
            // the string resource.
            UiComponents.TitledPanel(null, StringResources.stringResource(R.string.about_support_title, composer), null, 0L, null, null, null, null, ComposableLambdas.composableLambda(1406911459, new AboutLinkRows((byte) 19), composer), composer, 100663296, 253);
        } else {
            composer.skipCurrent();
        }
        ScopeUpdateRecord scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = (c, f) -> {
                AboutSupportScreen(Composer.updateChangedFlags(1), (Composer) c);
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * The About privacy screen (the route aboutPrivacy; its code is not in the source, written from
     * its restart in ScreenLambda): the privacy text, as the privacy policy activity shows it.
     */
    public static final void AboutPrivacyScreen(int changed, Composer composer) {
        composer.startRestartGroup(1973207528);
        if (composer.shouldExecute(changed & 1, changed != 0)) {
            // Uses the shared PrivacyPolicyContent lambda as the panel body.
            UiComponents.TitledPanel(null, StringResources.stringResource(R.string.privacy_title, composer), null, 0L, null, null, null, null, PrivacyPolicyContent.CONTENT, composer, 100663296, 253);
        } else {
            composer.skipCurrent();
        }
        ScopeUpdateRecord scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = (c, f) -> {
                AboutPrivacyScreen(Composer.updateChangedFlags(1), (Composer) c);
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * The About nerd screen (the route aboutNerd; its code is not in the source, written from its
     * restart in ScreenLambda, settingsDetail there, and NerdStatsContent, which it shows): the
     * delivery figures of the whole log, of each source, and the last sync.
     */
    public static final void AboutNerdScreen(int changed, Composer composer) {
        composer.startRestartGroup(-412265037);
        if (composer.shouldExecute(changed & 1, changed != 0)) {
            Context context = (Context) composer.consume(AndroidLocals.LOCAL_CONTEXT);
            ColorPalette colors = (ColorPalette) composer.consume(ThemeLocals.LOCAL_COLORS);
            // The webhook log is loaded once per composition pass, and every figure below is
            // computed from that same list, so the figures agree with each other.
            List logs = new MqttSession(context).getWebhookLogs();
            // A null category yields the whole-log figures. The per-source figures filter by the
            // enum names of HEALTH_CONNECT and SCREEN_TIME, and the sync info is measured against
            // the current clock time.
            NerdStatsContent stats = new NerdStatsContent(DeliveryStats.of(logs, null), SyncInfo.of(logs, System.currentTimeMillis()),
                    DeliveryStats.of(logs, LogCategory.HEALTH_CONNECT.name()), DeliveryStats.of(logs, LogCategory.SCREEN_TIME.name()), context, colors);
            UiComponents.TitledPanel(null, StringResources.stringResource(R.string.about_nerd_title, composer), null, 0L, null, null, null, null, ComposableLambdas.composableLambda(-2098361374, (Function2) (c, f) -> {
                // The precomputed stats are laid out in a top-arranged, start-aligned column.
                FoundationLayouts.column(null, Arrangements.TOP, Alignments.Start, stats, (Composer) c, 0);
                return Unit.INSTANCE;
            }, composer), composer, 100663296, 253);
        } else {
            composer.skipCurrent();
        }
        ScopeUpdateRecord scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = (c, f) -> {
                AboutNerdScreen(Composer.updateChangedFlags(1), (Composer) c);
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * Shows one licence in an alert dialog: str is the title, str2 the asset path, and callback
     * both dismisses the dialog and backs its button.
     */
    public static final void LicenceText(String str, String str2, Function0 callback, Composer composer, int i) {
        try {
            int intValue;
            String str3;
            Object text;
            composer.startGroupKey(-1266203618);
            // Merges the caller's flags with one changed bit per parameter: 4 or 2 for the name,
            // 32 or 16 for the path, and 256 or 128 for the callback.
            int i2 = i | (composer.changed(str) ? 4 : 2) | (composer.changed(str2) ? 32 : 16) | (composer.changedInstance(callback) ? 256 : 128);
            // Masked with 147, the flags equal 146 (2|16|128) exactly when bit 0 is clear and all
            // three parameters are reported unchanged; only then may the body be skipped.
            if (composer.shouldRun(i2 & 1, (i2 & 147) != 146)) {
                Context context = (Context) composer.consume(AndroidLocals.LOCAL_CONTEXT);
                // The asset is re-read only when the path's changed bit (32 within mask 112) is
                // set or nothing is cached yet. For example, switching from the Space Grotesk to
                // the Space Mono licence changes the path and reloads, while recomposing the same
                // licence reuses the cached text.
                if ((i2 & 112) != 32) {
                    intValue = 0;
                } else {
                    intValue = 1;
                }
                Object nextSlot = composer.nextSlot();
                if (intValue != 0 || nextSlot == Composer.Empty) {
                    // An IOException from opening or reading the asset escapes unchanged through
                    // the outer catch and sneakyThrow.
                    InputStream open = context.getAssets().open(str2);
                    if (open == null) {
                        throw new NullPointerException();
                    }
                    Charset charset = Charsets.UTF_8;
                    // Licence files are decoded as UTF-8 through an 8192-character buffer.
                    InputStreamReader inputStreamReader = new InputStreamReader(open, charset);
                    BufferedReader bufferedReader = new BufferedReader(inputStreamReader, 8192);
                    try {
                        text = kotlin.io.TextStreamsKt.readText(bufferedReader);
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } finally {
                            kotlin.io.CloseableKt.closeFinally(bufferedReader, th);
                        }
                    }
                    bufferedReader.close();
                    nextSlot = text;
                    // Caching the text in the slot keeps the file from being read again on every
                    // recomposition.
                    composer.updateSlot(nextSlot);
                }
                str3 = (String) nextSlot;
                // ((i2 >> 6) & 14) moves the callback's changed bits down from 256/128 to 4/2, the
                // position of alertDialog's first parameter, so the dialog learns whether its
                // dismiss callback changed.
                AlertDialogs.alertDialog(callback, ComposableLambdas.composableLambda(87603302, new LicenceDialogButton(callback), composer), null, null, ComposableLambdas.composableLambda(806830954, new AboutSection(str, (byte) 1), composer), ComposableLambdas.composableLambda(-87103957, new AboutSection(str3, (byte) 2), composer), null, 0L, 0L, 0L, 0L, null, composer, ((i2 >> 6) & 14) | 0x1b0030, 16284);
            } else {
                composer.skipCurrent();
            }
            ScopeUpdateRecord endRestartGroup = composer.endRestartGroup();
            if (endRestartGroup != null) {
                // A restart re-runs this function with the same name, path, callback and caller
                // flags.
                endRestartGroup.updateBlock = new LicenceTextLambda(str, str2, callback, i, (byte) 0);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as from reading the asset) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
