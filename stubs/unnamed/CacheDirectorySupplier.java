// Stands in for Volley's disk cache directory supplier.
package unnamed;

import java.io.File;

interface CacheDirectorySupplier {
    File getDirectory();
}
