// Stands in for the ads SDK's listenable future (d: add a listener run on an executor once the future is done).
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public abstract class zzdxo<V> {
    public abstract void d(Runnable listener, Executor executor);
}
