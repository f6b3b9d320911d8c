/*
 * Removes one listener registration, identified by clientKey, from a client connection and reports
 * through resultSource whether one was there. The feature queries read the same registration and
 * fall back to false or null when it is absent; attachTracker does nothing.
 */
package unnamed;

import android.os.RemoteException;

public final class KeyRemovalTask extends ApiCallTask<Boolean> {
    public final ListenerKey<?> clientKey;

    public KeyRemovalTask(ListenerKey<?> key, ResultSource<Boolean> resultSource) {
        super(4, resultSource);
        this.clientKey = key;
    }

    @Override
    public final void attachTracker(CallTracker tracker, boolean flag) {
    }

    @Override
    public final boolean autoResolvesMissingFeatures(ClientConnection<?> connection) {
        ListenerRegistration registration = connection.registrations.get(this.clientKey);
        if (registration != null) {
            return registration.autoResolve;
        }
        return false;
    }

    @Override
    public final ApiFeature[] requiredFeatures(ClientConnection<?> connection) {
        ListenerRegistration registration = connection.registrations.get(this.clientKey);
        if (registration == null) {
            return null;
        }
        return registration.features;
    }

    @Override
    public final void execute(ClientConnection<?> connection) throws RemoteException {
        // remove both deletes the entry and returns it, so the result is TRUE only when this call
        // actually took a registration out; a second run with the same key gives FALSE.
        ListenerRegistration registration = connection.registrations.remove(this.clientKey);
        if (registration != null) {
            this.resultSource.setResult(Boolean.TRUE);
            return;
        }
        this.resultSource.setResult(Boolean.FALSE);
    }
}
