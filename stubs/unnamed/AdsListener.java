// Stands in for the ads SDK's ad listener interface and the ad callback ForwardingAdListener reports to.
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

interface AdEventListener {
    void onAdFailedToLoad(int code) throws RemoteException;

    void onAdClosed() throws RemoteException;

    void onAdOpened() throws RemoteException;

    void onAdLoaded() throws RemoteException;

    void onCustomEvent(String event) throws RemoteException;

    void onVideoStart() throws RemoteException;

    void onAdDismissed() throws RemoteException;

    void onAdMessage(String message) throws RemoteException;

    void onAdCompleted() throws RemoteException;

    void onAdErrorReceived(AdErrorInfo error) throws RemoteException;

    void onVideoEnd() throws RemoteException;

    void onSaveState(Bundle state) throws RemoteException;

    void onAdReady() throws RemoteException;

    void onVideoFailed(int code) throws RemoteException;

    void onAdShown() throws RemoteException;

    void onAdFailedWithMessage(int code, String message) throws RemoteException;

    void onAdErrorNotified(AdErrorInfo error) throws RemoteException;

    void onRewarded(RewardInfo reward, String type) throws RemoteException;

    void setEventCallback(EventCallback callback) throws RemoteException;

    void onAdLeftApplication() throws RemoteException;

    void onAdImpression() throws RemoteException;

    void onPaidEvent(PaidEventInfo event) throws RemoteException;

    void onAdRewardGranted(RewardGrant grant) throws RemoteException;

    void onAdParam(String name, String value) throws RemoteException;
}

abstract class AdListenerBase implements AdEventListener {
}

interface AdCallbackReceiver {
    void setAdCallback(AdCallback callback);
}

/** The outcome of one ad: completion is set when the ad is done, errors keeps each error reported. */
class AdCallback {
    final ObservedFuture<Object> completion = new ObservedFuture<>();
    final List<AdErrorInfo> errors = new ArrayList<>();
    final AdRequestInfo request;
    boolean reported;

    AdCallback(AdRequestInfo request) {
        this.request = request;
    }

    void reportError(AdErrorInfo error) {
        errors.add(error);
    }

    void notifyFailure(int code) {
        reportError(new AdErrorInfo(code, ErrorMessages.describe(request.format, code), "undefined", null, null));
    }
}

final class AdErrorInfo {
    final int code;
    final String message;
    final String domain;
    final AdErrorInfo cause;
    final Object responseInfo;

    AdErrorInfo(int code, String message, String domain, AdErrorInfo cause, Object responseInfo) {
        this.code = code;
        this.message = message;
        this.domain = domain;
        this.cause = cause;
        this.responseInfo = responseInfo;
    }
}

final class ErrorMessages {
    /** The message for an error code; the ad format does not change it. */
    static String describe(int format, int code) {
        switch (code) {
            case 0:
                return "Internal error.";
            case 1:
                return "Invalid request.";
            case 2:
                return "Network error.";
            case 3:
                return "No fill.";
            default:
                return "Unknown error.";
        }
    }
}

final class RewardInfo {
}

final class RewardGrant {
}

final class PaidEventInfo {
}

interface EventCallback {
}
