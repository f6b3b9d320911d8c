package unnamed;

import android.database.sqlite.SQLiteDatabase;

/**
 * An object to encapsulate callback functionality for the offline buffered pings database. This
 * callback will operate the passed in database function on the retrieved database.
 */
public final class OfflineBufferedPingCallback implements DatabaseCallback {
  public final DatabaseAction databaseFunction;

  public OfflineBufferedPingCallback(DatabaseAction databaseFunction) {
    this.databaseFunction = databaseFunction;
  }

  @Override
  public final void onSuccess(Object database) {
    try {
      databaseFunction.execute((SQLiteDatabase) database);
    } catch (Exception e) {
      String valueOf = String.valueOf(e.getMessage());
      if (valueOf.length() != 0) {
        "Error executing function on offline buffered ping database: ".concat(valueOf);
      } else {
        new String("Error executing function on offline buffered ping database: ");
      }
    }
  }

  @Override
  public final void onFailure(Throwable throwable) {
    String valueOf = String.valueOf(throwable.getMessage());
    if (valueOf.length() != 0) {
      "Failed to get offline buffered ping database: ".concat(valueOf);

    } else {
      new String("Failed to get offline buffered ping database: ");
    }
  }
}
