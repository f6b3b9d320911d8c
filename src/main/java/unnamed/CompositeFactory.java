/*
 * Delegates message-schema lookups to the registries in its array, asking them in array order so
 * the first that supports a class answers. isSupported and messageInfoFor scan the same way; when
 * neither registry supports the class, messageInfoFor throws UnsupportedOperationException naming
 * it.
 */
package unnamed;

public final class CompositeFactory implements ClassRegistry {
    public final ClassRegistry[] factories;

    public CompositeFactory(ClassRegistry... factories) {
        this.factories = factories;
    }

    // Only the first two registries are consulted.
    @Override
    public final boolean isSupported(Class cls) {
        ClassRegistry[] factories = this.factories;
        // The array must hold at least two registries, or factories[1] throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < 2; i++) {
            if (factories[i].isSupported(cls)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final MessageSchemaInfo messageInfoFor(Class cls) {
        ClassRegistry[] factories = this.factories;
        for (int i = 0; i < 2; i++) {
            ClassRegistry registry = factories[i];
            if (registry.isSupported(cls)) {
                return registry.messageInfoFor(cls);
            }
        }
        String name = cls.getName();
        throw new UnsupportedOperationException(name.length() != 0 ? "No factory is available for message type: ".concat(name) : new String("No factory is available for message type: "));
    }
}
