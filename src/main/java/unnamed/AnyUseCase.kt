package unnamed

/** A camera use case (CameraX UseCase) with the configuration it currently runs with. */
open class AnyUseCase(@JvmField val currentConfig: AnyConfig)
