/*
 * Carries out one dashboard action on the stored Context, chosen by the action byte. The actions
 * open web pages, the store listing or system settings screens. They also inspect or wipe the
 * secure preferences file and its key store entry, read the device boot count, or open app screens
 * through UiHelpers. The return value depends on the case: Unit for actions, Boolean for the
 * preference checks, an Integer or null for the boot count, and a new CameraManagerHolder for case
 * 2.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.Settings;
import android.widget.Toast;

import com.calvatec.lifedashboard.R;

import java.io.File;
import java.security.KeyStore;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DashboardActions implements Function0 {
    /**
     * Chooses the branch of invoke; values 0 to 14 are handled explicitly, and any other value
     * takes the default branch.
     */
    public final byte action;
    public final Context context;

    public DashboardActions(Context context, byte b) {
        this.action = b;
        this.context = context;
    }

    @Override // unnamed.Callback
    public final Object invoke() {
        boolean z;
        byte b = this.action;
        Unit unit = Unit.INSTANCE;
        Context context = this.context;
        switch (b) {
            case 0:
                UrlOpener.openUrl(context, "https://app-maker.example/life-dashboard/grafana/");
                return unit;
            case 1:
                UrlOpener.openUrl(context, "https://github.com/example-dev/life-dashboard-companion-app/blob/main/PRIVACY.md");
                return unit;
            case 2:
                // This branch returns a new object built around the context, instead of Unit or a
                // checked value.
                return new CameraManagerHolder(context);
            case 3:
                try {
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.apps.healthdata")));
                } catch (ActivityNotFoundException unused) {
                    Toast.makeText(context, context.getString(R.string.health_could_not_open), 0).show();
                }
                return unit;
            case 4:
                // The battery-exemption request is tried only when the ask_battery_exemption
                // resource is true. If that resource is false or tryStart reports failure, the app
                // details settings page is opened instead.
                if (!context.getResources().getBoolean(R.bool.ask_battery_exemption) || !ActivityStarter.tryStart(context, new Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS", Uri.fromParts("package", context.getPackageName(), null)))) {
                    ActivityStarter.tryStart(context, new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", context.getPackageName(), null)));
                }
                return unit;
            case 5:
                ActivityStarter.tryStart(context, new Intent("android.intent.action.VIEW", Uri.parse("https://app-maker.example/life-dashboard/troubleshooting/")));
                return unit;
            case 6:
                context.startActivity(new Intent("android.settings.APP_NOTIFICATION_SETTINGS").putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName()));
                return unit;
            case 7:
                // Any Throwable from starting the settings screen is ignored, so this branch
                // returns Unit whatever happens.
                try {
                    context.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", context.getPackageName(), null)));
                } catch (Throwable unused2) {
                }
                return unit;
            case 8:
                Object securePrefs = SecurePrefsKeys.instance;
                // True if the preferences XML file, or the path formed from it with ".bak", exists
                // under the app's data directory. This is checked on disk without opening the
                // preferences.
                return Boolean.valueOf(new File(context.getApplicationInfo().dataDir, "shared_prefs/life_dashboard_secure_prefs.xml").exists() || new File(MethodToId.concat(new File(context.getApplicationInfo().dataDir, "shared_prefs/life_dashboard_secure_prefs.xml").getPath(), ".bak")).exists());
            case 9:
                SharedPreferences sharedPreferences = context.getSharedPreferences("life_dashboard_secure_prefs", 0);
                sharedPreferences.getClass();
                Set keySet = sharedPreferences.getAll().keySet();
                // Empty preferences give false. Otherwise the loop stops at the first key not in
                // SecurePrefsKeys.knownKeys and returns true, so the result is false only when
                // every stored key is known.
                if (!(keySet instanceof Collection) || !keySet.isEmpty()) {
                    Iterator it = keySet.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            z = false;
                            break;
                        } else if (!SecurePrefsKeys.knownKeys.contains((String) it.next())) {
                            z = true;
                            break;
                        }
                    }
                } else {
                    z = false;
                }
                return Boolean.valueOf(z);
            case 10:
                context.getClass();
                // The preferences are deleted first, so they are gone even if the key store step
                // below fails.
                context.deleteSharedPreferences("life_dashboard_secure_prefs");
                try {
                    KeyBlobDecryptor.Companion.getClass();
                    KeyStore instance = KeyStore.getInstance("AndroidKeyStore");
                    instance.load(null);
                    // Removes the key store entry under the androidx security master key alias;
                    // any error while loading the store or deleting the entry is swallowed.
                    instance.deleteEntry("_androidx_security_master_key_");
                } catch (Throwable unused3) {
                }
                return unit;
            case 11:
                // A missing setting yields the default -1, which leads to null; any count of 0 or
                // more is boxed and returned.
                int i = Settings.Global.getInt(context.getContentResolver(), "boot_count", -1);
                if (i >= 0) {
                    return Integer.valueOf(i);
                }
                return null;
            case 12:
                // Cases 12 and 13 perform the same action, as do case 14 and the default.
                UiHelpers.openPrimaryScreen(context);
                return unit;
            case 13:
                UiHelpers.openPrimaryScreen(context);
                return unit;
            case 14:
                UiHelpers.openSecondaryScreen(context);
                return unit;
            default:
                UiHelpers.openSecondaryScreen(context);
                return unit;
        }
    }
}
