/*
 * One class serves several callback interfaces: the byte kind fixed at construction picks what
 * accept, test, toString and computeScaleFactor do, while the other methods ignore it. Scales are
 * floats packed into a Long, one axis per 32-bit half. getInstance lazily creates a shared fv0 in
 * fv0.k under a lock, and runCollected runs gathered suspend actions in order.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import java.util.Objects

/**
 * Shared implementation of several small callbacks; [kind] selects the behaviour of each one.
 */
open class MultiFunctionAdapter(@JvmField val kind: Byte) : rl0, q71, vx4, ij0, hx2, rt3, gq1, ar1, ay1 {

    private fun discard(
        value: Any?
    ) {
    }

    override fun accept(value: Any?) {
        // Kind 17 discards the value and kind 21 asks the kx4 for unbounded demand. Every other
        // kind expects a Throwable and hands it, wrapped in zg3, to ip0.C.
        when (kind.toInt()) {
            17 -> {}
            21 -> (value as kx4).request(Long.MAX_VALUE)
            else -> {
                val error = value as Throwable
                ip0.C(zg3(error))
            }
        }
    }

    override fun apply(value: Any?): Any? {
        return value
    }

    override fun b(xl: xl4): Boolean {
        return false
    }

    override fun c(ux: ux4): wx4 {
        return qp1(ux.a, ux.b, ux.c, ux.d, ux.e)
    }

    fun computeScaleFactor(srcSize: Long, dstSize: Long): Long {
        when (kind.toInt()) {
            1 -> {
                val scale = vk.q(srcSize, dstSize)
                // The single scale from vk.q is copied into both halves, so both axes scale
                // equally.
                return (scale.toRawBits().toLong() shl 32) or (scale.toRawBits().toLong() and 0xffffffffL)
            }

            else -> {
                val scaleFactor: Long
                // High halves are compared first, then low halves. The source fits only when
                // neither axis exceeds the destination, so 100x50 into 200x50 fits.
                if (Float.fromBits((srcSize shr 32).toInt()) <= Float.fromBits((dstSize shr 32).toInt()) &&
                    Float.fromBits((srcSize and 0xffffffffL).toInt()) <= Float.fromBits((dstSize and 0xffffffffL).toInt())
                ) {
                    // Source already fits: a scale of 1 on both axes
                    scaleFactor = 4575657222473777152L
                } else {
                    val scale = vk.q(srcSize, dstSize)
                    scaleFactor = (scale.toRawBits().toLong() shl 32) or (scale.toRawBits().toLong() and 0xffffffffL)
                }
                return scaleFactor
            }
        }
    }

    fun getInstance(context: Context): fv0 {
        val instance = fv0.k
        if (instance == null) {
            // A second null check inside the lock stops two callers that both saw null from
            // creating two instances.
            synchronized(this) {
                var created = fv0.k
                if (created == null) {
                    created = fv0(Objects.requireNonNull(kk0.a(context)))
                    fv0.k = created
                }
                return created
            }
        }
        return instance
    }

    @Throws(PackageManager.NameNotFoundException::class)
    open fun getSignatures(manager: PackageManager, packageName: String): Array<Signature>? {
        return manager.getPackageInfo(packageName, 64).signatures
    }

    override fun g(): Int {
        val requirement = zx1.b[5]?.b
        // Returns 2 only when entry 5 has a requirement, the device runs API 34 or later, and
        // requirement.a is at most c4.a().
        if (requirement != null && 34 <= Build.VERSION.SDK_INT && requirement.a <= c4.a()) {
            return 2
        }
        return 1
    }

    // Runs every collected action; the first failure is rethrown with the later ones suppressed
    suspend fun runCollected(items: List<*>, source: mp4) {
        val actions = ArrayList<suspend () -> Unit>()
        // Actions run only after source.a returns, in the order they were added to the list.
        source.a(xn0(items, actions, null, 0))
        var failure: Throwable? = null
        for (action in actions) {
            try {
                action()
            } catch (e: Throwable) {
                if (failure == null) {
                    failure = e
                } else {
                    failure.addSuppressed(e)
                }
            }
        }
        if (failure != null) {
            throw failure
        }
    }

    override fun test(value: Any?): Boolean {
        return when (kind.toInt()) {
            19 -> false
            else -> true
        }
    }

    override fun toString(): String {
        return when (kind.toInt()) {
            17 -> "EmptyConsumer"
            20 -> "IdentityFunction"
            else -> super.toString()
        }
    }
}
