// Stand-in for androidx.compose.foundation.layout's ValueInsets: named insets whose values the
// window insets holder sets.
package unnamed

class InsetText(@JvmField var insets: EdgeInsets, @JvmField val name: String)
