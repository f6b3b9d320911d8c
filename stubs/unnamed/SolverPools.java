// Stands in for the ConstraintLayout solver's object pool (SolverCache).
package unnamed;

final class ObjectPool<T> {
    final Object[] items;

    ObjectPool(int size) {
        items = new Object[size];
    }
}
