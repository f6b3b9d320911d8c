package unnamed

/**
 * value may be null; label is always non-null.
 */
class LabelItem(var value: String?, var label: String, var iconRes: Int)
