// Stand-in names the widget code gives Glance types: WidgetModifier is androidx.glance.GlanceModifier
// (here the modifier chain of the Compose stand-in, which carries the widget's modifier elements
// too), SemanticsConfig is androidx.glance.semantics.SemanticsConfiguration.
package unnamed

typealias WidgetModifier = Modifier

typealias SemanticsConfig = SemanticsConfiguration
