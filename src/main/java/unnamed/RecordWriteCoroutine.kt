/*
 * Suspend action that builds a jh4 from its five fields and passes it to lp0.z.
 */
package unnamed

class RecordWriteCoroutine(
    val first: Any?,
    val second: Any?,
    val state: nh4,
    val config: tb5,
    val amount: Float
) : suspend () -> Unit {

    override suspend fun invoke() {
        lp0.z(jh4(first, second, state, config, amount, null))
    }
}
