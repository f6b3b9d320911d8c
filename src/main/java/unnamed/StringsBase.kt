/*
 * Open subclass of TextBase that adds nothing of its own.
 */
package unnamed

open class StringsBase : TextBase() {

}
