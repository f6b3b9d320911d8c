package unnamed

/**
 * tag may be null; label is always non-null.
 */
class LabelItem(var tag: String?, var label: String, var index: Int)
