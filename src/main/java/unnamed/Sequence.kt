package unnamed

/**
 * A sequence of elements, returned one by one by [iterator].
 */
public interface Sequence<out T> {
    /** Returns an [Iterator] that returns the values from the sequence. */
    public operator fun iterator(): Iterator<T>
}
