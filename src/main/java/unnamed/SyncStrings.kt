/*
 * Groups several unrelated helpers: a frame element emitted through WidgetEmitter, a
 * coroutine-scope wrapper, and three composables for a log entry's detail rows, for monospace text
 * and for a save/cancel dialog. The composables read the color palette from
 * ThemeLocals.LOCAL_COLORS during composition and hand fixed text styles to TextHelpers.text. None
 * of them keeps state between calls.
 */
package unnamed

import kotlinx.coroutines.coroutineScope

/**
 * Statics merged into one holder: Glance's Box, running a block in a child scope, and the log detail
 * screen's table of rows and monospace payload text, the onboarding wizard's confirm dialog.
 */
object SyncStrings {
    /** Glance's Box: a frame element whose content is composed inside it, placed by the alignment. */
    @JvmStatic
    fun box(modifier: Modifier, alignment: ContentAlignment, content: () -> Unit) {
        WidgetEmitter.emit({ BoxElement() }, {
            it.modifier = modifier
            it.alignment = alignment
        }, content)
    }

    /** Runs the block in a coroutine scope of its own, which ends when the block and its children end. */
    suspend fun runInScope(block: OwnedBlock): Any? = coroutineScope { block.run() }

    /** The rows of a log entry's detail table (DetailRow items): each label over its value. */
    @JvmStatic
    fun DetailRows(rows: List<*>, modifier: Modifier, composer: Composer, changed: Int) {
        FoundationLayouts.column(modifier, Arrangements.spacedBy(6.0F), Alignments.Start, { _: Any?, c: Any?, _: Any? ->
            val inner = c as Composer
            // The palette is read once on the column's composer and reused for every row's label
            // colour and for the value colour a row falls back to.
            val colors = inner.consume(ThemeLocals.LOCAL_COLORS) as ColorPalette
            for (item in rows) {
                val row = item as DetailRow
                // Each row's group is keyed by its label, so the runtime can match rows by label
                // when the list is reordered. Rows with the same label are then told apart only by
                // their order.
                inner.startMovableGroup(-1733214960, row.label)
                TextHelpers.text(row.label, null, colors.muted, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.caption, inner, 0, 0, 131066)
                // A row with no colour of its own uses the palette's text colour. Monospace rows
                // get a style that LazyFactory.textStyle derives from the body style.
                TextHelpers.text(row.value, null, row.color ?: colors.text, 0L, 0L, null, 0L, 0, false, 0, 0,
                    if (row.monospace) LazyFactory.textStyle(TextStyles.body) else TextStyles.body, inner, 0, 0, 131066)
                inner.endMovableGroup()
            }
            kotlin.Unit
        }, composer, 0)
    }

    /** Text in the monospace body style, in the color given (unspecified: the palette's text colour), wrapped. */
    @JvmStatic
    fun MonospaceText(text: String, modifier: Modifier, color: Long, softWrap: Boolean, selectable: Boolean, composer: Composer, changed: Int) {
        // Zero counts as no colour given: color=0L draws in palette.text, and any other value is
        // used as it is.
        val shown = if (color == 0L) (composer.consume(ThemeLocals.LOCAL_COLORS) as ColorPalette).text else color
        TextHelpers.text(text, modifier, shown, 0L, 0L, null, 0L, 0, softWrap, Int.MAX_VALUE, 1, LazyFactory.textStyle(TextStyles.body), composer, 0, 0, 0x9FF8)
    }

    /**
     * The onboarding wizard's "save before leaving?" dialog, while show holds: message (or the
     * wizard's own question), save (onConfirm) and cancel (onDismiss, as is dismissing it).
     */
    @JvmStatic
    fun confirmDialog(show: Boolean, onConfirm: Function0<Any?>, onDismiss: Function0<Any?>, message: String?, composer: Composer, changed: Int) {
        // The replace group wraps both branches, so the slot layout stays in step whether or not
        // the dialog is shown. The start and end calls must stay paired around the if.
        composer.startReplaceGroup(-1433196207)
        if (show) {
            // Only a null message falls back to the wizard's save-first string.
            val text = message ?: StringResources.stringResource(com.calvatec.lifedashboard.R.string.ld_onboarding_save_first, composer)
            val save = StringResources.stringResource(com.calvatec.lifedashboard.R.string.ld_save, composer)
            val cancel = StringResources.stringResource(com.calvatec.lifedashboard.R.string.common_cancel, composer)
            // The button lambdas and the body lambda capture the strings resolved above, so the
            // dialog's slots only draw text and wire up callbacks.
            AlertDialogs.alertDialog(onDismiss, { c: Any?, _: Any? -> Constants.dialogButton(save, onConfirm, c as Composer) }, null,
                { c: Any?, _: Any? -> Constants.dialogButton(cancel, onDismiss, c as Composer) }, null,
                { c: Any?, _: Any? -> TextHelpers.text(text, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.body, c as Composer, 0, 0, 131070) },
                null, 0L, 0L, 0L, 0L, null, composer, 0, 0x1f84)
        }
        composer.endReplaceGroup()
    }
}
