// Stand-in for kotlinx.coroutines.TimeoutCancellationException, whose constructor and coroutine
// field are internal to the library: the cancellation a timeout raises, naming the scope
// (TimeoutScope) whose timeout it was.
package unnamed

import java.util.concurrent.CancellationException

class TimeoutCancellation(message: String, @JvmField val coroutine: Any?) : CancellationException(message)
