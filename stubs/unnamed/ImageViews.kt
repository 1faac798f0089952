// Stand-in for androidx.glance.ImageKt.Image: an image element (drawable, description, scale, tint).
package unnamed

object ImageViews {
    fun image(
        provider: ImageSource,
        contentDescription: String?,
        modifier: Modifier = EmptyModifier.INSTANCE,
        contentScale: Int = 0,
        colorFilter: TintFilter? = null,
    ) {
        WidgetEmitter.emit({ ImageElement() }, {
            it.source = provider
            it.contentDescription = contentDescription
            it.modifier = modifier
            it.scale = contentScale
            it.tint = colorFilter?.tint
        }, {})
    }
}
