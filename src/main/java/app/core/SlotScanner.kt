/*
 * Yields, in slot order, every value of a ScatterMap whose metadata byte marks the slot as
 * occupied, reading the map's internal values and metadata arrays directly, which the file-level
 * suppression allows. Each metadata Long packs eight slot bytes, scanned low byte first.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import androidx.collection.ScatterMap

suspend fun SequenceScope<Any?>.scanSlots(tableAccessor: ScatterMap<*, *>) {
  val table: ScatterMap<*, *> = tableAccessor
  val values: Array<Any?> = table.values
  val words: LongArray = table.metadata
  val lastIndex: Int = words.size - 2
  if (lastIndex < 0) return

  var i: Int = 0

  while (true) {
    var word: Long = words[i]
    // skip groups in which no slot is occupied
    if ((word.inv() shl 7 and word and -9187201950435737472L) != -9187201950435737472L) {
      var index: Int = i - lastIndex
      var prune = false
      // the last group holds one slot less than the others
      var steps: Int = 8 - (index.inv() ushr 31)

      var j: Int = 0
      while (j < steps) {
        // A low byte under 128 marks an occupied slot, whose value sits at index group × 8 + j.
        if ((word and 255L) < 128L) {
          val ix: Int = (i shl 3) + j
          val value: Any? = values[ix]
          yield(value)
        }

        word = word shr 8
        ++j
      }

      if (steps != 8) prune = true
      if (prune) break
    }

    if (i == lastIndex) break
    ++i
  }
}
