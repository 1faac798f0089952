/*
 * Puts many unrelated one-argument conversions behind a single ValueFunction, with the $dispatch
 * byte fixed at construction choosing which one invoke runs. Branches convert between FloatPoint
 * and packed 64-bit Offset, IntOffset and IntSize values, convert between two rectangle types,
 * unwrap holder fields, build an X509TrustManager from a ServerTrust, mark a BackStackHolder
 * handled, or hand the argument to static helpers. Every branch casts obj to the type it expects,
 * so a mismatched argument throws ClassCastException.
 */
package unnamed;

import androidx.work.impl.constraints.WorkConstraintsTracker;
import androidx.work.impl.constraints.controllers.ConstraintController;
import androidx.work.impl.model.WorkProgressDao_Impl;
import androidx.work.impl.model.WorkSpecDao_Impl;

import com.calvatec.lifedashboard.ServerTrust;
import com.calvatec.lifedashboard.WriteBackLedger;

import java.security.KeyStore;

import javax.net.ssl.X509TrustManager;

public final class DispatchFunction2 implements ValueFunction {
    /**
     * Chosen once at construction; any value no case matches, including 28 and above or a negative
     * byte, runs the default branch.
     */
    public final byte $dispatch;

    public DispatchFunction2(byte b) {
        this.$dispatch = b;
    }

    @Override // unnamed.ValueFunction
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.$dispatch) {
            case 0:
                FloatPoint floatPoint = (FloatPoint) obj;
                // Pack both float bit patterns into one long: x in the high half, y in the low half
                long packed = (long) Float.floatToRawIntBits(floatPoint.x) << 32 | Float.floatToRawIntBits(floatPoint.y) & 0xffffffffL;
                return new Offset(packed);
            case 1:
                IntOffset intOffset = (IntOffset) obj;
                // Unpacks x from the upper 32 bits and y from the lower 32; the int cast keeps the
                // sign, so (3L << 32) | 0xFFFFFFFFL gives x 3 and y -1.
                return new FloatPoint((int) (intOffset.packedValue >> 32), (int) (intOffset.packedValue & 0xffffffffL));
            case 2:
                FloatPoint floatPoint2 = (FloatPoint) obj;
                // Rounds each coordinate to the nearest int; masking y with 0xffffffffL stops a
                // negative y from sign-extending over x, so (2.6, -1.2) packs 3 high and -1 low.
                return new IntOffset((long) Math.round(floatPoint2.x) << 32 | Math.round(floatPoint2.y) & 0xffffffffL);
            case 3:
                IntSize intSize = (IntSize) obj;
                return new FloatPoint((int) (intSize.packedValue >> 32), (int) (intSize.packedValue & 0xffffffffL));
            case 4:
                FloatPoint floatPoint3 = (FloatPoint) obj;
                int round = Math.round(floatPoint3.x);
                // Sizes cannot be negative: (-2.4, 3.6) rounds to -2 and 4, and the -2 is clamped
                // to 0.
                if (round < 0) {
                    round = 0;
                }
                int round2 = Math.round(floatPoint3.y);
                if (round2 < 0) {
                    round2 = 0;
                }
                return new IntSize((long) round << 32 | round2 & 0xffffffffL);
            case 5:
                Rect2 rect2 = (Rect2) obj;
                // Copies the four edges across unchanged; case 6 does the reverse.
                return new RectFloat(rect2.left, rect2.top, rect2.right, rect2.bottom);
            case 6:
                RectFloat rectFloat = (RectFloat) obj;
                return new Rect2(rectFloat.left, rectFloat.top, rectFloat.right, rectFloat.bottom);
            case 7:
                return ((ValueHolder) obj).value;
            case 8:
                ServerTrust serverTrust = (ServerTrust) obj;
                TrustManagers trustManagers = TrustManagers.INSTANCE;
                // Both references are built up front, but only the one on the branch chosen below
                // is invoked.
                FunctionRef platformTrustManagerRef = new FunctionRef(0, trustManagers, TrustManagers.class, "platformTrustManager", "platformTrustManager()Ljavax/net/ssl/X509TrustManager;", 0, (byte) 19);
                FunctionRef androidCaStoreRef = new FunctionRef(0, trustManagers, TrustManagers.class, "androidCaStore", "androidCaStore()Ljava/security/KeyStore;", 0, (byte) 20);
                // The Android CA key store is used only when serverTrust is non-null and its
                // useAndroidCaStore flag is set; a null serverTrust gets the platform trust
                // manager.
                X509TrustManager x509TrustManagerD = serverTrust != null && serverTrust.useAndroidCaStore ? TrustManagers.fromKeyStore((KeyStore) androidCaStoreRef.invoke()) : (X509TrustManager) platformTrustManagerRef.invoke();
                // Without a pin, or without any serverTrust, the base manager is returned as is;
                // otherwise it is wrapped in a PinnedTrustManager bound to that pin.
                return (serverTrust == null || serverTrust.pin == null) ? x509TrustManagerD : new PinnedTrustManager(x509TrustManagerD, serverTrust.pin);
            case 9:
                BackStackHolder backStackHolder = (BackStackHolder) obj;
                backStackHolder.getClass();
                // Sets the handled flag and returns Unit; cases 26, 27 and the default branch do
                // the same.
                backStackHolder.handled = true;
                return unit;
            case 10:
                return ((StateHolder) obj).state;
            case 11:
                ValueBox valueBox = (ValueBox) obj;
                // getClass() throws NullPointerException on a null argument; otherwise the same
                // box is returned.
                valueBox.getClass();
                return valueBox;
            case 12:
                // Cases 12 to 25 forward the cast argument to static helpers and return their
                // result unchanged.
                return WorkConstraintsTracker.a((ConstraintController) obj);
            case 13:
                return WorkProgressDao_Impl.c((StatementCompiler) obj);
            case 14:
                return WorkSpecDao_Impl.c((StatementCompiler) obj);
            case 15:
                return WorkSpecDao_Impl.F((StatementCompiler) obj);
            case 16:
                return WorkSpecDao_Impl.L((StatementCompiler) obj);
            case 17:
                return WorkSpecDao_Impl.g((StatementCompiler) obj);
            case 18:
                return WorkSpecDao_Impl.K((StatementCompiler) obj);
            case 19:
                return WorkSpecDao_Impl.y((StatementCompiler) obj);
            case 20:
                return WorkSpecDao_Impl.a((StatementCompiler) obj);
            case 21:
                return WorkSpecDao_Impl.v((StatementCompiler) obj);
            case 22:
                return WorkSpecDao_Impl.x((StatementCompiler) obj);
            case 23:
                return WorkSpecDao_Impl.W((StatementCompiler) obj);
            case 24:
                return WorkSpecDao_Impl.t((StatementCompiler) obj);
            case 25:
                return WorkSpecDao_Impl.b((StatementCompiler) obj);
            case 26:
                BackStackHolder backStackHolder2 = (BackStackHolder) obj;
                backStackHolder2.getClass();
                backStackHolder2.handled = true;
                return unit;
            case 27:
                BackStackHolder backStackHolder3 = (BackStackHolder) obj;
                WriteBackLedger.Companion companion = WriteBackLedger.Companion;
                backStackHolder3.getClass();
                backStackHolder3.handled = true;
                return unit;
            default:
                BackStackHolder backStackHolder4 = (BackStackHolder) obj;
                backStackHolder4.getClass();
                backStackHolder4.handled = true;
                return unit;
        }
    }
}
