package unnamed

/**
 * Plain mutable holder; value is the option's amount, not a list position.
 */
class SelectableItem(var title: String, var selected: Boolean, var value: Int)
