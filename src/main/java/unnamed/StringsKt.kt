/*
 * Search helpers over CharSequence. contains and indexOf send plain case-sensitive String lookups
 * to java.lang.String. Everything else goes to indexOfCharSequence, which slides a window across
 * the text and tests each start with a region comparison.
 */
package unnamed

import kotlin.text.regionMatches as stringRegionMatches

public fun <C : CharSequence> C.getLastIndex(): Int {
    return this.length - 1
}

public fun CharSequence.contains(other: CharSequence, ignoreCase: Boolean = false): Boolean {
    return if (other is String) indexOf(other, ignoreCase = ignoreCase) >= 0
    else indexOfCharSequence(this, other, 0, length, ignoreCase) >= 0
}

public fun CharSequence.indexOf(string: String, startIndex: Int = 0, ignoreCase: Boolean = false): Int {
    return if (!ignoreCase && this is String)
        // Delegates to java.lang.String.indexOf
        (this as java.lang.String).indexOf(string, startIndex)
    else
        indexOfCharSequence(this, string, startIndex, length, ignoreCase)
}

public fun indexOfCharSequence(text: CharSequence, other: CharSequence, startIndex: Int, endIndex: Int, ignoreCase: Boolean, last: Boolean = false): Int {
    // Forward search runs from startIndex clamped to 0 through endIndex clamped to text.length
    // inclusive; with last set, it walks down from startIndex to endIndex instead.
    val indices = if (!last) IntRange(startIndex.coerceAtLeast(0), endIndex.coerceAtMost(text.length)) else startIndex.coerceAtMost(text.getLastIndex()).downTo(endIndex.coerceAtLeast(0))

    if (text is String && other is String) {
        // Fast path for strings
        for (index in indices) {
            if (other.stringRegionMatches(0, text, index, other.length, ignoreCase))
                return index
        }
    } else {
        for (index in indices) {
            if (other.regionMatches(0, text, index, other.length, ignoreCase))
                return index
        }
    }

    return -1
}

public fun CharSequence.regionMatches(thisOffset: Int, other: CharSequence, otherOffset: Int, length: Int, ignoreCase: Boolean): Boolean {
    // Rejects windows that run off either sequence: length 3 at offset 2 of a 4-character text
    // fails because 2 > 4 - 3.
    if (otherOffset < 0 || thisOffset < 0 || thisOffset > this.length - length || otherOffset > other.length - length)
        return false

    for (index in 0 until length)
        // Char.equals with ignoreCase also matches characters that differ only in case.
        if (!this[thisOffset + index].equals(other[otherOffset + index], ignoreCase))
            return false

    return true
}

/**
 * Requires that the specified [limit] value is non-negative.
 */
public fun requireNonNegativeLimit(limit: Int) {
    require(limit >= 0) { "Limit must be non-negative, but was $limit" }
}
