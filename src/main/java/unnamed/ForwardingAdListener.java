/*
 * Passes each incoming ad event on to an optional AdEventListener delegate. Dismissal and failure
 * events also go to an optional AdCallback. Every method is synchronized on this object, so
 * replacing the delegate or callback cannot overlap an event being delivered. A null delegate or
 * callback skips that step. Four events touch the callback: a dismissal completes it with null,
 * onVideoFailed() passes the code on, and the two error events report an AdErrorInfo while also
 * holding the callback's lock.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import javax.annotation.concurrent.GuardedBy;

public final class ForwardingAdListener extends AdListenerBase implements AdCallbackReceiver {
    /**
     * While null, events reach no listener. Only the callback steps below still run.
     */
    @GuardedBy("this")
    public AdEventListener delegate;
    /**
     * Set through setAdCallback(). Only dismissal and failure events use it.
     */
    @GuardedBy("this")
    public AdCallback adCallback;

    @Override
    public final synchronized void setAdCallback(AdCallback adCallback) {
        this.adCallback = adCallback;
    }

    public final synchronized void setDelegate(AdEventListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final synchronized void onAdFailedToLoad(int i) throws RemoteException {
        if (this.delegate != null) {
            this.delegate.onAdFailedToLoad(i);
        }
    }

    @Override
    public final synchronized void onAdClosed() throws RemoteException {
        if (this.delegate != null) {
            this.delegate.onAdClosed();
        }
    }

    @Override
    public final synchronized void onAdOpened() throws RemoteException {
        if (this.delegate != null) {
            this.delegate.onAdOpened();
        }
    }

    @Override
    public final synchronized void onAdLoaded() throws RemoteException {
        if (this.delegate != null) {
            this.delegate.onAdLoaded();
        }
    }

    @Override
    public final synchronized void onCustomEvent(String str) throws RemoteException {
        if (this.delegate != null) {
            this.delegate.onCustomEvent(str);
        }
    }

    @Override
    public final synchronized void onVideoStart() throws RemoteException {
        if (this.delegate != null) {
            this.delegate.onVideoStart();
        }
    }

    @Override
    public final synchronized void onAdDismissed() throws RemoteException {
        if (this.delegate != null) {
            this.delegate.onAdDismissed();
        }
        if (this.adCallback != null) {
            // The callback's lock is taken while this object's lock is held. Code that locks both
            // must keep this order: this object first, then the callback.
            AdCallback callback = this.adCallback;
            synchronized (callback) {
                // Completes the callback's pending result with null after a dismissal.
                callback.completion.set(null);
            }
        }
    }

    @Override
    public final synchronized void onAdMessage(String str) throws RemoteException {
        if (this.delegate != null) {
            this.delegate.onAdMessage(str);
        }
    }

    @Override
    public final synchronized void onAdCompleted() throws RemoteException {
        if (this.delegate != null) {
            this.delegate.onAdCompleted();
        }
    }

    @Override
    public final synchronized void onAdErrorReceived(AdErrorInfo error) throws RemoteException {
        if (this.delegate != null) {
            this.delegate.onAdErrorReceived(error);
        }
    }

    @Override
    public final synchronized void onVideoEnd() throws RemoteException {
        if (this.delegate != null) {
            this.delegate.onVideoEnd();
        }
    }

    @Override
    public final synchronized void onSaveState(Bundle bundle) throws RemoteException {
        if (this.delegate != null) {
            this.delegate.onSaveState(bundle);
        }
    }

    @Override
    public final synchronized void onAdReady() throws RemoteException {
        if (this.delegate != null) {
            this.delegate.onAdReady();
        }
    }

    @Override
    public final synchronized void onVideoFailed(int i) throws RemoteException {
        if (this.delegate != null) {
            this.delegate.onVideoFailed(i);
        }
        if (this.adCallback != null) {
            // The failure code goes straight to the callback's notifyFailure().
            this.adCallback.notifyFailure(i);
        }
    }

    @Override
    public final synchronized void onAdShown() throws RemoteException {
        if (this.delegate != null) {
            this.delegate.onAdShown();
        }
    }

    @Override
    public final synchronized void onAdFailedWithMessage(int i, String str) throws RemoteException {
        if (this.delegate != null) {
            this.delegate.onAdFailedWithMessage(i, str);
        }
        if (this.adCallback != null) {
            AdCallback callback = this.adCallback;
            synchronized (callback) {
                // Only the first failure is reported
                if (!callback.reported) {
                    callback.reported = true;
                    // A null str is replaced by ErrorMessages.describe() of the request's ad
                    // format and the code. A given str is used as it is.
                    String message = str == null ? ErrorMessages.describe(callback.request.format, i) : str;
                    callback.reportError(new AdErrorInfo(i, message, "undefined", null, null));
                }
            }
        }
    }

    @Override
    public final synchronized void onAdErrorNotified(AdErrorInfo error) throws RemoteException {
        if (this.delegate != null) {
            this.delegate.onAdErrorNotified(error);
        }
        if (this.adCallback != null) {
            AdCallback callback = this.adCallback;
            synchronized (callback) {
                // reported is set without being checked, so this error is always passed on. Any
                // later onAdFailedWithMessage() on the same callback is then not reported.
                callback.reported = true;
                callback.reportError(error);
            }
        }
    }

    @Override
    public final synchronized void onRewarded(RewardInfo reward, String str) throws RemoteException {
        if (this.delegate != null) {
            this.delegate.onRewarded(reward, str);
        }
    }

    @Override
    public final synchronized void setEventCallback(EventCallback eventCallback) throws RemoteException {
        if (this.delegate != null) {
            this.delegate.setEventCallback(eventCallback);
        }
    }

    @Override
    public final synchronized void onAdLeftApplication() throws RemoteException {
        if (this.delegate != null) {
            this.delegate.onAdLeftApplication();
        }
    }

    @Override
    public final synchronized void onAdImpression() throws RemoteException {
        if (this.delegate != null) {
            this.delegate.onAdImpression();
        }
    }

    @Override
    public final synchronized void onPaidEvent(PaidEventInfo paidEvent) throws RemoteException {
        if (this.delegate != null) {
            this.delegate.onPaidEvent(paidEvent);
        }
    }

    @Override
    public final synchronized void onAdRewardGranted(RewardGrant rewardGrant) throws RemoteException {
        if (this.delegate != null) {
            this.delegate.onAdRewardGranted(rewardGrant);
        }
    }

    @Override
    public final synchronized void onAdParam(String str, String str2) throws RemoteException {
        if (this.delegate != null) {
            this.delegate.onAdParam(str, str2);
        }
    }
}
