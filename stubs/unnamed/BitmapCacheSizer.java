// Stand-in for the image loader's memory cache sizing helpers.
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;

public final class BitmapCacheSizer {
    // An eighth of the app's memory class, in bytes.
    public static int maxCacheSize(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return (int) (1024L * 1024L * am.getMemoryClass() / 8);
    }

    public static int sizeOf(Bitmap bitmap) {
        return bitmap.getByteCount();
    }
}
