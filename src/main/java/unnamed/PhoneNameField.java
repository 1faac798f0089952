/*
 * Composes the phone name card. show remembers a state seeded with phoneName and derives the
 * usable name from that state's current text on each composition. It then hands the name, the
 * state and onChange to a PhoneNameRow drawn inside a card.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

/**
 * The advanced screen's phone name (xg0.h as AdvancedContent calls it; its code is not in the
 * source, written from its caller and from PhoneNameRow, which it shows in a card): the typed name
 * starts as the name kept and is remembered while the screen shows; its usable name is the one that
 * the MQTT discovery topics are made of (HomeAssistantUtils.slugify, as HealthSensorPublisher makes
 * them from the device name); every change goes to onChange.
 */
public final class PhoneNameField {
    private PhoneNameField() {
    }

    public static void show(String phoneName, Function1 onChange, Composer composer, int changed) {
        composer.startReplaceGroup(-1675052128);
        Object remembered = composer.rememberedValue();
        // The seed is taken only on first composition, because the remembered state is reused; a
        // later, different phoneName does not replace what was typed.
        if (remembered == Composer.Empty) {
            remembered = StateFactory.mutableStateOf(phoneName);
            composer.updateRememberedValue(remembered);
        }
        MutableState nameState = (MutableState) remembered;
        // This is read from the state each time show runs, so the usable name follows the text as
        // it is typed.
        String usableName = HomeAssistantUtils.slugify((String) nameState.getValue());
        Cards.card(SectionAppear.item(EmptyModifier.INSTANCE, 2), 0.0F, ComposableLambdas.rememberLambda(-1480409733,
                new PhoneNameRow(usableName, nameState, onChange), composer), composer, 384, 2);
        composer.endReplaceGroup();
    }
}
