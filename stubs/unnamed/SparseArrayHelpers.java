// Stand-in for the collection library's sparse array helpers.
package unnamed;

public final class SparseArrayHelpers {
    // Index of value among the first size keys, or the bitwise complement of its insertion point.
    public static int binarySearch(long[] array, int size, long value) {
        int low = 0;
        int high = size - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            long midValue = array[mid];
            if (midValue < value) {
                low = mid + 1;
            } else if (midValue > value) {
                high = mid - 1;
            } else {
                return mid;
            }
        }
        return ~low;
    }

    // Capacity to allocate for at least need longs: the next power of two, at least 4.
    public static int idealLongArraySize(int need) {
        // Unlike this stub, androidx.collection returns (2^k − 12) / 8 for the least k whose 2^k −
        // 12 bytes hold need × 8.
        int size = 4;
        while (size < need && size > 0) {
            size <<= 1;
        }
        return size > 0 ? size : need;
    }
}
