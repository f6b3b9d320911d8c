/*
 * Final subclass of DialogHelperBase that adds no members of its own.
 */
package unnamed;

public final class DialogHelper extends DialogHelperBase {
}
