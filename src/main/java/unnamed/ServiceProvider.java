/*
 * Supplier interface whose only method returns a TaskRunner.
 */
package unnamed;

public interface ServiceProvider {
    TaskRunner get();
}
