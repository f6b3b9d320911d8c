/*
 * Maps long keys to values in two parallel arrays kept sorted by key, so lookups are binary
 * searches over the first size slots. Entries can sit as the DELETED marker while garbage is true;
 * gc squeezes them out. size, valueAt and toString run gc first, so their indexes count only live
 * entries. put either overwrites, reuses a marked slot or shifts the tail, and append skips the
 * search when the key is larger than every stored key.
 */
package unnamed;

public class LongSparseArray<E> implements Cloneable {
    public static final Object DELETED = new Object();
    public boolean garbage = false;
    public long[] keys;
    public int size;
    public Object[] values;

    public LongSparseArray() {
        int capacity = SparseArrayHelpers.idealLongArraySize(10);
        this.keys = new long[capacity];
        this.values = new Object[capacity];
    }

    public void clear() {
        int count = this.size;
        Object[] values = this.values;
        for (int i = 0; i < count; i++) {
            values[i] = null;
        }
        this.size = 0;
        this.garbage = false;
    }

    public E get(long key) {
        return get(key, null);
    }

    public E get(long key, E defaultValue) {
        E value;
        // binarySearch gives the key's index, or the complement of its insertion point when the
        // key is absent. get also returns the default for a DELETED slot.
        int index = SparseArrayHelpers.binarySearch(this.keys, this.size, key);
        return (index < 0 || (value = (E) this.values[index]) == DELETED) ? defaultValue : value;
    }

    public void put(long key, E value) {
        int index = SparseArrayHelpers.binarySearch(this.keys, this.size, key);
        if (index >= 0) {
            this.values[index] = value;
            return;
        }
        // Example: with keys [1,5,9], put(7) gives insertAt 2. If slot 2 is live, 9 shifts to slot
        // 3 and the keys become [1,5,7,9].
        int insertAt = ~index;
        // A DELETED slot at the insertion point is overwritten in place, since its position
        // already keeps the keys sorted and size stays the same.
        if (insertAt >= this.size || this.values[insertAt] != DELETED) {
            if (this.garbage && this.size >= this.keys.length) {
                gc();
                // Compaction moves entries, so the insertion point found before gc is stale and is
                // searched again.
                insertAt = ~SparseArrayHelpers.binarySearch(this.keys, this.size, key);
            }
            int count = this.size;
            if (count >= this.keys.length) {
                int capacity = SparseArrayHelpers.idealLongArraySize(count + 1);
                long[] newKeys = new long[capacity];
                Object[] newValues = new Object[capacity];
                System.arraycopy(this.keys, 0, newKeys, 0, this.keys.length);
                System.arraycopy(this.values, 0, newValues, 0, this.values.length);
                this.keys = newKeys;
                this.values = newValues;
            }
            int currentSize = this.size;
            if (currentSize - insertAt != 0) {
                long[] keys = this.keys;
                int next = insertAt + 1;
                System.arraycopy(keys, insertAt, keys, next, currentSize - insertAt);
                Object[] values = this.values;
                System.arraycopy(values, insertAt, values, next, this.size - insertAt);
            }
            this.keys[insertAt] = key;
            this.values[insertAt] = value;
            this.size++;
            return;
        }
        this.keys[insertAt] = key;
        this.values[insertAt] = value;
    }

    public int size() {
        if (this.garbage) {
            gc();
        }
        return this.size;
    }

    public E valueAt(int index) {
        if (this.garbage) {
            gc();
        }
        // index is not checked against size, so callers must keep it within 0 to size()-1.
        return (E) this.values[index];
    }

    public void append(long key, E value) {
        int count = this.size;
        if (count != 0) {
            long[] keys = this.keys;
            // Keys not above the last one go through put to stay sorted. With keys [2,4],
            // append(6) writes slot 2 directly, while append(3) uses put.
            if (key <= keys[count - 1]) {
                put(key, value);
                return;
            }
        }
        if (this.garbage && count >= this.keys.length) {
            gc();
        }
        int position = this.size;
        if (position >= this.keys.length) {
            int capacity = SparseArrayHelpers.idealLongArraySize(position + 1);
            long[] newKeys = new long[capacity];
            Object[] newValues = new Object[capacity];
            long[] oldKeys = this.keys;
            System.arraycopy(oldKeys, 0, newKeys, 0, oldKeys.length);
            Object[] oldValues = this.values;
            System.arraycopy(oldValues, 0, newValues, 0, oldValues.length);
            this.keys = newKeys;
            this.values = newValues;
        }
        this.keys[position] = key;
        this.values[position] = value;
        this.size = position + 1;
    }

    @Override
    public LongSparseArray<E> clone() {
        try {
            LongSparseArray<E> copy = (LongSparseArray) super.clone();
            // Both arrays are cloned so the copy's inserts cannot change this map; stored values
            // are shared, not copied.
            copy.keys = this.keys.clone();
            copy.values = this.values.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    // Compacts the arrays by dropping entries marked as deleted.
    public final void gc() {
        // Two pointers: from scans each slot and to is the next write spot. Example: values [a,
        // DELETED, b] with size 3 become [a, b] with size 2, and the vacated slot is nulled.
        int count = this.size;
        int from = 0;
        long[] keys = this.keys;
        Object[] values = this.values;
        int to = 0;
        while (from < count) {
            Object value = values[from];
            if (value != DELETED) {
                if (from != to) {
                    keys[to] = keys[from];
                    values[to] = value;
                    values[from] = null;
                }
                to++;
            }
            from++;
        }
        this.garbage = false;
        this.size = to;
    }

    @Override
    public String toString() {
        if (size() <= 0) {
            return "{}";
        }
        StringBuilder sb = new StringBuilder(this.size * 28);
        sb.append('{');
        for (int i = 0; i < this.size; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            if (this.garbage) {
                gc();
            }
            sb.append(this.keys[i]);
            sb.append('=');
            E value = valueAt(i);
            // A map stored in itself prints as "(this Map)" instead of recursing forever.
            if (value != this) {
                sb.append(value);
            } else {
                sb.append("(this Map)");
            }
        }
        sb.append('}');
        return sb.toString();
    }
}
