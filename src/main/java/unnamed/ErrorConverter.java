/*
 * Turns a pairing link into a PingRequest or a refusal reason, gets the health and screen time
 * view models from the activity's store for a composition, and picks the Health Connect status
 * line. The two remember helpers keep the view model in the composition's remembered slot, so the
 * store is asked only on the first composition and recompositions read the slot. Both helpers need
 * the composition's context to be a BaseActivity, because they cast it and read its storeHolder
 * and default extras.
 */
package unnamed;

import com.calvatec.lifedashboard.R;

import android.net.Uri;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import java.util.LinkedHashSet;

import kotlin.text.StringsKt;

/**
 * Static helpers merged into one holder.
 */
public abstract class ErrorConverter {
    /**
     * Reads a pairing link: lifedashboard://pair?v=1&name=NAME&url=WEBHOOK_URL&secret=SECRET&sources=health_connect,screen_time
     * (secret may be left out; sources are log category names, in any case, comma separated).
     * No link, or one with another scheme or host, is not a pairing link. A version other than 1
     * is refused; a link without a version, name, url or sources is incomplete; sources that name
     * no log category leave nothing to send.
     */
    public static PairingParseResult parsePairingLink(String link) {
        // A null link counts as no pairing link, not as an error.
        if (link == null) {
            return PairingParseNone.INSTANCE;
        }
        Uri uri = Uri.parse(link);
        // Scheme and host are compared exactly and with case, so only the lowercase forms match.
        if (!"lifedashboard".equals(uri.getScheme()) || !"pair".equals(uri.getHost())) {
            return PairingParseNone.INSTANCE;
        }
        String version = uri.getQueryParameter("v");
        // The version is checked before any other field, so a link with v=2 and no name gives
        // UnsupportedVersion, not Incomplete.
        if (version != null && !version.equals("1")) {
            return new PairingParseError(PairingParseError.Reason.UnsupportedVersion);
        }
        String name = uri.getQueryParameter("name");
        String url = uri.getQueryParameter("url");
        String sourceNames = uri.getQueryParameter("sources");
        // A missing version is Incomplete even though any version given must be 1. Name and url
        // must hold non-blank text, but sources need only be present. So sources= with nothing
        // after it passes here and fails below as NoUsableSource.
        if (version == null || name == null || StringsKt.isBlank(name) || url == null || StringsKt.isBlank(url) || sourceNames == null) {
            return new PairingParseError(PairingParseError.Reason.Incomplete);
        }
        LinkedHashSet sources = new LinkedHashSet();
        // Each comma-separated piece is trimmed and matched against every LogCategory name without
        // regard to case, and pieces that match nothing are dropped silently. The LinkedHashSet
        // keeps first-seen order and merges repeats, so if X is a category name, sources=X, x
        // ,nope gives just that one category.
        for (String sourceName : sourceNames.split(",")) {
            for (LogCategory category : LogCategory.values()) {
                if (category.name().equalsIgnoreCase(sourceName.trim())) {
                    sources.add(category);
                }
            }
        }
        // Empty only when no piece named a category, for example sources= or sources=,,.
        if (sources.isEmpty()) {
            return new PairingParseError(PairingParseError.Reason.NoUsableSource);
        }
        String secret = uri.getQueryParameter("secret");
        // Name and url are trimmed; a blank or missing secret becomes null, and a non-blank one is
        // kept as given.
        return new PairingParseSuccess(new PingRequest(name.trim(), url.trim(), secret == null || StringsKt.isBlank(secret) ? null : secret, sources));
    }

    /**
     * The health section's view model (SettingsStore) of the activity the composition shows in,
     * kept in the activity's view model store; the first call makes it by ViewModelFactory's
     * case 0.
     */
    public static SettingsStore rememberSettingsStore(Composer composer) {
        // The context local must be a BaseActivity; any other Context throws ClassCastException
        // here.
        BaseActivity activity = (BaseActivity) composer.consume(AndroidLocals.LOCAL_CONTEXT);
        Object remembered = composer.rememberedValue();
        // Composer.Empty marks a slot not filled yet. Only then is the store asked, and the result
        // is saved so later recompositions skip the provider.
        if (remembered == Composer.Empty) {
            remembered = settingsStore(activity);
            composer.updateRememberedValue(remembered);
        }
        return (SettingsStore) remembered;
    }

    /** The health section's view model of the activity, as rememberSettingsStore gives it. */
    public static SettingsStore settingsStore(BaseActivity activity) {
        ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                // Runs only when the store holds no SettingsStore yet. ViewModelFactory case 0
                // builds it from the activity's default extras, and cast checks that it is of the
                // requested class.
                return modelClass.cast(new ViewModelFactory(activity, (byte) 0).invoke(activity.getDefaultExtras()));
            }
        };
        // ViewModelProvider.get returns the instance already in the activity's store when there is
        // one, so every caller in one activity shares the same SettingsStore.
        return new ViewModelProvider((ViewModelStore) activity.storeHolder.getValue(), factory).get(SettingsStore.class);
    }

    /**
     * The screen time section's view model (SyncSettingsHost) of the activity the composition
     * shows in, kept in the activity's view model store; the first call makes it by
     * ViewModelFactory's other case.
     */
    public static SyncSettingsHost rememberSyncHost(Composer composer) {
        BaseActivity activity = (BaseActivity) composer.consume(AndroidLocals.LOCAL_CONTEXT);
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.Empty) {
            ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
                @Override
                public <T extends ViewModel> T create(Class<T> modelClass) {
                    // Case 1 builds the screen time model, which the provider keys by
                    // SyncSettingsHost, apart from the health model.
                    return modelClass.cast(new ViewModelFactory(activity, (byte) 1).invoke(activity.getDefaultExtras()));
                }
            };
            remembered = new ViewModelProvider((ViewModelStore) activity.storeHolder.getValue(), factory).get(SyncSettingsHost.class);
            composer.updateRememberedValue(remembered);
        }
        return (SyncSettingsHost) remembered;
    }

    /**
     * The Health Connect status of the health section's screens (missing from the source; written
     * from its caller, TypeCategoryContent): whether Health Connect can't be used, or access is
     * still to be granted; nothing once it can be used and something is granted.
     */
    public static void statusIndicator(SettingsState state, Composer composer, int changed) {
        composer.startReplaceGroup(-1702544205);
        DataStatus availability = state.availability;
        // The checks run in order, so NOT_INSTALLED and NEEDS_UPDATE win over any granted
        // permission, and a null availability falls through to the permission check just as
        // AVAILABLE does. For example, AVAILABLE with no granted permission gives the access note,
        // and AVAILABLE with one granted permission gives 0.
        int message = availability == DataStatus.NOT_INSTALLED ? R.string.health_connect_not_installed
                : availability == DataStatus.NEEDS_UPDATE ? R.string.health_connect_needs_update
                : availability != null && availability != DataStatus.AVAILABLE ? R.string.health_connect_not_available
                : state.grantedPermissions.isEmpty() ? R.string.ld_home_access_note : 0;
        // 0 means no message, since no string resource id is 0; the group opens and closes on both
        // paths.
        if (message != 0) {
            LazyFactory.sectionText(StringResources.stringResource(message, composer), null, 0L, 4.0F, null, composer, 3072, 22);
        }
        composer.endReplaceGroup();
    }
}
