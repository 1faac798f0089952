package unnamed

/**
 * Walks the occupied slots of the table held by [inputTable] in slot order.
 * For each one it records the slot index in [cursorHolder] and emits the
 * element stored at that index.
 */
class VarintDecoder(private val inputTable: InputTable, private val cursorHolder: Cursor) {
    suspend fun decode(collector: `SourceScope`) {
        val words = inputTable.data.data
        // The final word is skipped, and a table of fewer than two words yields nothing.
        val lastWordIndex = words.size - 2
        if (lastWordIndex < 0) return
        for (wordIndex in 0..lastWordIndex) {
            var currentWord = words[wordIndex]
            // Words whose bytes are all 0x80 or above hold no occupied slot.
            if ((currentWord.inv() shl 7) and currentWord and -9187201950435737472L != -9187201950435737472L) {
                // The last word is scanned for one byte fewer.
                val byteCount = 8 - ((wordIndex - lastWordIndex).inv() ushr 31)
                for (byteIndex in 0 until byteCount) {
                    // A low byte below 128 marks an occupied slot at this position.
                    if (currentWord and 0xFFL < 128L) {
                        // Eight slots per word: for example, word 2, byte 3 gives slot 19.
                        val position = (wordIndex shl 3) + byteIndex
                        cursorHolder.cursor = position
                        collector.emit(inputTable.data.elements[position])
                    }
                    currentWord = currentWord shr 8
                }
                // Only the last word has seven bytes, so this stops the scan after it.
                if (byteCount != 8) return
            }
        }
    }
}
