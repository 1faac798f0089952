// Stand-in for CameraX's SessionConfig: the use cases to add, their effects and the frame rate range.
package unnamed

import android.util.Range

class SessionState(@JvmField val useCasesToAdd: List<*>, @JvmField val effects: List<*>, @JvmField val frameRateRange: Range<*>)
