/*
 * Holds a Uri with a persistent setting and hands out typed option flags bound to it. name, source
 * and the three other boolean fields are fixed at null or false, and prefix and suffix are always
 * empty.
 */
package unnamed;

import android.net.Uri;

import javax.annotation.Nullable;

public final class UriOptions {
    public final String name = null;
    public final String prefix;
    public final String suffix;
    public final Uri uri;
    public final boolean persistent;
    public final boolean flagged = false;
    public final boolean trusted = false;
    public final boolean deferred = false;
    @Nullable
    public final OptionSource source = null;

    public UriOptions(Uri uri) {
        this(null, uri, false);
    }

    /**
     * Each call makes a new flag holding this object, the key and the boxed default.
     */
    public final OptionFlag withLong(String key, long defaults) {
        return new LongOptionFlag(this, key, Long.valueOf(defaults));
    }

    public final OptionFlag withBoolean(String key, boolean defaults) {
        return new BooleanOptionFlag(this, key, Boolean.valueOf(defaults));
    }

    public UriOptions(String label, Uri uri, boolean persistent) {
        this.uri = uri;
        this.prefix = "";
        this.suffix = "";
        this.persistent = persistent;
    }
}
