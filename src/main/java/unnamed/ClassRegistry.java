package unnamed;

/**
 * Registry of MessageSchemaInfo instances, looked up by Class.
 */
public interface ClassRegistry {

    MessageSchemaInfo messageInfoFor(Class type);

    boolean isSupported(Class type);
}
