/*
 * Defines the record kept for each waiting payload in the send queue, and the serializer that
 * turns it into and out of each queue file's JSON. The descriptor names eight fields in a fixed
 * index order that both serialize and deserialize follow. The last two fields are optional, so a
 * file without them still reads, with attempts 0 and undeliveredSince null.
 */
package com.calvatec.lifedashboard

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * The outbox under filesDir/pending_sync (unnamed.PendingSyncFileQueue keeps the files): one JSON
 * file per payload that is still to be sent.
 */
object PendingSyncStore {

    /**
     * One waiting payload: its JSON text, the data type and log category (a LogCategory name) it
     * belongs to, how many records it holds, when it was queued, how often sending it was tried,
     * and for screen time the first day the queue has not delivered.
     */
    data class PendingItem(
        val id: String,
        val payload: String,
        val dataType: String,
        val logType: String,
        val recordCount: Int,
        val createdAt: Long,
        val attempts: Int = 0,
        val undeliveredSince: String? = null,
    ) {
        companion object {
            /**
             * Returns the serializer below, so callers reach it through PendingItem.serializer().
             */
            fun serializer(): KSerializer<PendingItem> = PendingItemSerializer
        }
    }

    private object PendingItemSerializer : KSerializer<PendingItem> {
        /**
         * Indices come from element order, from 0 for id up to 7 for undeliveredSince. Reordering
         * the elements changes what existing files decode into.
         */
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.calvatec.lifedashboard.PendingSyncStore.PendingItem") {
            element("id", String.serializer().descriptor)
            element("payload", String.serializer().descriptor)
            element("dataType", String.serializer().descriptor)
            element("logType", String.serializer().descriptor)
            element("recordCount", Int.serializer().descriptor)
            element("createdAt", Long.serializer().descriptor)
            // Marked optional so files written without attempts or undeliveredSince still decode.
            element("attempts", Int.serializer().descriptor, isOptional = true)
            element("undeliveredSince", String.serializer().nullable.descriptor, isOptional = true)
        }

        /**
         * Writes all eight fields every time, including defaults.
         */
        override fun serialize(encoder: Encoder, value: PendingItem) = encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.id)
            encodeStringElement(descriptor, 1, value.payload)
            encodeStringElement(descriptor, 2, value.dataType)
            encodeStringElement(descriptor, 3, value.logType)
            encodeIntElement(descriptor, 4, value.recordCount)
            encodeLongElement(descriptor, 5, value.createdAt)
            encodeIntElement(descriptor, 6, value.attempts)
            // A null undeliveredSince is written as a JSON null.
            encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.undeliveredSince)
        }

        override fun deserialize(decoder: Decoder): PendingItem = decoder.decodeStructure(descriptor) {
            var id: String? = null
            var payload: String? = null
            var dataType: String? = null
            var logType: String? = null
            var recordCount: Int? = null
            var createdAt: Long? = null
            // Starts at the default, so an absent field leaves attempts at 0.
            var attempts = 0
            var undeliveredSince: String? = null
            while (true) {
                // Fields may come in any order. DECODE_DONE ends the object, and any index outside
                // 0 to 7 is an error.
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> id = decodeStringElement(descriptor, 0)
                    1 -> payload = decodeStringElement(descriptor, 1)
                    2 -> dataType = decodeStringElement(descriptor, 2)
                    3 -> logType = decodeStringElement(descriptor, 3)
                    4 -> recordCount = decodeIntElement(descriptor, 4)
                    5 -> createdAt = decodeLongElement(descriptor, 5)
                    6 -> attempts = decodeIntElement(descriptor, 6)
                    // Accepts an explicit JSON null as well as a string.
                    7 -> undeliveredSince = decodeNullableSerializableElement(descriptor, 7, String.serializer().nullable)
                    else -> throw kotlinx.serialization.SerializationException("Unexpected index $index")
                }
            }
            // A file without one of the required fields is unreadable; the queue deletes it.
            PendingItem(
                id ?: throw kotlinx.serialization.SerializationException("id"),
                payload ?: throw kotlinx.serialization.SerializationException("payload"),
                dataType ?: throw kotlinx.serialization.SerializationException("dataType"),
                logType ?: throw kotlinx.serialization.SerializationException("logType"),
                recordCount ?: throw kotlinx.serialization.SerializationException("recordCount"),
                createdAt ?: throw kotlinx.serialization.SerializationException("createdAt"),
                attempts,
                undeliveredSince,
            )
        }
    }
}
