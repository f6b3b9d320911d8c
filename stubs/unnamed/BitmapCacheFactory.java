// Stand-in for the image loader's LruCache that weighs entries by their byte count.
package unnamed;

import android.util.LruCache;

public final class BitmapCacheFactory extends LruCache<String, BitmapLruCache.CachedBitmap> {
    public BitmapCacheFactory(BitmapLruCache owner, int maxSize) {
        super(maxSize);
    }

    @Override
    protected int sizeOf(String key, BitmapLruCache.CachedBitmap value) {
        return value.byteCount;
    }
}
