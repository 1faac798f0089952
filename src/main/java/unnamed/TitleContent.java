package unnamed;

import androidx.compose.runtime.MutableState;

import java.util.Iterator;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The licence list of the About screens, kind 0 (its code is not in the source; written from its
 * caller, AboutScreens.AboutScreen, which shows the dialog of the licence whose name the state
 * holds): one full-width row per licence entry; tapping a row selects that licence.
 */
public final class TitleContent implements Function2 {
    public final MutableState selected;
    public final byte kind;

    public TitleContent(MutableState selected, byte kind) {
        this.selected = selected;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        int changed = (Integer) second;
        if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
            ColorPalette colors = (ColorPalette) composer.consume(ThemeLocals.LOCAL_COLORS);
            Iterator it = AboutScreens.licenceEntries.iterator();
            while (it.hasNext()) {
                String name = (String) ((Pair) it.next()).getFirst();
                composer.startMovableGroup(-1530915471, name);
                boolean changedState = composer.changed(this.selected);
                Object onClick = composer.rememberedValue();
                if (changedState || onClick == Composer.Empty) {
                    MutableState state = this.selected;
                    onClick = (Function0) () -> {
                        state.setValue(name);
                        return Unit.INSTANCE;
                    };
                    composer.updateRememberedValue(onClick);
                }
                Modifier row = Paddings.padding(SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0F)
                        .then(new ClickableElement(null, null, true, true, null, new Role(0), (Function0) onClick)), 0.0F, 12.0F);
                TextHelpers.text(name, row, colors.text, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.body, composer, 0, 0, 131064);
                composer.endMovableGroup();
            }
        } else {
            composer.skipGroup();
        }
        return Unit.INSTANCE;
    }
}
