/*
 * Callback for an operation's outcome: onSuccess carries no value, onError the exception.
 */
package unnamed;

public interface ResultCallback {

    void onError(Exception exc);

    void onSuccess();
}
