/*
 * Bundles several three-argument callbacks into one class, with kind choosing which body runs and
 * captured and extra holding the values each body casts to its own types. Most branches are
 * composable bodies that take a scope, the composer and a changed bitmask. They run their content
 * only when composer.shouldExecute allows and otherwise call skipToGroupEnd. Branch 6 and the
 * default branch build a modifier inside their own group and return it instead of unit. Branch 7
 * is not composable: it resolves a typeface and sets a span over a character range.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.calvatec.lifedashboard.R;
import com.calvatec.lifedashboard.ui.ld.LDController;

public final class ComposableLambda2 implements TripleFunction {
    /**
     * Selects the branch in invoke; any value other than 0, 1, 2, 4, 5, 6, 7 and 8 runs the
     * default pointer-input branch.
     */
    public final byte kind;
    /**
     * Each branch casts extra and captured to the types it needs, so a kind paired with the wrong
     * objects fails with ClassCastException when invoked.
     */
    public final Object extra;
    public final Object captured;

    public ComposableLambda2(Object captured, Object extra, byte kind) {
        this.kind = kind;
        this.captured = captured;
        this.extra = extra;
    }

    /**
     * Sets the same fields as the other constructor with a different argument order; here extra is
     * typed as a ValueFunction.
     */
    public ComposableLambda2(byte kind, ValueFunction extra, Object captured) {
        this.kind = kind;
        this.extra = extra;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        byte kind = this.kind;
        // Branch 8 ORs this into the changed mask when the row scope is found unchanged; 4 marks
        // it changed.
        int unchanged = 2;
        EmptyModifier modifier = EmptyModifier.INSTANCE;
        Integer buttonText = null;
        // rememberedValue returns this for a slot not yet written, so each remember step below
        // compares against it and builds its value only once.
        EmptySentinel empty = ComposerSentinels.EMPTY;
        UnitValue unit = UnitValue.INSTANCE;
        int zero = 0;
        Object extra = this.extra;
        Object captured = this.captured;
        switch (kind) {
            case 0:
                {
                    ListState range = (ListState) captured;
                    ValueFunction content = (ValueFunction) extra;
                    Scope scope = (Scope) arg1;
                    UiComposer composer = (UiComposer) arg2;
                    int changed = (Integer) arg3;
                    scope.getClass();
                    // Bit 1 of changed and the test (changed & 0x11) != 16 decide whether the body
                    // runs; with changed 0x10 the second argument is false and the composer may
                    // skip. The ternary gives the same test, since zero is 0.
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16 ? true : zero != 0)) {
                        // Fills the width, then the full size, with 16 of padding on every side,
                        // and passes the caller's content through.
                        DashboardUi2.ThemedScaffold(SizeModifiers.fillWidth(0.0F, 1, modifier).then(SizeModifiers.FILL_SIZE), range, Paddings.all(16.0F), null, null, null, false, null, content, composer, 384);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    ValueFunction handler = (ValueFunction) extra;
                    Throwable th = (Throwable) arg1;
                    // Forwards the handler, the captured value and the task context taken from the
                    // third argument.
                    ErrorMessages.callUndelivered(handler, captured, (TaskContext) arg3);
                    return unit;
                }
            case 2:
                {
                    ValueFunction content = (ValueFunction) extra;
                    KeyedSlots keyedSlots = (KeyedSlots) captured;
                    ContainerScope containerScope = (ContainerScope) arg1;
                    UiComposer composer = (UiComposer) arg2;
                    int changed = (Integer) arg3;
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        // The slot host is remembered, so one instance lives across
                        // recompositions.
                        Object remembered = composer.rememberedValue();
                        if (remembered == empty) {
                            remembered = new ComposableSlotHost();
                            composer.updateRememberedValue(remembered);
                        }
                        ComposableSlotHost composableRenderer = (ComposableSlotHost) remembered;
                        // Clearing first means content adds this pass's entries to an empty list;
                        // without it, entries from earlier passes would pile up and be rendered
                        // again.
                        composableRenderer.entries.clear();
                        content.invoke(composableRenderer);
                        composableRenderer.renderEntries(keyedSlots, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 4:
                {
                    LogsOutbox logsOutbox = (LogsOutbox) captured;
                    OutboxController controller = (OutboxController) extra;
                    ScopeHolder baseScope = (ScopeHolder) arg1;
                    UiComposer composer = (UiComposer) arg2;
                    int changed = (Integer) arg3;
                    baseScope.getClass();
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        // Column measure policy with top arrangement and start alignment.
                        ColumnPolicy policy = ColumnPolicies.measurePolicy(Arrangements.TOP, DispatcherKeys.START, composer, 0);
                        int hashCode = Long.hashCode(composer.compositeKeyHash);
                        LocalsMap locals = composer.currentLocals();
                        UiModifier versionedModifier = ModifierMaterializer.materialize(composer, modifier);
                        NodeFactory.COMPANION.getClass();
                        // Emits the layout node by hand. A new node is created only while the
                        // composer is inserting; otherwise the existing node is reused. In both
                        // cases the updaters below push the policy, locals, key hash and modifier
                        // onto it.
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(IndexedFunction.NODE_CONSTRUCTOR);
                        } else {
                            composer.useNode();
                        }
                        Updaters.set(DispatcherKeys.SET_MEASURE_POLICY, composer, policy);
                        Updaters.set(DispatcherKeys.SET_LOCALS, composer, locals);
                        Integer keyHash = hashCode;
                        Updaters.set(DispatcherKeys.SET_KEY_HASH, composer, keyHash);
                        Updaters.applyKeyHash(composer);
                        Updaters.set(DispatcherKeys.SET_MODIFIER, composer, versionedModifier);
                        DashboardUi2.LogsOutboxSection(logsOutbox, controller, composer, 0);
                        // Closes the node opened by startNode after the outbox section has been
                        // emitted inside it.
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 5:
                {
                    LDController ui = (LDController) captured;
                    StateValue uiState = (MutableStateValue) extra;
                    ContainerScope containerScope = (ContainerScope) arg1;
                    UiComposer composer = (UiComposer) arg2;
                    int changed = (Integer) arg3;
                    containerScope.getClass();
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16 ? true : zero != 0)) {
                        // Reads the current screen state on every pass and hands it, with the
                        // controller, to the screen content.
                        LdScreens.content((ScreenState) uiState.getValue(), ui, composer, 8);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 6:
                {
                    Callback source = (Callback) captured;
                    ValueFunction parentContent = (ValueFunction) extra;
                    UiModifier base = (UiModifier) arg1;
                    UiComposer composer = (UiComposer) arg2;
                    ((Integer) arg3).getClass();
                    // Opens a group around the remembered slots, which endGroup(false) closes.
                    // rememberedValue reads slots in sequence, so the remember steps must keep
                    // this order on every pass.
                    composer.startGroup(759876635);
                    Object remembered = composer.rememberedValue();
                    if (remembered == empty) {
                        // Derived state computed from the source callback, created once.
                        remembered = StateFactories.derived(source);
                        composer.updateRememberedValue(remembered);
                    }
                    StateValue derivedState = (StateValue) remembered;
                    Object animatedValue = composer.rememberedValue();
                    if (animatedValue == empty) {
                        // The animation starts from the derived state's value at first
                        // composition, with a fixed threshold argument.
                        PackedPoint value = (PackedPoint) derivedState.getValue();
                        long packed = value.packed;
                        ValueConverter converter = Converters.POINT;
                        PackedPoint threshold = new PackedPoint(4333543705419175690L);
                        animatedValue = new AnimatedValue(value, converter, threshold, 8);
                        composer.updateRememberedValue(animatedValue);
                    }
                    AnimatedValue animated = (AnimatedValue) animatedValue;
                    boolean animatedChanged = composer.changedInstance(animated);
                    Object effect = composer.rememberedValue();
                    // The effect block holds both the derived state and the animated value. It is
                    // rebuilt when the animated value instance changes.
                    if (animatedChanged || effect == empty) {
                        effect = new SuspendBlock(derivedState, animated, null, (byte) 26);
                        composer.updateRememberedValue(effect);
                    }
                    // Launched with unit as its key.
                    Effects.launched((PairFunction) effect, composer, unit);
                    AnimState animState = animated.state;
                    boolean stateChanged = composer.changed(animState);
                    Object getter = composer.rememberedValue();
                    // Rebuilt whenever the animation state changes, so parentContent always gets a
                    // getter over the current state.
                    if (stateChanged || getter == empty) {
                        getter = new AnimValueGetter(animState, (byte) 0);
                        composer.updateRememberedValue(getter);
                    }
                    // The parent content turns the getter into the modifier this branch returns.
                    UiModifier scopeRegistry = (UiModifier) parentContent.invoke((Callback) getter);
                    composer.endGroup(false);
                    return scopeRegistry;
                }
            case 7:
                {
                    Spannable spannable = (Spannable) captured;
                    FontSpanContext spanContext = (FontSpanContext) extra;
                    TextStyleSpan style = (TextStyleSpan) arg1;
                    int start = (Integer) arg2;
                    int end = (Integer) arg3;
                    TypefaceFamily family = style.fontFamily;
                    Weight weight = style.fontWeight;
                    // A missing weight, style or synthesis falls back to NORMAL, 0 or 65535 before
                    // resolution.
                    Weight resolvedWeight = weight == null ? Weight.NORMAL : weight;
                    StyleValue fontStyle = style.fontStyle;
                    int styleValue = fontStyle != null ? fontStyle.value : zero;
                    SynthesisValue synthesis = style.fontSynthesis;
                    int synthesisValue = synthesis != null ? synthesis.value : 65535;
                    FontCache cache = (FontCache) spanContext.owner;
                    ResolveResult config = ((FontResolver) cache.resolver).resolve(family, resolvedWeight, styleValue, synthesisValue);
                    Typeface typeface;
                    // A non-immutable result is pushed as the new head of the cache's result
                    // chain, linked to the previous head, and the typeface is read from that node.
                    // An immutable result gives its value directly. In either case, a null value
                    // throws at getClass.
                    if (!(config instanceof ImmutableResult)) {
                        ResultNode previous = cache.lastResult;
                        Object value = (cache.lastResult = new ResultNode(config, previous)).value;
                        value.getClass();
                        typeface = (Typeface) value;
                    } else {
                        Object value = ((ImmutableResult) config).value;
                        value.getClass();
                        typeface = (Typeface) value;
                    }
                    // The span covers the range from start to end of the spannable.
                    spannable.setSpan(new CustomTypefaceSpan(typeface, (byte) 1), start, end, 33);
                    return unit;
                }
            case 8:
                {
                    WidgetUiData uiData = (WidgetUiData) captured;
                    WidgetContext context = (WidgetContext) extra;
                    WidgetRowScope rowScope = (WidgetRowScope) arg1;
                    UiComposer composer = (UiComposer) arg2;
                    int changed = (Integer) arg3;
                    rowScope.getClass();
                    // Record whether the row scope changed since the last composition.
                    if ((changed & 6) == 0) {
                        // Runs only when the caller left bits 6 clear. Bit 8 picks instance
                        // comparison over equality, and the result sets 4 if the scope changed or
                        // 2 if not. Example: changed 0x10 with an unchanged scope becomes 0x12, so
                        // the test below sees (0x12 & 0x13) == 18 and lets the composer skip.
                        changed |= ((changed & 8) == 0 ? composer.changed(rowScope) : composer.changedInstance(rowScope)) ? 4 : unchanged;
                    }
                    if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                        // When not trailing, the indicator comes before the status text; when
                        // trailing, it comes after. Each branch opens a group with its own key,
                        // and one shared endGroup closes whichever group was opened.
                        if (!uiData.trailing) {
                            composer.startGroup(-295421975);
                            WidgetComposables.indicator(context, uiData, composer, 0);
                        } else {
                            composer.startGroup(-568118762);
                        }
                        composer.endGroup(false);
                        String test = uiData.statusText;
                        DimensionKind fill = DimensionKind.FILL;
                        // The status text fills the width with 16 of padding.
                        WidgetComposables.textRow(uiData, R.layout.widget_text_status, test, WidgetModifiers.padding(new WidthModifier(fill), 16.0F), composer, 0);
                        if (uiData.trailing) {
                            composer.startGroup(-295415543);
                            WidgetComposables.indicator(context, uiData, composer, 0);
                        } else {
                            composer.startGroup(-567919370);
                        }
                        composer.endGroup(false);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    PointerListener listener = (PointerListener) captured;
                    ChatViewModel viewModel = (ChatViewModel) extra;
                    UiModifier base = (UiModifier) arg1;
                    UiComposer composer = (UiComposer) arg2;
                    ((Integer) arg3).getClass();
                    composer.startGroup(-102778667);
                    // Coroutine scope remembered once and handed to the pointer handler.
                    Object rememberedScope = composer.rememberedValue();
                    if (rememberedScope == empty) {
                        rememberedScope = Effects.rememberScope(composer);
                        composer.updateRememberedValue(rememberedScope);
                    }
                    TaskScope scope = (TaskScope) rememberedScope;
                    Object rememberedPending = composer.rememberedValue();
                    if (rememberedPending == empty) {
                        // Pending value shared by the disposable callback and the pointer handler;
                        // it starts as null.
                        rememberedPending = States.mutable(null);
                        composer.updateRememberedValue(rememberedPending);
                    }
                    MutableStateValue pending = (MutableStateValue) rememberedPending;
                    // Wraps the current listener in a state that is passed to the handler.
                    MutableStateValue mutableState = States.rememberUpdated(listener, composer);
                    boolean viewModelChanged = composer.changed(viewModel);
                    Object disposable = composer.rememberedValue();
                    // The disposable callback is rebuilt when the view model changes, and the
                    // effect below is keyed on the view model.
                    if (viewModelChanged || disposable == empty) {
                        disposable = new DisposableCallback(pending, viewModel, (byte) 23);
                        composer.updateRememberedValue(disposable);
                    }
                    Effects.disposable(viewModel, (ValueFunction) disposable, composer);
                    // The non-short-circuit | makes every check run on every pass, so the
                    // composer's slot reads stay in the same order even when an earlier check is
                    // already true.
                    boolean invalid = composer.changedInstance(scope) | composer.changed(viewModel) | composer.changed(mutableState);
                    Object handler = composer.rememberedValue();
                    if (invalid || handler == empty) {
                        handler = new PointerHandler(scope, pending, viewModel, mutableState);
                        composer.updateRememberedValue(handler);
                    }
                    // Pointer input is keyed on the view model and attached to the empty modifier.
                    UiModifier versionedModifier2 = PointerModifiers.pointerInput(modifier, viewModel, (PointerInputEventHandler) handler);
                    composer.endGroup(false);
                    return versionedModifier2;
                }
        }
    }
}
