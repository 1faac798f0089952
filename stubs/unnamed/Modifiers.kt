// Stand-in for androidx.glance.layout SizeModifiersKt: fillMaxWidth and height(dp) of a widget element.
package unnamed

object Modifiers {
    @JvmStatic
    fun fillWidth(modifier: Modifier): Modifier = modifier.then(WidthConstraint(DimensionKind.FILL))

    @JvmStatic
    fun height(modifier: Modifier, dp: Float): Modifier = modifier.then(HeightConstraint(DpDimension(dp)))
}
