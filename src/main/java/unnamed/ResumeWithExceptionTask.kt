/*
 * Runnable that, when run, fails a suspended coroutine with the stored exception, resuming through
 * its interceptor so the coroutine continues on its dispatcher.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.resumeWithException

class ResumeWithExceptionTask(val continuation: Continuation<Any>, val exception: Exception) : Runnable {

    override fun run() {
        continuation.intercepted().resumeWithException(exception)
    }

}
