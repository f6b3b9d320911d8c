// Stands in for the ads SDK's immutable set (zzer: a builder sized for the expected elements).
package com.google.android.gms.internal.ads;

import unnamed.SetBuilder;

public final class zzdwt {
    public static SetBuilder zzer(int expectedSize) {
        return new SetBuilder(expectedSize);
    }
}
