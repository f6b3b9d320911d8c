/*
 * Binder interface, extending IInterface, for a measurement service in another process. Its calls
 * read and write user properties and conditional user properties, log events, set the current
 * screen, mark ad unit exposure, set consent and return app identifiers. Every method can throw
 * RemoteException, so callers must handle the remote side failing.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;
import java.util.Map;

public interface MeasurementService extends IInterface {
    List getConditionalUserProperties(String origin, String namespace) throws RemoteException;

    int getMaxUserProperties(String origin) throws RemoteException;

    Map getUserProperties(String origin, String namespace, boolean includeInternal) throws RemoteException;

    /**
     * The value crosses the binder wrapped in an ObjectWrapper, not as a plain object.
     */
    void setUserProperty(String origin, String name, ObjectWrapper wrapper) throws RemoteException;

    void logEvent(String origin, String name, Bundle params) throws RemoteException;

    void clearConditionalUserProperty(String origin, String name, Bundle params) throws RemoteException;

    void beginAdUnitExposure(String adUnitId) throws RemoteException;

    void endAdUnitExposure(String adUnitId) throws RemoteException;

    void setCurrentScreen(ObjectWrapper wrapper, String screenName, String screenClass) throws RemoteException;

    long generateEventId() throws RemoteException;

    void setConditionalUserProperty(Bundle userProperty) throws RemoteException;

    String getAppInstanceId() throws RemoteException;

    String getCurrentScreenClass() throws RemoteException;

    String getAppIdentifier() throws RemoteException;

    String getGmpAppId() throws RemoteException;

    Bundle performAction(Bundle action) throws RemoteException;

    String getCurrentScreenName() throws RemoteException;

    void setConsent(Bundle consentSettings) throws RemoteException;
}
