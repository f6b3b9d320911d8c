/*
 * Casts its argument to ExtensibleMessage and reads that message's extensions field.
 */
package unnamed;

public final class ValueConverter extends ExtensionAccessor {
    @Override
    public final ExtensionSet getExtensions(Object obj) {
        ExtensionSet extensions = ((ExtensibleMessage) obj).extensions;
        throw null;
    }
}
