package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for androidx.compose.material3.AndroidAlertDialog_androidKt.AlertDialog: a Dialog
 * holding a rounded surface with the title, the text and the buttons (dismiss, then confirm, at
 * the end). A container colour left to its default is the theme scheme's surface, as Material 3
 * takes it from its colour scheme.
 */
public final class AlertDialogs {
    private AlertDialogs() {
    }

    /**
     * AlertDialog(onDismissRequest, confirmButton, modifier, dismissButton, title, text, shape,
     * containerColor, iconContentColor, titleContentColor, textContentColor, properties), as the
     * code passes them; bits of defaults mark the ones left out (M3 order, with icon at 4 and
     * tonalElevation at 12).
     */
    public static void alertDialog(Function0 onDismissRequest, Function2 confirmButton, Modifier modifier, Function2 dismissButton, Function2 title, Function2 text,
                                   Shape shape, long containerColor, long iconContentColor, long titleContentColor, long textContentColor, Object properties,
                                   Composer composer, int changed, int defaults) {
        // The three content colours, changed and the defaults bits other than 4, 8, 0x80 and 0x100
        // are not used here, whereas Material 3 applies the title and text colours and typography.
        composer.startReplaceGroup(-2081346864);
        Modifier outer = (defaults & 4) != 0 || modifier == null ? EmptyModifier.INSTANCE : modifier;
        Shape surface = (defaults & 0x80) != 0 || shape == null ? RoundedCornerShape.of(28.0f) : shape;
        long container = (defaults & 0x100) != 0 || containerColor == 0L ? ((ThemeColors) composer.consume(ScaffoldHelper.LOCAL_COLOR_SCHEME)).surface : containerColor;
        Function2 dismiss = (defaults & 8) != 0 ? null : dismissButton;
        DialogHost.dialog(onDismissRequest, properties, (c, f) -> {
            Composer inner = (Composer) c;
            Modifier box = Paddings.padding(BackgroundModifiers.background(SizeModifiers.widthIn(outer, 280.0f, 560.0f), container, surface), 24.0f);
            FoundationLayouts.column(box, Arrangements.spacedBy(16.0f), Alignments.Start, (scope, c2, f2) -> {
                Composer content = (Composer) c2;
                if (title != null) {
                    title.invoke(content, Integer.valueOf(0));
                }
                if (text != null) {
                    // As AlertDialogContent: the text takes the height the title and buttons leave
                    // (weight 1, not filled), so long text never pushes the buttons out.
                    FoundationLayouts.box(EmptyModifier.INSTANCE.then(new BackfillModifierElement(1.0f, false)), Alignments.TopStart, false, (boxScope, c4, f4) -> {
                        text.invoke(c4, Integer.valueOf(0));
                        return Unit.INSTANCE;
                    }, content, 0);
                }
                // Material 3 places dismiss and confirm in a flow row that wraps when they are too
                // wide; this row never wraps.
                FoundationLayouts.row(SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0f), Arrangements.spacedBy(8.0f, 1), Alignments.CenterVertically, (rowScope, c3, f3) -> {
                    if (dismiss != null) {
                        dismiss.invoke(c3, Integer.valueOf(0));
                    }
                    if (confirmButton != null) {
                        confirmButton.invoke(c3, Integer.valueOf(0));
                    }
                    return Unit.INSTANCE;
                }, content, 0);
                return Unit.INSTANCE;
            }, inner, 0);
            return Unit.INSTANCE;
        }, composer, 0);
        composer.endReplaceGroup();
    }
}
