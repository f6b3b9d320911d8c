// Stand-in for the previous part of the Kotlin strings facade: an empty open base.
package unnamed

open class TextBase
