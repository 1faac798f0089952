// Stand-in for CameraX's UseCaseConfigFactory: the stream size a use case gets by default
// (640x480, as CameraX's analysis default).
package unnamed

import android.util.Size

class ConfigFactory(@JvmField val defaultSize: Size = Size(640, 480)) {
    fun sizeFor(useCase: Any?): Size = defaultSize
}
