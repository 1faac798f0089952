package unnamed

/** A list shown in the settings state with the index of its chosen item and whether it loads. */
data class ItemListState(
    @JvmField val items: List<*>,
    @JvmField val selectedIndex: Int,
    @JvmField val loading: Boolean,
)
