package com.calvatec.lifedashboard

import android.content.Context
import androidx.health.connect.client.records.Record
import androidx.health.connect.client.records.metadata.Device
import java.time.Duration
import java.time.Instant
import unnamed.HealthData
import unnamed.HealthDataReader
import unnamed.HealthRecordType

/** Reads health data for sending and writes received records into Health Connect. */
class BackfillRepository(val context: Context) {

    val reader: HealthDataReader = HealthDataReader(context)

    /** Every record type of the last day, as one HealthData. */
    suspend fun loadRecords(): HealthData {
        val now = Instant.now()
        return reader.readHealthData(HealthRecordType.entries.toSet(), now.minus(Duration.ofDays(1)), now)
    }

    /**
     * Inserts [records], and the records of [devices] (the record each device made), into Health
     * Connect; the result holds the ids Health Connect gave them.
     */
    suspend fun writeRecords(records: Set<Record>, devices: Map<Device, Record>?): Result<List<String>> = runCatching {
        val all = LinkedHashSet<Record>(records)
        devices?.values?.let { all.addAll(it) }
        reader.requireHealthClient().insertRecords(all.toList()).recordIdsList
    }
}
