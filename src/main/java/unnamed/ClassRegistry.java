package unnamed;

/**
 * Registry of ClassAdapter instances, looked up by Class.
 */
public interface ClassRegistry {

    ClassAdapter getAdapter(Class type);

    boolean hasAdapter(Class type);
}
