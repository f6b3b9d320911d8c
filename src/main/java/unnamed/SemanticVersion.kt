/*
 * Packs three byte-sized components into one integer that drives ordering, equality and hashing.
 */
package unnamed

/**
 * A class for (semantic) versions, i.e. values of type `MAJOR.MINOR.PATCH`,
 * with comparison functionality.
 */
class SemanticVersion(val major: Int, val minor: Int, val patch: Int): Comparable<SemanticVersion> {
    init {
        require(major in 0..255 && minor in 0..255 && patch in 0..255) {
            "Version components are out of range: $major.$minor.$patch"
        }
    }

    /**
     * Major in bits 16 to 23, minor in 8 to 15, patch in 0 to 7; 1.6.20 gives 65536 + 1536 + 20 =
     * 67092.
     */
    val code: Int = (major shl 16) + (minor shl 8) + patch

    /**
     * The range check keeps fields from overlapping, so subtracting codes orders by major, then
     * minor, then patch without overflow.
     */
    override fun compareTo(other: SemanticVersion): Int = code - other.code
    override fun equals(other: Any?): Boolean = if(other !is SemanticVersion) false else code == other.code
    override fun hashCode(): Int = code
    override fun toString(): String = "$major.$minor.$patch"

    companion object {
        /**
         * The current version.
         */
        val CURRENT = SemanticVersion(1, 6, 20)
    }
}
