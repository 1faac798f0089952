package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Float driven suspend block; [mode] selects the action:
 * 0 animates the node's q0 animatable to [target], 1 animates its p0 animatable to [target],
 * 2 scrolls the owner vertically by the float passed to [invoke] and returns the consumed amount.
 */
class FloatScaleCoroutine private constructor(
    val mode: Byte,
    val owner: Any,
    val target: Float
) : suspend (Any?) -> Any? {

    /**
     * Scroll mode, where the target is unused and the amount comes from the argument.
     */
    constructor(owner: eg0) : this(2, owner, 0f)

    constructor(node: l85, target: Float, mode: Byte) : this(mode, node, target)

    override suspend fun invoke(arg: Any?): Any? {
        when (mode.toInt()) {
            0 -> {
                val scope = arg as CoroutineScope?
                val node = owner as l85
                // A node without this animatable ends the block at once, with no animation.
                val animatable = node.q0 ?: return Unit
                // When o0 is set the fixed spec e05.f replaces the node's own n0.
                animatable.animateTo(target, if (node.o0) e05.f else node.n0)
                return Unit
            }

            1 -> {
                val scope = arg as CoroutineScope?
                val node = owner as l85
                val animatable = node.p0 ?: return Unit
                animatable.animateTo(target, if (node.o0) e05.f else node.n0)
                return Unit
            }

            else -> {
                // In scroll mode the argument must be a Number, or the cast throws.
                val delta = (arg as Number).toFloat()
                val semanticsOwner = owner as eg0
                val config = semanticsOwner.a.d
                @Suppress("UNCHECKED_CAST")
                val scrollBy = checkNotNull(config.f.g(rj4.e) as (suspend (hg3) -> hg3)?)
                semanticsOwner.a.d.d(ek4.w)
                // The delta travels as the low (vertical) half of the packed offset
                val consumed = scrollBy(hg3(delta.toRawBits().toLong() and 0xffffffffL))
                // Only the low 32 bits of the consumed offset are read back, the same half that
                // carried the delta.
                return Float.fromBits((consumed.a and 0xffffffffL).toInt())
            }
        }
    }
}
