/*
 * Shifts a string character by character. Line separators and tabs become fixed markers, but only
 * when a line separator is present. Each character is then raised by 1, 2, 4, 8, 16 or 32
 * depending on its index.
 */
package whatsapp.scan.whatscan.util

import androidx.window.layout.d_2

object TextEncoder {
    @JvmField
    val LINE_BREAK_REPLACEMENT = d_2.q("", "")

    @JvmField
    val TAB_REPLACEMENT = d_2.q("", "")

    fun encode(original: String): String {
        var input = original
        if (input.contains(System.lineSeparator())) {
            input = input.replace(System.lineSeparator(), LINE_BREAK_REPLACEMENT)
                .replace("\t", TAB_REPLACEMENT)
        }

        // Shift every character by a power of two that depends on its position
        val charArray = input.toCharArray()
        var idx = 0
        while (idx < charArray.size) {
            // For example, index 5 adds 32, index 16 adds 16 (16 % 6 = 4) and index 17 starts
            // again at 1.
            charArray[idx] = (charArray[idx] + (1 shl idx % 17 % 6)).toChar()
            idx++
        }

        return String(charArray)
    }
}
