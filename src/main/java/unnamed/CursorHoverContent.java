/*
 * Composable body lambda for a text field. It emits one layout node whose measure policy is a
 * CursorHoverBody built from the captured fields. It then calls the selection-handle composable
 * with an on/off flag and, in a separate replace group, the cursor handle. Both decisions read the
 * cursor style and text layout from the interaction source and also require enabled.
 */
package unnamed;

/**
 * Lays out the text field body and shows the selection and cursor handles when they apply.
 */
public final class CursorHoverContent implements ArgsFunction {
    public final InputState inputState;
    /**
     * Supplies the cursor style and text layout that decide which handles are shown.
     */
    public final InteractionSource interactionSource;
    public final boolean enabled;
    public final ColorSet colors;
    public final CoroutineScope border;
    public final ValueFunction onClick;
    public final ConfigHolder textStyle;
    public final FocusHolder state;
    public final Insets appShape;
    public final Alignment normalizeText;
    public final int minLines;

    public CursorHoverContent(InputState inputState, InteractionSource interactionSource, boolean enabled, ColorSet colors, CoroutineScope border, ValueFunction onClick, ConfigHolder textStyle, FocusHolder state, Insets appShape, Alignment normalizeText, int minLines) {
        this.inputState = inputState;
        this.interactionSource = interactionSource;
        this.enabled = enabled;
        this.colors = colors;
        this.border = border;
        this.onClick = onClick;
        this.textStyle = textStyle;
        this.state = state;
        this.appShape = appShape;
        this.normalizeText = normalizeText;
        this.minLines = minLines;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = (Integer) p2;
        boolean showOverlay = true;
        // Bit 0 of changed forces a run; otherwise the body is skipped only when the low two bits
        // equal 2, the value the caller sends when nothing changed.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            InteractionSource source;
            InputState input;
            // The measure policy is rebuilt on every run from the captured fields; source and
            // input are kept in locals for the handle checks below.
            CursorHoverBody measurePolicy = new CursorHoverBody(source = this.interactionSource, input = this.inputState, colors, border, onClick, textStyle, state, appShape, normalizeText, minLines);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValueMap localMap = composer.currentLocalMap();
            Modifier materialized = ModifierLocals.materialize(composer, ModifierBase.EMPTY);
            ComposerHelpers.companion.getClass();
            composer.startReusableNode();
            // The node is created on first insertion and reused afterwards. Its policy, locals,
            // key hash and modifier are then set in this order before end(true) closes it.
            if (composer.inserting) {
                composer.createNode(GroupKeys.NODE_CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            HealthDataFlows.set(DispatcherKeys.SET_MEASURE_POLICY, composer, measurePolicy);
            HealthDataFlows.set(DispatcherKeys.SET_LOCAL_MAP, composer, localMap);
            Integer keyHashValue = keyHash;
            HealthDataFlows.set(DispatcherKeys.SET_KEY_HASH, composer, keyHashValue);
            HealthDataFlows.updateKeyHash(composer);
            HealthDataFlows.set(DispatcherKeys.SET_MODIFIER, composer, materialized);
            composer.end(true);
            CursorStyle cursorStyle = source.getCursorStyle();
            CursorStyle none = CursorStyle.None;
            boolean isEnabled = this.enabled;
            // The selection flag stays true only when the style is not None, a layout exists, that
            // layout is visible and the field is enabled. For example, a visible layout with
            // enabled false still gives false.
            if (cursorStyle != none && source.getLayout() != null) {
                TextLayoutHolder layout = source.getLayout();
                if (!layout.isVisible() || !isEnabled) {
                    showOverlay = false;
                }
            } else {
                showOverlay = false;
            }
            // The selection-handle call is made on every run, with showOverlay deciding its state,
            // so its group is always present.
            FlowBuilder.selectionHandles(input, showOverlay, composer, 0);
            // The two branches use distinct group keys, so the slot table stays consistent when
            // the cursor handle appears or disappears.
            if (source.getCursorStyle() == CursorStyle.Cursor && isEnabled) {
                composer.startReplaceGroup(-713510518);
                FlowBuilder.cursorHandle(input, composer, 0);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-713433638);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
