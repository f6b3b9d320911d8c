/*
 * Creates a new ProvidedInstance on every provide() or get() call and checks that the result is
 * not null.
 */
package unnamed;

public final class ProvidedInstanceFactory implements ValueFactory {
    public static ProvidedInstance provide() {
        ProvidedInstance instance = new ProvidedInstance();
        NullChecks.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }

    @Override
    public final Object get() {
        return provide();
    }
}
