/*
 * Small composables for settings screens, built from the foundation layouts. They are a padded
 * column with a title above its content, a clickable row with a label and one of two indicator
 * characters, and a resource lookup for a record type's display name.
 */
package unnamed

import androidx.compose.runtime.Composable

/**
 * The settings screens' building blocks in source form: a titled section, a row that toggles a
 * choice, and the shown name of a record type. They compose through the composer that is composing
 * at the moment.
 */
@Composable
fun SectionCard(title: String, content: @Composable () -> Unit) {
    // Each function captures the composer that is current at its own call and uses it inside the
    // child lambda, ignoring the lambda's arguments.
    val composer = Composer.current()
    FoundationLayouts.column(
        Paddings.padding(EmptyModifier.INSTANCE, 16.0f), Arrangements.TOP, Alignments.Start,
        { _: Any?, _: Any?, _: Any? ->
            BasicText.text(title, EmptyModifier.INSTANCE, TextStyle.DEFAULT, 1, true, Int.MAX_VALUE, 1, DrawScope.UNSPECIFIED_COLOR, composer, 0)
            content()
        },
        composer, 0,
    )
}

@Composable
fun ToggleRow(label: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    val composer = Composer.current()
    // A tap sends the negation of the checked value the row was composed with. The caller must
    // compose the row again with the new value before a second tap flips it back.
    val clickable = EmptyModifier.INSTANCE.then(ClickableElement(null, null, false, true, null, null) { onCheckedChange(!checked) })
    FoundationLayouts.row(
        Paddings.padding(clickable, 0.0f, 8.0f), Arrangements.SPACE_BETWEEN, Alignments.CenterVertically,
        { _: Any?, _: Any?, _: Any? ->
            BasicText.text(label, EmptyModifier.INSTANCE, TextStyle.DEFAULT, 1, true, Int.MAX_VALUE, 1, DrawScope.UNSPECIFIED_COLOR, composer, 0)
            BasicText.text(if (checked) "\u25CF" else "\u25CB", EmptyModifier.INSTANCE, TextStyle.DEFAULT, 1, true, 1, 1, DrawScope.UNSPECIFIED_COLOR, composer, 0)
        },
        composer, 0,
    )
}

/** The record type's name as the app shows it. */
@Composable
fun HealthRecordType.displayName(): String = StringResources.stringResource(displayNameRes, Composer.current())
