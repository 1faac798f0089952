/*
 * Runs one of several Compose bodies, chosen by the kind byte, using four captured objects plus
 * the three call arguments. In the explicit cases those arguments are usually a value, the
 * Composer and the change flags. Kind 0 sets up a subcomposed lazy layout with optional
 * prefetching, and kind 1 renders a labelled slot after checking its label. Kind 4 emits a box
 * node with placeholder text, kind 7 delegates to ScreenContentLambda, and every other kind builds
 * a modifier that draws a text cursor. Every remembered slot is read in a fixed order and replaced
 * only when its inputs change or it is still empty, so the sequence of rememberedValue calls must
 * stay the same across recompositions.
 */
package unnamed;

import android.content.res.Resources;
import android.os.Build;
import android.view.View;

import com.calvatec.lifedashboard.R;
import com.calvatec.lifedashboard.ThemeHost;
import com.calvatec.lifedashboard.ui.ld.LDSection;
import com.calvatec.lifedashboard.ui.ld.LdController;

import java.util.ArrayList;
import java.util.Arrays;

public final class ComposeLambda2 implements Function3 {
    /**
     * Selects the branch in invoke: 0, 1, 4 and 7 have their own cases, and any other value falls
     * through to the cursor branch.
     */
    public final byte kind;
    /**
     * The four captured slots hold different types per kind, and invoke casts them by kind, so a
     * constructor call with mismatched types fails with ClassCastException only when invoked.
     */
    public final Object first;
    public final Object fourth;
    public final Object second;
    public final Object third;

    /**
     * Kind 7 constructor: accessState goes into fourth and snapshotState into third, and the kind
     * 7 branch later passes third before fourth.
     */
    public ComposeLambda2(SyncSettingsHost host, LdController controller, MutableState accessState,
            MutableState snapshotState) {
        kind = 7;
        this.first = host;
        this.second = controller;
        fourth = accessState;
        third = snapshotState;
    }

    /**
     * Kind 1 constructor: the kind 1 branch reads label, content and onClick, but never reads
     * scope from second.
     */
    public ComposeLambda2(ArgsFunction label, HeaderScope scope, Function3 content, Callback onClick) {
        kind = 1;
        this.first = label;
        this.second = scope;
        third = content;
        fourth = onClick;
    }

    /**
     * General constructor for kinds without a dedicated one, such as 0, 4 and the cursor branch;
     * arguments map onto the fields in the order given.
     */
    public ComposeLambda2(Object first, Object second, Object third, Object fourth, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    // kind selects which composable body this lambda runs
    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        byte kind = this.kind;
        // Sentinel returned by rememberedValue for a slot not yet written; each remember block
        // below compares against it.
        EmptyValue emptySlot = ComposerCompanion.EMPTY;
        // Empty modifier, used as the box's base in kind 4 and returned by the cursor branch when
        // no cursor is drawn.
        Modifier modifierBase = EmptyModifier.INSTANCE;
        Unit unit = Unit.INSTANCE;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        boolean alwaysFalse = false;
        switch (kind) {
            case 0:
                {
                    // Captured values are a nullable prefetch state, the modifier, the measure
                    // policy and a state holding the item provider; arg1 is the saveable state
                    // holder, and arg3 is not read.
                    PrefetchState prefetchState = (PrefetchState) first;
                    Modifier modifier = (Modifier) second;
                    LayoutMeasurePolicy measurePolicy = (LayoutMeasurePolicy) third;
                    MutableState itemProvider = (MutableState) fourth;
                    StateHolder stateHolder = (StateHolder) arg1;
                    Composer composer = (Composer) arg2;
                    // The factory is remembered with no keys, so it is built on the first
                    // composition only; it reaches the item provider through the state holding it.
                    Object factoryValue = composer.rememberedValue();
                    if (factoryValue == emptySlot) {
                        StateLambda providerLambda = new StateLambda(itemProvider, (byte) 8);
                        factoryValue = new ItemContentFactory(stateHolder, providerLambda);
                        composer.updateRememberedValue(factoryValue);
                    }
                    ItemContentFactory factory = (ItemContentFactory) factoryValue;
                    // The subcompose state is likewise created once, and it wraps the factory in a
                    // reuse policy.
                    Object stateValue = composer.rememberedValue();
                    if (stateValue == emptySlot) {
                        ItemReusePolicy reusePolicy = new ItemReusePolicy(factory);
                        stateValue = new SubcomposeState(reusePolicy);
                        composer.updateRememberedValue(stateValue);
                    }
                    SubcomposeState subcomposeState = (SubcomposeState) stateValue;
                    // A non-null prefetch state opens groups with their own remembered slots; the
                    // null branch opens an empty group under a different key, so slot positions
                    // stay consistent between the two shapes.
                    if (prefetchState != null) {
                        composer.startReplaceGroup(1743490539);
                        composer.startReplaceGroup(887527095);
                        String fingerprint = Build.FINGERPRINT;
                        PrefetchScheduler scheduler;
                        // Under Robolectric the build fingerprint is "robolectric", so a key-less
                        // test scheduler is remembered instead of one tied to a real view.
                        if (fingerprint != null && fingerprint.equals("robolectric")) {
                            composer.startReplaceGroup(1345548711);
                            Object schedulerValue = composer.rememberedValue();
                            if (schedulerValue == emptySlot) {
                                schedulerValue = new TestPrefetchScheduler();
                                composer.updateRememberedValue(schedulerValue);
                            }
                            scheduler = (TestPrefetchScheduler) schedulerValue;
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(1345729441);
                            View view = (View) composer.consume(AndroidLocals.LOCAL_VIEW);
                            // The scheduler is re-resolved whenever the LOCAL_VIEW value differs
                            // from the last composition, so a composition hosted in a new view
                            // picks up that view's scheduler.
                            boolean viewChanged = composer.changed(view);
                            Object schedulerValue = composer.rememberedValue();
                            if (viewChanged || schedulerValue == emptySlot) {
                                // one scheduler per view, cached in the view's tag
                                Object tag = view.getTag(R.id.compose_prefetch_scheduler);
                                PrefetchScheduler cached;
                                // A tag of any other type counts as absent and is overwritten with
                                // a new scheduler.
                                if (tag instanceof PrefetchScheduler) {
                                    cached = (PrefetchScheduler) tag;
                                } else {
                                    cached = null;
                                }
                                if (cached == null) {
                                    ViewPrefetchScheduler created = new ViewPrefetchScheduler(view);
                                    view.setTag(R.id.compose_prefetch_scheduler, created);
                                    schedulerValue = created;
                                } else {
                                    schedulerValue = cached;
                                }
                                composer.updateRememberedValue(schedulerValue);
                            }
                            scheduler = (PrefetchScheduler) schedulerValue;
                            composer.endGroup(false);
                        }
                        composer.endGroup(false);
                        Object[] keys = {prefetchState, factory, subcomposeState, scheduler};
                        // Bitwise OR rather than || makes every changed call run; each call
                        // advances the composer's change tracking, and short-circuiting would
                        // shift later checks onto the wrong slots.
                        boolean effectChanged = composer.changed(prefetchState) | composer.changedInstance(factory)
                                | composer.changedInstance(subcomposeState) | composer.changedInstance(scheduler);
                        Object effectValue = composer.rememberedValue();
                        if (effectChanged || effectValue == emptySlot) {
                            effectValue = new EffectLambda(prefetchState, factory, subcomposeState, scheduler, (byte) 3);
                            composer.updateRememberedValue(effectValue);
                        }
                        ValueFunction effect = (ValueFunction) effectValue;
                        // Mirrors a vararg-keyed remember: the key count is checked with
                        // changedInt, then each key, so four keys give five checks, and any change
                        // stores a new EffectHandle.
                        Object[] keyCopy = Arrays.copyOf(keys, 4);
                        boolean keysChanged = composer.changedInt(keyCopy.length);
                        for (Object key : keyCopy) {
                            keysChanged |= composer.changed(key);
                        }
                        Object handleValue = composer.rememberedValue();
                        if (keysChanged || handleValue == emptySlot) {
                            composer.updateRememberedValue(new EffectHandle(effect));
                        }
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(1744076749);
                        composer.endGroup(false);
                    }
                    int layoutFlag = LazyLayoutSupport.flag;
                    if (prefetchState != null) {
                        // The prefetch modifier is appended only when a prefetch state exists; the
                        // null check keeps the caller's modifier if then returns null.
                        Modifier withPrefetch = modifier.then(new PrefetchModifierElement(prefetchState));
                        if (withPrefetch != null) {
                            modifier = withPrefetch;
                        }
                    }
                    // The measure lambda is rebuilt when the factory or the measure policy
                    // changes, and it is then handed to the subcompose layout together with the
                    // remembered state.
                    boolean policyChanged = composer.changed(factory) | composer.changed(measurePolicy);
                    Object policyValue = composer.rememberedValue();
                    if (policyChanged || policyValue == emptySlot) {
                        policyValue = new MeasureLambda(factory, measurePolicy, (byte) 24);
                        composer.updateRememberedValue(policyValue);
                    }
                    SubcomposeLayouts.layout(subcomposeState, modifier, (ArgsFunction) policyValue, composer, 8);
                    return unit;
                }
            case 1:
                {
                    boolean alwaysTrue = true;
                    ArgsFunction label = (ArgsFunction) first;
                    Function3 content = (Function3) third;
                    Callback onClick = (Callback) fourth;
                    HeaderModifier headerModifier = (HeaderModifier) arg1;
                    Composer composer = (Composer) arg2;
                    // arg3 carries the change flags; when bits 1–2 (mask 6) are clear, arg1's
                    // state is unknown, so 4 (changed) or 2 (unchanged) is set from the composer.
                    int flags = (Integer) arg3;
                    if ((flags & 6) == 0) {
                        flags |= composer.changed(headerModifier) ? 4 : 2;
                    }
                    // Skipping is possible only when flags & 0x13 equals 18, and flags & 1 forces
                    // execution; e.g. flags 18 skips to the group end, while flags 20 (arg1
                    // changed) gives 16 and runs the body.
                    if (composer.shouldExecute(flags & 1, (flags & 0x13) == 18 ? false : alwaysTrue)) {
                        // The label is composable and is evaluated on each execution; a blank
                        // result is passed to Checks.fail with the message shown.
                        String text = (String) label.invoke(composer, 0);
                        if (TextChecks.isBlank(text)) {
                            Checks.fail("Label must not be blank");
                        }
                        // Shifting by 9 moves arg1's change bits (mask 0xe) into the third
                        // parameter's slot of render's flag word (mask 0x1c00); e.g. flags 4
                        // becomes 0x800.
                        LabeledSlot.DEFAULT.render(text, Boolean.TRUE, headerModifier, content, onClick, composer,
                                flags << 9 & 0x1c00);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Kind 2 (the export panel) moved to ExportPanel.
            // Kind 3 (the body box of UiComponents.TitledPanel) moved to PanelBodyLambda.
            // Kind 4: a box that shows placeholder text while the field is empty, then the
            // caller's content.
            case 4:
                {
                    int notChanged = 2;
                    // Captured values are the current text, a nullable placeholder, the base text
                    // style and the colour palette; arg1 is the content drawn inside the box.
                    String actionText = (String) first;
                    String placeholder = (String) second;
                    TextStyling textStyle = (TextStyling) third;
                    ColorPalette colors = (ColorPalette) fourth;
                    ArgsFunction action = (ArgsFunction) arg1;
                    Composer composer = (Composer) arg2;
                    int flags = (Integer) arg3;
                    if ((flags & 6) == 0) {
                        flags |= composer.changedInstance(action) ? 4 : notChanged;
                    }
                    if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
                        // The Box node is built by hand: a start-aligned measure policy, then node
                        // creation or reuse, then each node property set in turn.
                        LayoutPolicy policy = BoxLayouts.measurePolicy(LayoutConstants.startAlignment, false);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalMap localMap = composer.currentLocalMap();
                        Modifier materialized = ModifierMaterializer.materialize(composer, modifierBase);
                        composer.startReusableNode();
                        // inserting is true on first composition, so a new layout node is created;
                        // otherwise the node already in this slot is reused.
                        if (composer.inserting) {
                            composer.createNode(LayoutNodes.CONSTRUCTOR);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(LayoutConstants.setMeasurePolicy, composer, policy);
                        NodeUpdater.set(LayoutConstants.setLocalMap, composer, localMap);
                        Integer boxedKeyHash = keyHash;
                        NodeUpdater.set(LayoutConstants.setKeyHash, composer, boxedKeyHash);
                        NodeUpdater.checkNode(composer);
                        NodeUpdater.set(LayoutConstants.setModifier, composer, materialized);
                        // The placeholder shows only for empty text with a non-null placeholder;
                        // e.g. text "" with placeholder "Search" draws Search in the palette's
                        // placeholder colour, while text "a" draws nothing extra.
                        if (actionText.length() == 0 && placeholder != null) {
                            composer.startReplaceGroup(-274035598);
                            TextComposables.text(placeholder, null, 0L, 0L, 0L, null, 0L, 2, false, 1, 0,
                                    TextStyling.copy(textStyle, colors.placeholder, 0L, null, null, 0L, 0L, null, null,
                                            16777214),
                                    composer, 0, 24960, 110590);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(-273899043);
                            composer.endGroup(false);
                        }
                        // The content runs after the placeholder, so it is stacked above it in the
                        // box; only arg1's change bits (mask 0xe) are forwarded.
                        action.invoke(composer, flags & 0xe);
                        // Passing true closes the node group opened by startReusableNode.
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Kind 5 (the More screen with its cards and the theme mode selector) moved to MoreScreenBody.
            // Kind 6 (the payload preview's body) moved to PayloadPreviewBody.
            // Kind 7 (the screen time home's content, or a prompt to grant usage access) moved to
            // ScreenContentLambda, which runs it.
            case 7:
                // A new ScreenContentLambda is built on each call and receives all three
                // arguments, including the flags; its result is returned as is.
                return new ScreenContentLambda((SyncSettingsHost) first, (com.calvatec.lifedashboard.ui.ld.LDNavigator) second,
                        (androidx.compose.runtime.State) third, (androidx.compose.runtime.State) fourth).invoke(arg1, arg2, arg3);
            // Kind 8 (the screen time more screen's cards) moved to ScreenTimeMoreBody.
            // Any other kind draws a blinking text cursor and returns a modifier instead of Unit.
            default:
                {
                    // Captured values are the cursor brush, the field state, the current value and
                    // the offset mapping; arg1 is the modifier to extend, and arg3 is not read.
                    SolidBrush brush = (SolidBrush) first;
                    TextFieldState layoutInfo = (TextFieldState) second;
                    TextFieldValue config = (TextFieldValue) third;
                    long selection = config.selection;
                    OffsetMapping offsetMapping = (OffsetMapping) fourth;
                    Modifier modifier = (Modifier) arg1;
                    Composer composer = (Composer) arg2;
                    composer.startReplaceGroup(-84507373);
                    // The blink animation is rebuilt whenever the CURSOR_BLINK local changes
                    // value.
                    boolean blinkEnabled = (Boolean) composer.consume(UiLocals.CURSOR_BLINK);
                    boolean blinkChanged = composer.changedBoolean(blinkEnabled);
                    Object animationValue = composer.rememberedValue();
                    if (blinkChanged || animationValue == emptySlot) {
                        animationValue = new CursorAnimation(blinkEnabled);
                        composer.updateRememberedValue(animationValue);
                    }
                    CursorAnimation haptics = (CursorAnimation) animationValue;
                    // 16L marks a brush without a color
                    int hasColor = brush.color == 16L ? 0 : 1;
                    // The cursor is drawn only when the window is focused, the field has focus,
                    // the selection is collapsed (a caret, not a range) and the brush has a
                    // colour; otherwise the empty modifier is returned.
                    if (((WindowInfoImpl) composer.consume(UiLocals.WINDOW_INFO)).isWindowFocused()
                            && layoutInfo.hasFocus() && TextRange.isCollapsed(selection) && hasColor != 0) {
                        composer.startReplaceGroup(-707487962);
                        AnnotatedText text = config.text;
                        TextRange range = new TextRange(selection);
                        boolean animationChanged = composer.changedInstance(haptics);
                        Object effectValue = composer.rememberedValue();
                        if (animationChanged || effectValue == emptySlot) {
                            effectValue = new CoroutineLambda(haptics, null, (byte) 24);
                            composer.updateRememberedValue(effectValue);
                        }
                        // Because the effect is keyed on the text and the selection, each edit or
                        // caret move restarts the animation coroutine.
                        Effects.launchedEffect(text, range, (ArgsFunction) effectValue, composer);
                        // The draw lambda is rebuilt when any of its captured inputs changes, and
                        // it is then chained onto arg1 with drawWithContent.
                        boolean drawChanged = composer.changedInstance(haptics) | composer.changedInstance(offsetMapping)
                                | composer.changed(config) | composer.changedInstance(layoutInfo)
                                | composer.changed(brush);
                        Object drawValue = composer.rememberedValue();
                        if (drawChanged || drawValue == emptySlot) {
                            drawValue = new DrawLambda(haptics, offsetMapping, config, layoutInfo, brush, (byte) 4);
                            composer.updateRememberedValue(drawValue);
                        }
                        modifierBase = DrawModifiers.drawWithContent(modifier, (ValueFunction) drawValue);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-705473241);
                        composer.endGroup(false);
                    }
                    // Closes the outer group opened at the start of this branch; each inner branch
                    // closes its own group first.
                    composer.endGroup(false);
                    // Returns the cursor-drawing modifier, or the empty one, so this kind yields a
                    // Modifier rather than Unit.
                    return modifierBase;
                }
        }
    }
}
