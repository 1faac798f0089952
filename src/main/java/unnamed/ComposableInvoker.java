/*
 * Captures every argument of a text-field call so it can be replayed later as a two-argument
 * function taking a composer and an int. invoke forwards the stored text, style, callbacks, flags,
 * transformation, interaction source, colors and decoration box to TextUtil.textField. It changes
 * only the two flag words and returns ng5.a.
 */
package unnamed;

public final class ComposableInvoker implements ArgsFunction {
    public final CharSequence text;
    public final ArgsFunction contentFunction;
    public final TextStyleSpec style;
    public final ComposeLambda onValueChange;

    public final boolean enabled;
    public final boolean readOnly;
    public final boolean singleLine;
    public final ValueMapper3 visualTransformation;
    public final hm3 interactionSource;
    public final FieldColors colors;
    public final ComposeLambda decorationBox;
    /**
     * changed and changedDefault are flag words passed through ErrorConverter.updateFlags on each
     * invoke; changed has its lowest bit forced on first.
     */
    public final int changed;
    public final int changedDefault;

    public ComposableInvoker(CharSequence text, ArgsFunction contentFunction, TextStyleSpec style, ComposeLambda onValueChange, boolean enabled,
                             boolean readOnly, boolean singleLine, ValueMapper3 visualTransformation, hm3 interactionSource,
                             FieldColors colors, ComposeLambda decorationBox,
                             int changed, int changedDefault) {
        this.text = text;
        this.contentFunction = contentFunction;
        this.style = style;
        this.onValueChange = onValueChange;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.singleLine = singleLine;
        this.visualTransformation = visualTransformation;
        this.interactionSource = interactionSource;
        this.colors = colors;
        this.decorationBox = decorationBox;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    @Override
    public final Object invoke(Object composer, Object intArg) {
        // The composer must be a ds1 and the second argument a non-null Integer; anything else
        // fails with ClassCastException or NullPointerException.
        ds1 composerC = (ds1) composer;
        ((Integer) intArg).getClass();

        int updatedChanged = ErrorConverter.updateFlags(changed | 1);
        int updatedDefault = ErrorConverter.updateFlags(changedDefault);

        ds1 compose = composerC;

        TextUtil.textField(text, contentFunction, style, onValueChange, enabled, readOnly, singleLine, visualTransformation, interactionSource, colors, decorationBox, compose, updatedChanged, updatedDefault);
        ng5 unit = ng5.a;

        return unit;
    }
}
