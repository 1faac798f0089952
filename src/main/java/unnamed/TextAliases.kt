/*
 * Aliases only: TextStyleSpec is TextStyle and DensityScale is DensityScope, and each can be used
 * anywhere its target can.
 */
package unnamed

/** The text style and density of the text code are the Compose stand-in's. */
typealias TextStyleSpec = TextStyle

typealias DensityScale = DensityScope
