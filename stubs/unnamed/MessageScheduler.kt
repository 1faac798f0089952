// Stand-in for CameraX's CameraUseCaseAdapter over the stand-in camera: the camera (and an optional
// secondary one), the use cases the app added, their effects and frame rate range, and the stream
// layout of a set of use cases, which fails for more streams than the surface manager allows or a
// secondary camera the coordinator does not allow.
package unnamed

import android.util.Range
import android.util.Size
import java.util.WeakHashMap

class MessageScheduler(
    @JvmField val cameraState: CameraInternalHandle,
    @JvmField val secondaryCameraState: CameraInternalHandle?,
    @JvmField val adapterInfo: AdapterInfo,
    @JvmField val secondaryAdapterInfo: AdapterInfo?,
    @JvmField val options: CompositionOptions,
    @JvmField val secondaryOptions: CompositionOptions,
    @JvmField val coordinator: Coordinator,
    @JvmField val surfaceManager: SurfaceManager,
    @JvmField val configFactory: ConfigFactory,
) {
    @JvmField
    val lock = Any()

    @JvmField
    var effects: List<*> = emptyList<Any>()

    @JvmField
    var frameRateRange: Range<*>? = null

    @JvmField
    val appUseCases = ArrayList<Any?>()

    /** The config set on the camera: the adapter's camera config. */
    @JvmField
    val cameraSettings: Any? = adapterInfo.cameraConfig

    fun computeLayout(useCases: Collection<Any?>, concurrent: Boolean): StreamLayout {
        if (concurrent && !coordinator.concurrentAllowed) {
            throw IllegalArgumentException("Concurrent cameras are not supported")
        }
        if (useCases.size > surfaceManager.maxStreams) {
            throw IllegalArgumentException("No supported surface combination is found for " + useCases.size + " streams")
        }
        val sizes = LinkedHashMap<Any?, Size>()
        for (useCase in useCases) sizes[useCase] = configFactory.sizeFor(useCase)
        return StreamLayout(sizes)
    }

    companion object {
        private val features = WeakHashMap<Any, Set<*>>()

        /** Gives each use case the features of group; returns what each had before. */
        @JvmStatic
        fun prepareFeatures(useCases: Collection<Any?>, group: FeatureGroup): Map<Any, Set<*>?> {
            val previous = LinkedHashMap<Any, Set<*>?>()
            synchronized(features) {
                for (useCase in useCases) {
                    if (useCase == null) continue
                    previous[useCase] = features[useCase]
                    features[useCase] = group.features
                }
            }
            return previous
        }

        /** Puts back the features that prepareFeatures replaced. */
        @JvmStatic
        fun restoreFeatures(previous: Map<Any, Set<*>?>) {
            synchronized(features) {
                for ((useCase, set) in previous) {
                    if (set == null) features.remove(useCase) else features[useCase] = set
                }
            }
        }
    }
}
