/*
 * Holds a mutable label and count, and compares, hashes and prints instances by both fields
 * together.
 */
package app.counter

import androidx.activity.r
import androidx.window.layout.d_2

class NamedCount(var label: String, var count: Int) {
    /**
     * Two instances are equal only when label and count both match, which keeps equals consistent
     * with hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NamedCount) return false

        if (label != other.label) return false
        if (count != other.count) return false

        return true
    }

    override fun hashCode(): Int {
        var result = label.hashCode()
        result = 31 * result + count
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(d_2.q("O2VfcCNua2UTZBtlJ3MMZyIoBm4dZShkG2kmbCA9", "s2KAOREI"))
        r.e(builder, label, "QyBHbiRlWGQ_ZSVzNWcIQyh1HXQ9", "TyNbzu1n")
        return builder.append(count).append(')').toString()
    }
}
