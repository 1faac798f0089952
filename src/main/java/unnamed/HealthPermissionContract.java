/*
 * Builds the permission request Intent for the Health Connect provider and reads the granted names
 * back from its result. createIntent first checks that every name starts with the health prefix
 * and that the set is non-empty. It then picks the system request on Android 14 and later, or the
 * provider's own action before that. parseResult follows the same version split, so both methods
 * must agree on which extras each path uses.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.health.platform.client.permission.Permission;
import androidx.health.platform.client.proto.PermissionProto;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Activity result contracts merged into one class, switched on the kind. Kind 1 asks for Health
 * Connect permissions from the provider app: the input is the set of permission names, the output
 * the set that was granted. From Android 14 the system's permission request serves it; before,
 * the provider app's own request screen.
 */
public final class HealthPermissionContract {
    public final String providerPackageName;
    public final byte kind;

    public HealthPermissionContract(String providerPackageName, byte kind) {
        this.providerPackageName = providerPackageName;
        this.kind = kind;
    }

    /**
     * Checks the prefix of every name before it checks for emptiness, so a set with one foreign
     * name fails on the prefix message. An empty set passes the loop and fails on the second
     * check.
     */
    public final Intent createIntent(Context context, Object input) {
        Set permissions = (Set) input;
        Iterator it = permissions.iterator();
        while (it.hasNext()) {
            if (!((String) it.next()).startsWith("android.permission.health.")) {
                throw new IllegalArgumentException("Unsupported health connect permission");
            }
        }
        if (permissions.isEmpty()) {
            throw new IllegalArgumentException("At least one permission is required!");
        }
        // On SDK 34 and later the names travel as a plain String array under the androidx
        // permissions extra, and the package name is not applied.
        if (Build.VERSION.SDK_INT >= 34) {
            return new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
                    .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", (String[]) permissions.toArray(new String[0]));
        }
        // Before SDK 34 each name is wrapped in a Permission parcelable built from its proto,
        // because the provider's action reads a parcelable list.
        ArrayList requested = new ArrayList();
        it = permissions.iterator();
        while (it.hasNext()) {
            requested.add(new Permission(PermissionProto.Permission.newBuilder().setPermission((String) it.next()).build()));
        }
        Intent intent = new Intent("androidx.health.ACTION_REQUEST_PERMISSIONS");
        intent.putParcelableArrayListExtra("requested_permissions_string", requested);
        // An empty package name leaves the intent implicit, so any app handling the action may
        // answer.
        if (this.providerPackageName.length() > 0) {
            intent.setPackage(this.providerPackageName);
        }
        return intent;
    }

    /**
     * Always returns a LinkedHashSet, empty on any failure path, which keeps granted names in the
     * order the result listed them.
     */
    public final Object parseResult(int resultCode, Intent intent) {
        LinkedHashSet granted = new LinkedHashSet();
        // With no result intent (for example the screen was dismissed), nothing counts as granted.
        if (intent == null) {
            return granted;
        }
        if (Build.VERSION.SDK_INT >= 34) {
            // The system answers with the names asked for and a grant result for each.
            String[] names = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
            int[] results = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
            // -1 is Activity.RESULT_OK. Any other code, or a missing array, yields an empty set
            // even if some grants were recorded.
            if (resultCode != -1 || names == null || results == null) {
                return granted;
            }
            // Pairs names with results by index and stops at the shorter array. For example, names
            // [a, b, c] with results [0, -1] grant only a.
            for (int i = 0; i < names.length && i < results.length; i++) {
                // 0 is PackageManager.PERMISSION_GRANTED. Any other value leaves the name out.
                if (results[i] == 0) {
                    granted.add(names[i]);
                }
            }
            return granted;
        }
        // The older path does not check resultCode; whatever granted list the provider returned is
        // taken as is.
        ArrayList list = intent.getParcelableArrayListExtra("granted_permissions_string");
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                granted.add(((Permission) it.next()).getProto().getPermission());
            }
        }
        return granted;
    }
}
