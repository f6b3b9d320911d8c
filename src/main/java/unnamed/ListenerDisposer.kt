package unnamed

/**
 * F() only calls e() on the wrapped disposable.
 */
class ListenerDisposer(private val disposable: dt) : vs() {
    override fun F() {
        disposable.e()
    }
}
