/*
 * Pairs a ConnectedService with a ComponentName. Both are final and set once in the constructor.
 */
package unnamed;

import android.content.ComponentName;

public class ServiceConnectionInfo {
    public final ComponentName componentName;

    public final ConnectedService connection;

    public ServiceConnectionInfo(final ConnectedService connection, final ComponentName componentName) {
        this.connection = connection;
        this.componentName = componentName;
    }
}
