/*
 * Supplies nothing: every get() call returns null.
 */
package unnamed;

public final class NullSupplier implements InstanceFactory {
    @Override
    public final Object get() {
        return null;
    }
}
