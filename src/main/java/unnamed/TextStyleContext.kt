package unnamed

/** What text is laid out with (Compose's TextDelegate): the style, the density and the font resolver. */
class TextStyleContext(@JvmField val style: Any, @JvmField val density: Any, @JvmField val fontResolver: Any)
