/*
 * Caches bitmaps in an LruCache whose capacity comes from BitmapCacheSizer for the given context.
 * Each bitmap is stored inside a CachedBitmap that records its byte count. A miss on get returns
 * null rather than throwing.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

public final class BitmapLruCache implements BitmapCache {
    public final LruCache<String, CachedBitmap> cache;

    public BitmapLruCache(Context context) {
        int maxSize = BitmapCacheSizer.maxCacheSize(context);
        this.cache = new BitmapCacheFactory(this, maxSize);
    }

    @Override
    public int size() {
        return cache.size();
    }

    @Override
    public int getMaxSize() {
        return cache.maxSize();
    }

    @Override
    public Bitmap get(String key) {
        CachedBitmap cachedBitmap = cache.get(key);
        if (cachedBitmap != null) {
            return cachedBitmap.bitmap;
        }
        return null;
    }

    @Override
    public void put(String key, Bitmap bitmap) {
        if (key == null || bitmap == null) {
            throw new NullPointerException("key == null || bitmap == null");
        }
        int byteCount = BitmapCacheSizer.sizeOf(bitmap);
        // A bitmap larger than the whole cache is not stored. Any entry already under that key is
        // removed instead, so get misses rather than returning an older bitmap.
        if (byteCount > cache.maxSize()) {
            cache.remove(key);
        } else {
            cache.put(key, new CachedBitmap(bitmap, byteCount));
        }
    }

    public static final class CachedBitmap {
        public final Bitmap bitmap;
        /**
         * This is the value BitmapCacheSizer.sizeOf returned when the bitmap was put.
         */
        public final int byteCount;

        public CachedBitmap(Bitmap bitmap, int byteCount) {
            this.bitmap = bitmap;
            this.byteCount = byteCount;
        }
    }
}
