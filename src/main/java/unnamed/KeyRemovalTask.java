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
        if (connection.registrations.get(this.clientKey) != null) {
            throw null;
        }
        return false;
    }

    @Override
    public final ApiFeature[] requiredFeatures(ClientConnection<?> connection) {
        if (connection.registrations.get(this.clientKey) == null) {
            return null;
        }
        throw null;
    }

    @Override
    public final void execute(ClientConnection<?> connection) throws RemoteException {
        ListenerRegistration registration = connection.registrations.remove(this.clientKey);
        if (registration != null) {
            throw null;
        }
        this.resultSource.setResult(Boolean.FALSE);
    }
}
