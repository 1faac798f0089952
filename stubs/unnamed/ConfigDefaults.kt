// Stand-in for CameraX's CameraConfigs.defaultConfig(): the camera config with no extension
// (standard), which the use case adapter sets on the camera.
package unnamed

class ConfigDefaults private constructor(@JvmField val name: String) {
    override fun toString(): String = "CameraConfig($name)"

    companion object {
        @JvmField
        val standard = ConfigDefaults("default")
    }
}
