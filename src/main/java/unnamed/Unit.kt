package unnamed

/**
 * Single instance. Its only behaviour is that toString returns "kotlin.Unit".
 */
public object cb5 {
    override fun toString() = "kotlin.Unit"
}
