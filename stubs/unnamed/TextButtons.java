package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Stand-in for androidx.compose.material3.ButtonKt.TextButton in the form the app calls it
 * (TextButton$default with the parameters R8 kept): onClick, modifier, enabled, shape, colors,
 * contentPadding, content; bits of defaults mark the ones left out (1 modifier, 2 enabled, 8 shape,
 * 0x10 colors, 0x80 contentPadding). A clickable row at least 40 dp high, padded 12 by 8 dp
 * (ButtonDefaults.TextButtonContentPadding), its row content centred.
 */
public final class TextButtons {
    private TextButtons() {
    }

    public static void textButton(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, Object colors, Object contentPadding,
                                  Function3 content, Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(-1776134358);
        Modifier outer = (defaults & 1) != 0 || modifier == null ? EmptyModifier.INSTANCE : modifier;
        boolean clickEnabled = (defaults & 2) != 0 || enabled;
        // The shape, colors and contentPadding arguments are ignored here, with the padding always
        // 12 by 8 dp and no minimum width. Material 3's TextButton clips to the shape, colours its
        // content, pads by the argument and is at least 58 dp wide.
        Modifier button = Paddings.padding(
                SizeModifiers.heightIn(outer, 40.0F, Float.NaN).then(new ClickableElement(null, null, true, clickEnabled, null, new Role(0), onClick)),
                12.0F, 8.0F);
        FoundationLayouts.row(button, Arrangements.CENTER, Alignments.CenterVertically, content, composer, 0);
        composer.endReplaceGroup();
    }
}
