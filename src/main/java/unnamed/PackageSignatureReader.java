/*
 * Returns the signing signatures of a package from PackageManager. Flag 64 makes getPackageInfo
 * fill in signatures, and an unknown package name throws NameNotFoundException.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

public final class PackageSignatureReader extends MultiFunctionAdapter {
    @Override
    public final Signature[] getSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(packageName, 64).signatures;
    }

    public PackageSignatureReader(byte kind) {
        super(kind);
    }
}
