package unnamed

/**
 * Plain mutable holder; nothing ties index to a list position.
 */
class SelectableItem(var title: String, var selected: Boolean, var index: Int)
