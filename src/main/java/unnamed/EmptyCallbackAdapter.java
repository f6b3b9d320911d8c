/*
 * Concrete subclass of Callbacks.CallbackBase that adds no behaviour.
 */
package unnamed;

public final class EmptyCallbackAdapter extends Callbacks.CallbackBase {
}
