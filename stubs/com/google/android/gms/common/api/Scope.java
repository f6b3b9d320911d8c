// Stands in for Play services' OAuth scope as its parcel creator builds it (version code and scope URI).
package com.google.android.gms.common.api;

public final class Scope {
    public final int versionCode;
    public final String scopeUri;

    /**
     * No check for an empty scopeUri, unlike Play services, which throws.
     */
    public Scope(int versionCode, String scopeUri) {
        this.versionCode = versionCode;
        this.scopeUri = scopeUri;
    }
}
