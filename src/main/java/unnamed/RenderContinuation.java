/*
 * Two-argument function object that captures the arguments of a screen render. When invoked with a
 * composer, it replays Bits.render with them and returns the unit result.
 */
package unnamed;

public final class RenderContinuation extends ArityFunction implements TwoArgFunction {
    public final Screen screen;
    public final String name;
    public final RenderParams params;
    public final byte flags;
    public final RenderContent content;
    public final char modifierBits;
    public final byte changedBits;

    public RenderContinuation(Screen screen, String str, RenderParams renderParams, int i, RenderContent renderContent, int i2, int i3) {
        super(2);
        this.screen = screen;
        this.name = str;
        this.params = renderParams;
        // The int arguments are narrowed: flags and changedBits keep their low 8 bits, and
        // modifierBits keeps its low 16.
        this.flags = (byte) i;
        this.content = renderContent;
        this.modifierBits = (char) i2;
        this.changedBits = (byte) i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RenderComposer composer = (RenderComposer) obj;
        ((Number) obj2).intValue();
        Screen screen = this.screen;
        String str = this.name;
        RenderParams renderParams = this.params;
        byte b = this.flags;
        RenderContent renderContent = this.content;
        // The low bit is forced on before the replay; for example, modifierBits 0b100 becomes
        // 0b101.
        int i = this.modifierBits | 1;
        byte changed = this.changedBits;
        Bits.render(screen, str, renderParams, b, renderContent, composer, i, changed);
        return UnitResult.INSTANCE;
    }
}
