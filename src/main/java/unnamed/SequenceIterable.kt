package unnamed

/**
 * An [Iterable] wrapper over a [Sequence].
 */
public class SequenceIterable<out T>(private val sequence: Sequence<T>) : Iterable<T> {
    /** Returns an [Iterator] that returns the values from the sequence. */
    public override operator fun iterator(): Iterator<T> {
        // Each call delegates to the sequence, so repeated iteration works only if the sequence
        // allows it.
        return sequence.iterator()
    }
}
