/*
 * Options subtype that adds no fields or behaviour to BaseOptions.
 */
package unnamed;

public final class EmptyOptions extends BaseOptions {
}
