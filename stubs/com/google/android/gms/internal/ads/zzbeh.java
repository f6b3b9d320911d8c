// Stands in for the ads SDK's checked exception of a failed ad load.
package com.google.android.gms.internal.ads;

public class zzbeh extends Exception {
}
