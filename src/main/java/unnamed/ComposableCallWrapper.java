/*
 * Stores the arguments of one Preconditions.animatedContent call so the call can be replayed later
 * against a Composer. invoke takes a Composer and a boxed int, ignores the int's value, and
 * forwards every stored field unchanged except flags, whose lowest bit it sets first.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableCallWrapper extends ArityFunction implements Function2 {
    public final Modifier modifier;

    public final ComposeLambda contentColor;

    public final byte mask;

    public final int flags;

    public final String label;

    public final BoxAlignment arrangement;

    public final Object value;

    public final Function1 onChange;

    public final Function1 style;

    public ComposableCallWrapper(Object obj, Modifier modifier, Function1 obj3, BoxAlignment arrangement, String str, Function1 obj6, ComposeLambda contentColor, int i, int i2) {
        super(2);
        this.value = obj;
        this.modifier = modifier;
        this.onChange = obj3;
        this.arrangement = arrangement;
        this.label = str;
        this.style = obj6;
        this.contentColor = contentColor;
        this.flags = i;
        // Only the low 8 bits of i2 survive the cast, so 0x1FF becomes 0xFF (-1 as a byte).
        this.mask = (byte) i2;
    }

    @Override
    public final Object invoke(Object obj, Object revision) {
        Composer composer = (Composer) obj;
        ((Number) revision).intValue();
        // Setting bit 0 before updateChangedFlags turns stored flags 6 into 7, while flags 7 stay
        // 7.
        Preconditions.animatedContent(this.value, this.modifier, this.onChange, this.arrangement, this.label, this.style, this.contentColor, composer, ComposeFlags.updateChangedFlags(this.flags | 1), this.mask);
        return Unit.INSTANCE;
    }
}
