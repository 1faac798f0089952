/*
 * Forwards each emitted value, tagged with this collector's index, then yields.
 */
package unnamed

public class MappingCollector(
    val function: Source,
    val index: Int
) : FlowCollector {
    override suspend fun emit(value: Any?) {
        function.send(IndexedValue(index, value))
        YieldHelper.yieldNow()
    }
}
