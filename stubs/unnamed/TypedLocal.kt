// Stand-in for androidx.compose.runtime.CompositionLocal as Glance's locals are read in source form
// (`LocalSize.current`): a typed view of one CompositionLocal of the Compose stand-in.
package unnamed

class TypedLocal<T>(@JvmField val local: CompositionLocal) {
    @Suppress("UNCHECKED_CAST")
    val current: T
        get() = local.current as T
}
