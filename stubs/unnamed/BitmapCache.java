// Stand-in for the image loader's memory cache interface.
package unnamed;

import android.graphics.Bitmap;

public interface BitmapCache {
    Bitmap get(String key);

    void put(String key, Bitmap bitmap);

    int size();

    int getMaxSize();
}
