// Stand-in for the suggested stream specs that CameraX's CameraUseCaseAdapter computes: the stream
// size of each use case.
package unnamed

import android.util.Size

class StreamLayout(@JvmField val sizes: Map<Any?, Size>)
