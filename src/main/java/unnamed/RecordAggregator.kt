package unnamed

import java.time.LocalDateTime
import kotlin.reflect.KClass

// Record types whose period aggregation can be computed by reading the raw records
@JvmField
val AGGREGATION_FALLBACK_RECORD_TYPES: Set<KClass<*>> = setOf(
    et::class,
    zm0::class,
    if3::class,
    ht4::class,
    vu4::class
)

// Reads every record matching the request and turns the accumulated results into period slices
suspend fun readPeriodAggregates(
    client: yx1,
    request: d04<*>,
    accumulator: m52
): List<q7> {
    // Every matching record is fed into the accumulator before any slice is built, so each slice
    // reflects all records read.
    o91(xn0(request, client, null, 1), 3).collect(vc(accumulator, 5))

    // One slice per accumulated start time; an empty accumulator yields an empty list.
    val results = ArrayList<q7>(accumulator.B.size)
    for ((start, value) in accumulator.B) {
        val result = value.a()
        var end = start.plus(accumulator.z)
        // A slice never ends after the end of the requested range
        val limit = accumulator.t.b
        // Only the last slice can run past the range end, and it is cut back to end exactly there.
        if (end > limit) {
            end = limit
        }
        results.add(q7(result, start, end, false))
    }
    return results
}

/**
 * Computes a period-grouped aggregation by reading the raw records of each supported type
 * and merging the results that start at the same time.
 */
suspend fun aggregateByPeriodFallback(
    client: yx1,
    request: w6
): List<q7> {
    // Split the requested metrics by the record type they belong to
    val requestsByType = AGGREGATION_FALLBACK_RECORD_TYPES.associateWith { recordType ->
        w6(
            request.a.filter { metric -> !i7.a(metric) && metric.b == g34.b[recordType]!! }.toSet(),
            request.b,
            request.c,
            request.d
        )
    }.filterValues { it.a.isNotEmpty() }

    // Types with no requested metrics were dropped above, so a request with none of them reads
    // nothing and returns an empty list.
    val results = ArrayList<q7>()
    for ((recordType, typeRequest) in requestsByType) {
        val typeResults = when (recordType) {
            // Only this type reads with the request's range as given; the others pass it through
            // i95.b first.
            et::class -> readPeriodAggregates(
                client,
                d04(et::class, typeRequest.b, typeRequest.d),
                m52(i95.a(typeRequest.b), typeRequest.c, at(typeRequest, 0))
            )

            zm0::class -> readPeriodAggregates(
                client,
                d04(zm0::class, i95.b(typeRequest.b), typeRequest.d),
                m52(i95.a(typeRequest.b), typeRequest.c, at(typeRequest, 1))
            )

            // This type uses the fixed ug.p0 where the others build theirs with at and an index.
            if3::class -> readPeriodAggregates(
                client,
                d04(if3::class, i95.b(typeRequest.b), typeRequest.d),
                m52(i95.a(typeRequest.b), typeRequest.c, ug.p0)
            )

            ht4::class -> readPeriodAggregates(
                client,
                d04(ht4::class, i95.b(typeRequest.b), typeRequest.d),
                m52(i95.a(typeRequest.b), typeRequest.c, at(typeRequest, 2))
            )

            vu4::class -> readPeriodAggregates(
                client,
                d04(vu4::class, i95.b(typeRequest.b), typeRequest.d),
                m52(i95.a(typeRequest.b), typeRequest.c, at(typeRequest, 3))
            )

            else -> throw IllegalArgumentException("Invalid record type for aggregation fallback: $recordType")
        }
        // Results stay grouped by type here; slices from different types are combined in the merge
        // below.
        results.addAll(typeResults)
    }

    // Merge the results of different record types that share a start time
    val merged = LinkedHashMap<LocalDateTime, q7>()
    for (result in results) {
        val start = result.b
        val existing = merged[start]
        // The first slice seen for a start time keeps its own end, and later slices only add their
        // values to it.
        merged[start] = if (existing != null || merged.containsKey(start)) {
            val previous = existing as q7
            q7(previous.a.b(result.a), previous.b, previous.c, false)
        } else {
            result
        }
    }
    // The map keeps first-seen order, so this sort sets the final order of the slices.
    return merged.values.sortedWith(dn1(12))
}
