/*
 * Returns a "volley" directory under the context's cache directory, building the File on the first
 * call and reusing it afterward.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public final class VolleyCacheProvider implements CacheDirectorySupplier {
    public File cacheDir;
    public final Context context;

    public VolleyCacheProvider(Context context) {
        this.context = context;
        this.cacheDir = null;
    }

    @Override
    public final File getDirectory() {
        if (this.cacheDir == null) {
            // Only a File path is made; nothing here creates the directory on disk.
            this.cacheDir = new File(this.context.getCacheDir(), "volley");
        }
        return this.cacheDir;
    }
}
