/*
 * Composable building blocks. Most of them open a restart group and decide from packed change
 * flags whether to run or skip their body. They then emit layout nodes and store an update lambda
 * so the composer can call them again with the same arguments. Each node emission follows one
 * order: choose a measure policy, read the compound key hash and current locals, materialize the
 * modifier, create or reuse the node, then set policy, locals, key hash and modifier. TitledPanel
 * drives TopBarWithBack, and ColoredContainer draws FullScreenBox's divider and provides
 * defaultShape to its content.
 */
package unnamed;

import com.calvatec.lifedashboard.R;
import com.calvatec.lifedashboard.ui.ld.Navigator;

import java.util.WeakHashMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Shared composable building blocks: containers, spacers, dividers, a top bar with a back button
 * and a clickable label.
 */
public abstract class UiComponents {
    /**
     * Static composition local whose default comes from the DefaultFactory built below;
     * ColoredContainer provides a zero CornerSize for it to its content.
     */
    public static final CompositionLocal defaultShape;

    static {
        DefaultFactory factory = new DefaultFactory((byte) 25);
        defaultShape = CompositionLocals.staticCompositionLocalOf(factory);
    }

    public static final void ColoredContainer(Modifier modifier, long containerColor, Function2 content, Composer $composer, int $changed) {
        $composer.startRestartGroup(-679098307);
        // 0x16 sets bits 1, 2 and 4, so the modifier and colour slots read as unchanged without a
        // changed() call. The body can then be skipped only if content's bit 7 also arrives set in
        // $changed, which makes the masked value 2+16+128 = 146.
        int $dirty = $changed | 0x16;
        if ($composer.shouldExecute($dirty & 1, ($dirty & 0x93) != 146)) {
            $composer.startDefaults();
            // When the caller reports defaults already resolved (bit 0) and they are still valid,
            // the passed values are kept. Otherwise the theme's ground colour and the empty
            // modifier are used.
            if (($changed & 1) != 0 && !$composer.getDefaultsInvalid()) {
                $composer.skipToGroupEnd();
            } else {
                containerColor = ((ColorPalette) $composer.consume(ThemeLocals.LOCAL_COLORS)).ground;
                modifier = EmptyModifier.INSTANCE;
            }
            $composer.endDefaults();
            // The column fills the width and is painted with containerColor as a rectangle
            // background.
            Modifier background = BackgroundModifiers.background(SizeModifiers.fillMaxWidth(modifier, 1.0F), containerColor, RectangleShape.INSTANCE);
            ColumnMeasurePolicy measurePolicy = ColumnMeasurePolicy.columnMeasurePolicy(Arrangements.TOP, Alignments.Start, $composer, 0);
            int keyHash = Long.hashCode($composer.compoundKeyHash);
            LocalValueMap localMap = $composer.currentLocalMap();
            Modifier materialized = ModifierMaterializer.materialize($composer, background);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(LayoutNode.CONSTRUCTOR);
            } else {
                $composer.useNode();
            }
            NodeUpdater.set(ComposeUiNode.SetMeasurePolicy, $composer, measurePolicy);
            NodeUpdater.set(ComposeUiNode.SetResolvedCompositionLocals, $composer, localMap);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(ComposeUiNode.SetCompositeKeyHash, $composer, keyHashValue);
            NodeUpdater.set(ComposeUiNode.SetModifier, $composer, materialized);
            // Draws the one-unit divider line from FullScreenBox at the top of the column, before
            // the content.
            FullScreenBox(null, $composer, 0);
            CornerSize size = new CornerSize(0.0F);
            // The content is wrapped in a composable lambda under a fixed key, and it sees
            // defaultShape as a zero-size corner.
            CompositionLocals.provide(defaultShape.provides(size), ComposableLambdas.composableLambda(744897011, new ContentWrapper(content, (byte) 3), $composer), $composer, 56);
            $composer.end(true);
        } else {
            $composer.skipToGroupEnd();
        }
        Modifier restartModifier = modifier;
        ScopeUpdateRecord endRestartGroup = $composer.endRestartGroup();
        // An update lambda is stored only when a restart scope is returned. It captures the
        // current arguments and $changed so a recomposition can call this function again with
        // them.
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new ColoredContainerUpdate(restartModifier, containerColor, content, $changed);
        }
    }

    public static final void HeightSpacer(float height, Composer $composer, int $changed) {
        $composer.startRestartGroup(-265572324);
        // With one tracked argument, the body is skipped only when ($changed & 3) equals 2: the
        // height is reported unchanged and no run is forced.
        if ($composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
            // The spacer takes exactly the given height and has no width constraint of its own.
            FoundationLayouts.spacer(SizeModifiers.height(EmptyModifier.INSTANCE, height), $composer);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateRecord endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new HeightSpacerUpdate($changed, height);
        }
    }

    public static final void FullScreenBox(Modifier modifier, Composer $composer, int $changed) {
        $composer.startRestartGroup(-821132355);
        int $dirty = $changed | 6;
        if ($composer.shouldExecute($dirty & 1, ($dirty & 3) != 2)) {
            modifier = EmptyModifier.INSTANCE;
            // Builds a full-width line one unit high, filled with the palette's divider colour.
            Modifier line = BackgroundModifiers.background(SizeModifiers.height(SizeModifiers.fillMaxWidth(modifier, 1.0F), 1.0F), ((ColorPalette) $composer.consume(ThemeLocals.LOCAL_COLORS)).divider, RectangleShape.INSTANCE);
            Object properties = $composer.rememberedValue();
            // Composer.Empty marks a slot that was never filled, so the semantics block is created
            // once and the same instance is reused in later compositions.
            if (properties == Composer.Empty) {
                properties = new SemanticsBlock((byte) 10);
                $composer.updateRememberedValue(properties);
            }
            ComposeStyles.renderContent(SemanticsModifiers.semantics(line, false, (Function1) properties), $composer, 0);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateRecord endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new ModifierRestartLambda(modifier, $changed, (byte) 1);
        }
    }

    public static final void LabeledRow(float labelWidth, int $changed, Function2 content, Composer $composer, Modifier modifier) {
        $composer.startRestartGroup(1915602602);
        // labelWidth sets 4 when changed or 2 when not, and modifier sets 32 or 16. For example,
        // an unchanged width and modifier give 2|16, and the body may skip only if content's bit 7
        // also comes in set, giving 146.
        int $dirty = ($composer.changedFloat(labelWidth) ? 4 : 2) | $changed | ($composer.changed(modifier) ? 32 : 16);
        int unchanged = 0;
        if ($composer.shouldExecute($dirty & 1, ($dirty & 0x93) != 146)) {
            // The measure policy is rebuilt only when the label width changed
            int invalid = ($dirty & 0xe) == 4 ? 1 : unchanged;
            Object rememberedValue = $composer.rememberedValue();
            // The policy is also built on first composition, when the slot still holds
            // Composer.Empty.
            if (invalid != 0 || rememberedValue == Composer.Empty) {
                rememberedValue = new ChartMeasurePolicy(labelWidth, (byte) 1);
                $composer.updateRememberedValue(rememberedValue);
            }
            MeasurePolicy measurePolicy = (MeasurePolicy) rememberedValue;
            int keyHash = Long.hashCode($composer.compoundKeyHash);
            LocalValueMap localMap = $composer.currentLocalMap();
            // The caller's modifier is applied to the row node unchanged.
            Modifier materialized = ModifierMaterializer.materialize($composer, modifier);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(LayoutNode.CONSTRUCTOR);
            } else {
                $composer.useNode();
            }
            NodeUpdater.set(ComposeUiNode.SetMeasurePolicy, $composer, measurePolicy);
            NodeUpdater.set(ComposeUiNode.SetResolvedCompositionLocals, $composer, localMap);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(ComposeUiNode.SetCompositeKeyHash, $composer, keyHashValue);
            NodeUpdater.set(ComposeUiNode.SetModifier, $composer, materialized);
            // content runs inside the new node, so its children are measured by the remembered
            // label-width policy.
            content.invoke($composer, Integer.valueOf(6));
            $composer.end(true);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateRecord endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new LabeledRowUpdate(labelWidth, modifier, content, $changed);
        }
    }

    /**
     * Full-size panel built in order: a background colour and top window-insets padding, an
     * optional titled top bar, and a width-filling box that receives scroll state, header, bottom
     * bar and content. When content is given, it is followed by a bottom-insets spacer.
     */
    public static final void TitledPanel(Modifier modifier, String title, Function0 onBack, long containerColor,
            Function3 topBarExtra, ScrollState scrollState, Function2 headerContent, Function2 content,
            Function2 bottomBar, Composer $composer, int $changed, int $changed1) {
        $composer.startRestartGroup(1963521590);
        // $changed1 marks which arguments take their default values
        int dirtyModifier = $changed | 6;
        // Bit 2 of $changed1 flags title as defaulted; a defaulted title's slot is marked settled
        // with 0x30 instead of being compared.
        int titleDefault = $changed1 & 2;
        int dirtyTitle;
        String titleArg;
        if (titleDefault != 0) {
            dirtyTitle = $changed | 0x36;
            titleArg = title;
        } else {
            titleArg = title;
            dirtyTitle = dirtyModifier | ($composer.changed(title) ? 32 : 16);
        }
        int onBackDefault = $changed1 & 4;
        int dirtyOnBack;
        Function0 onBackArg;
        if (onBackDefault != 0) {
            dirtyOnBack = dirtyTitle | 0x180;
            onBackArg = onBack;
        } else {
            onBackArg = onBack;
            dirtyOnBack = dirtyTitle | ($composer.changedInstance(onBack) ? 256 : 128);
        }
        // 0x400 sets the same-bit of the containerColor slot (bits 10-12) without a comparison.
        int dirtyExtra = dirtyOnBack | 0x400;
        // topBarExtra uses bits 13-15. When defaulted, 0x6000 settles it; otherwise the composer
        // is asked only when the caller left both bits clear, and it sets 16384 for changed or
        // 8192 for same.
        int extraDefault = $changed1 & 0x10;
        if (extraDefault != 0) {
            dirtyExtra = dirtyOnBack | 0x6400;
        } else if (($changed & 0x6000) == 0) {
            dirtyExtra |= $composer.changedInstance(topBarExtra) ? 16384 : 8192;
        }
        int dirtyScroll;
        ScrollState scrollStateArg;
        // scrollState (bits 16-18) is compared only when $changed1 bit 0x20 does not default it; a
        // defaulted state counts as same (65536).
        if (($changed1 & 0x20) == 0) {
            scrollStateArg = scrollState;
            if ($composer.changed(scrollState)) {
                dirtyScroll = 131072;
            } else {
                dirtyScroll = 65536;
            }
        } else {
            scrollStateArg = scrollState;
            dirtyScroll = 65536;
        }
        int $dirty = dirtyExtra | dirtyScroll;
        // headerContent uses bits 19-21 and content bits 22-24 with the same scheme: a defaulted
        // value sets both low bits, a caller-supplied flag is kept, and otherwise changedInstance
        // picks changed or same.
        int headerDefault = $changed1 & 0x40;
        Function2 headerArg;
        if (headerDefault != 0) {
            $dirty |= 0x180000;
            headerArg = headerContent;
        } else if ((0x180000 & $changed) == 0) {
            headerArg = headerContent;
            $dirty |= $composer.changedInstance(headerContent) ? 1048576 : 524288;
        } else {
            headerArg = headerContent;
        }
        int contentDefault = $changed1 & 0x80;
        Function2 contentArg;
        if (contentDefault != 0) {
            $dirty |= 0xc00000;
            contentArg = content;
        } else if ((0xc00000 & $changed) == 0) {
            contentArg = content;
            $dirty |= $composer.changedInstance(content) ? 8388608 : 4194304;
        } else {
            contentArg = content;
        }
        Modifier modifierArg;
        ScrollState restartScrollState;
        Function3 topBarExtraArg;
        // The mask covers bit 0 and the same-bit of all nine argument slots. 38347922 is
        // 0x2492492, every same-bit set with bit 0 clear, and it is the only masked value that
        // lets the body be skipped.
        if ($composer.shouldExecute($dirty & 1, ($dirty & 0x2492493) != 38347922)) {
            $composer.startDefaults();
            int dirtyDefaults;
            if (($changed & 1) != 0 && !$composer.getDefaultsInvalid()) {
                $composer.skipToGroupEnd();
                // While keeping the passed values, the containerColor bits (0x1c00) are cleared.
                // The scrollState bits (0x70000) are also cleared when scrollState was flagged as
                // defaulted, so flags forwarded later carry no claim about those slots.
                dirtyDefaults = ($changed1 & 0x20) != 0 ? $dirty & ~0x71c00 : $dirty & ~0x1c00;
                modifierArg = modifier;
                topBarExtraArg = topBarExtra;
            } else {
                // Defaults are applied only to arguments flagged in $changed1. A defaulted title,
                // onBack, header or content becomes null, topBarExtra becomes EMPTY_CONTENT, and
                // scrollState becomes a remembered one.
                if (titleDefault != 0) {
                    titleArg = null;
                }
                if (onBackDefault != 0) {
                    onBackArg = null;
                }
                containerColor = ((ColorPalette) $composer.consume(ThemeLocals.LOCAL_COLORS)).ground;
                dirtyDefaults = $dirty & ~0x1c00;
                topBarExtraArg = extraDefault != 0 ? Constants.EMPTY_CONTENT : topBarExtra;
                if (($changed1 & 0x20) != 0) {
                    scrollStateArg = ScrollState.remember($composer);
                    dirtyDefaults = $dirty & ~0x71c00;
                }
                if (headerDefault != 0) {
                    headerArg = null;
                }
                modifierArg = EmptyModifier.INSTANCE;
                if (contentDefault != 0) {
                    contentArg = null;
                }
            }
            $composer.endDefaults();
            // The background covers the full size and is appended after the caller's modifier
            // chain.
            Modifier background = BackgroundModifiers.background(modifierArg.then(SizeModifiers.FILL_SIZE), containerColor, RectangleShape.INSTANCE);
            WeakHashMap insetsCache = Sizes.instances;
            ScopeHolder topInsets = Sizes.current($composer).topInsets;
            // Padding is taken from the top window insets on the padding sides, and ClickHandler
            // is appended after it.
            Modifier padded = InsetsPaddingElement.windowInsetsPadding(background, new DispatchScopeFlow(topInsets, InsetSides.PADDING_SIDES)).then(new ClickHandler());
            ColumnMeasurePolicy measurePolicy = ColumnMeasurePolicy.columnMeasurePolicy(Arrangements.TOP, Alignments.Start, $composer, 0);
            int keyHash = Long.hashCode($composer.compoundKeyHash);
            LocalValueMap localMap = $composer.currentLocalMap();
            Modifier materialized = ModifierMaterializer.materialize($composer, padded);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(LayoutNode.CONSTRUCTOR);
            } else {
                $composer.useNode();
            }
            NodeUpdater.set(ComposeUiNode.SetMeasurePolicy, $composer, measurePolicy);
            NodeUpdater.set(ComposeUiNode.SetResolvedCompositionLocals, $composer, localMap);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(ComposeUiNode.SetCompositeKeyHash, $composer, keyHashValue);
            NodeUpdater.set(ComposeUiNode.SetModifier, $composer, materialized);
            FoundationLayouts.spacer(ConditionUtils.topHeight(Sizes.current($composer).topInsets), $composer);
            // A null title, whether passed or defaulted, leaves out the top bar. Each branch has
            // its own replace-group key, so switching between them replaces the group rather than
            // mismatching slots.
            if (titleArg != null) {
                $composer.startReplaceGroup(-247134049);
                // Maps change bits to TopBarWithBack's slots. Title moves from bits 4-6 to 1-3 by
                // the shift, onBack stays at bits 7-9, and topBarExtra moves from 13-15 to 10-12;
                // modifier is passed as null.
                int shifted = dirtyDefaults >> 3;
                TopBarWithBack(titleArg, null, onBackArg, topBarExtraArg, $composer, shifted & 0xe | dirtyDefaults & 0x380 | shifted & 0x1c00);
            } else {
                $composer.startReplaceGroup(928828086);
            }
            $composer.end(false);
            // The box fills the width, and its body lambda captures the scroll state, header,
            // bottom bar and content, with the scroll state also kept for the restart lambda.
            BoxWithConstraints.layout(SizeModifiers.fillMaxWidth(new BackfillModifierElement(1.0F, true), 1.0F), DispatcherKeys.CONTENT_ALIGNMENT, false,
                    ComposableLambdas.composableLambda(1576275458, new PanelBodyLambda(restartScrollState = scrollStateArg, headerArg, bottomBar, contentArg), $composer), $composer, 3120, 4);
            if (contentArg != null) {
                $composer.startReplaceGroup(929653988);
                // Shifting by 21 and masking with 0xe moves content's bits 22-24 into the first
                // slot of its own flags.
                contentArg.invoke($composer, Integer.valueOf(dirtyDefaults >> 21 & 0xe));
                InsetsValue bottomInsets = Sizes.current($composer).bottomInsets;
                FoundationLayouts.spacer(ConditionUtils.bottomHeight(new DispatchScopeFlow(bottomInsets, 32)), $composer);
                $composer.end(false);
            } else {
                $composer.startReplaceGroup(929794294);
                $composer.end(false);
            }
            $composer.end(true);
        } else {
            $composer.skipToGroupEnd();
            // On a skip the passed arguments are kept, so the restart lambda calls again with
            // exactly what the caller gave.
            modifierArg = modifier;
            restartScrollState = scrollStateArg;
            topBarExtraArg = topBarExtra;
        }
        ScopeUpdateRecord endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // $changed and $changed1 are stored as received, so a restart resolves the same
            // defaults again.
            endRestartGroup.updateBlock = new TitledPanelUpdate(modifierArg, titleArg, onBackArg, containerColor, topBarExtraArg, restartScrollState, headerArg, contentArg, bottomBar, $changed, $changed1);
        }
    }

    public static final void TopBarWithBack(String title, Modifier modifier, Function0 onBack, Function3 extraContent, Composer $composer, int $changed) {
        // backAction starts as the given handler and is replaced below by a remembered navigation
        // handler when onBack is null.
        Function0 backAction = onBack;
        $composer.startRestartGroup(-1893451354);
        // Title is compared only when the caller left its bits (6) clear, and 0x30 settles the
        // modifier slot. onBack (0x180) and extraContent (0xc00) follow the same rule. The skip
        // test of 0x493 against 1170 (0x492) needs all four same-bits set with bit 0 clear.
        int dirtyTitle = (($changed & 6) == 0 ? ($composer.changed(title) ? 4 : 2) | $changed : $changed) | 0x30;
        if (($changed & 0x180) == 0) {
            dirtyTitle |= $composer.changedInstance(onBack) ? 256 : 128;
        }
        int $dirty = ($changed & 0xc00) == 0 ? dirtyTitle | ($composer.changedInstance(extraContent) ? 2048 : 1024) : dirtyTitle;
        Modifier restartModifier;
        if ($composer.shouldExecute($dirty & 1, ($dirty & 0x493) != 1170)) {
            Object empty = Composer.Empty;
            if (onBack == null) {
                // Without an explicit handler the back button navigates from the current route
                $composer.startReplaceGroup(-2003620283);
                Navigator navigator = (Navigator) $composer.consume(SyncViewModels.navigator);
                String route = (String) $composer.consume(SyncViewModels.currentRoute);
                // The handler is rebuilt when the navigator or the route changes, and on first
                // composition.
                boolean invalid = $composer.changed(navigator) | $composer.changed(route);
                Object rememberedValue = $composer.rememberedValue();
                if (invalid || rememberedValue == empty) {
                    rememberedValue = new StoreProvider(navigator, route, (byte) 0);
                    $composer.updateRememberedValue(rememberedValue);
                }
                backAction = (Function0) rememberedValue;
                $composer.end(false);
            } else {
                $composer.startReplaceGroup(1459387431);
                $composer.end(false);
            }
            Modifier base = EmptyModifier.INSTANCE;
            // The row fills the width with a minimum height of 56 and no maximum, since the upper
            // bound is NaN.
            Modifier rowModifier = Paddings.padding(SizeModifiers.heightIn(SizeModifiers.fillMaxWidth(base, 1.0F), 56.0F, Float.NaN), 6.0F, 0.0F, 2);
            VerticalAlignment verticalAlignment = Alignments.CenterVertically;
            // Children are placed from the start and centred vertically.
            RowMeasurePolicy rowMeasurePolicy = RowMeasurePolicy.rowMeasurePolicy(Arrangements.START, verticalAlignment, $composer, 48);
            int keyHash = Long.hashCode($composer.compoundKeyHash);
            LocalValueMap localMap = $composer.currentLocalMap();
            Modifier materialized = ModifierMaterializer.materialize($composer, rowModifier);
            $composer.startReusableNode();
            boolean inserting = $composer.inserting;
            Function0 nodeConstructor = LayoutNode.CONSTRUCTOR;
            if (inserting) {
                $composer.createNode(nodeConstructor);
            } else {
                $composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeUiNode.SetMeasurePolicy;
            NodeUpdater.set(setMeasurePolicy, $composer, rowMeasurePolicy);
            NodeSetter setLocalMap = ComposeUiNode.SetResolvedCompositionLocals;
            NodeUpdater.set(setLocalMap, $composer, localMap);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = ComposeUiNode.SetCompositeKeyHash;
            NodeUpdater.set(setKeyHash, $composer, keyHashValue);
            NodeSetter setModifier = ComposeUiNode.SetModifier;
            NodeUpdater.set(setModifier, $composer, materialized);
            // The localized back label is passed along with the back icon.
            String backLabel = StringResources.stringResource(R.string.common_back, $composer);
            // A 48-square clickable box runs backAction; the icon inside it is 24 square and
            // tinted with the palette's text colour.
            Modifier buttonModifier = ClickableModifiers.applyClickableSimple(SizeModifiers.size(base, 48.0F), false, null, new Role(0), backAction, 11);
            MeasurePolicy boxMeasurePolicy = ComposeStyles.overrideFor(Alignments.Center, false);
            int buttonKeyHash = Long.hashCode($composer.compoundKeyHash);
            LocalValueMap buttonLocalMap = $composer.currentLocalMap();
            Modifier buttonMaterialized = ModifierMaterializer.materialize($composer, buttonModifier);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(nodeConstructor);
            } else {
                $composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, $composer, boxMeasurePolicy);
            NodeUpdater.set(setLocalMap, $composer, buttonLocalMap);
            NodeUpdater.set(setKeyHash, $composer, Integer.valueOf(buttonKeyHash));
            NodeUpdater.set(setModifier, $composer, buttonMaterialized);
            VectorIcon backIcon = (VectorIcon) AppIcons.back.getValue();
            CompositionLocal paletteLocal = ThemeLocals.LOCAL_COLORS;
            long iconTint = ((ColorPalette) $composer.consume(paletteLocal)).text;
            IconViews.icon(backIcon, backLabel, SizeModifiers.size(base, 24.0F), iconTint, $composer, 384);
            $composer.end(true);
            TextStyle titleStyle = TextStyles.title;
            long titleColor = ((ColorPalette) $composer.consume(paletteLocal)).text;
            // The title takes the row width that is left, with a 4-unit padding.
            Modifier titleModifier = Paddings.padding(ModifierDefaults.fillRemaining(), 4.0F, 0.0F, 0.0F, 0.0F, 14);
            Object properties = $composer.rememberedValue();
            if (properties == empty) {
                properties = new SemanticsBlock((byte) 11);
                $composer.updateRememberedValue(properties);
            }
            TextHelpers.text(title, SemanticsModifiers.semantics(titleModifier, false, (Function1) properties), titleColor, 0L, 0L, null, 0L, 2, false, 1, 0, titleStyle, $composer, $dirty & 0xe, 24960, 110584);
            // The scope slot is settled with 6, and extraContent's own bits 10-12 move down to 4-6
            // through the shift by 6.
            Integer extraFlags = 6 | $dirty >> 6 & 0x70;
            extraContent.invoke(RowContentScope.INSTANCE, $composer, extraFlags);
            $composer.end(true);
            restartModifier = base;
        } else {
            $composer.skipToGroupEnd();
            restartModifier = modifier;
        }
        ScopeUpdateRecord endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The original onBack, possibly null, is captured, so a restart recomputes the
            // navigation default from the route current at that time.
            endRestartGroup.updateBlock = new TopBarWithBackUpdate(title, restartModifier, onBack, extraContent, $changed);
        }
    }

    /**
     * Clickable label centred in a box at least 48 high; selected is passed as the clickable flag
     * and also sets the text alpha.
     */
    public static final void ToggleLabel(String label, boolean selected, Function0 onClick, Composer $composer, int $changed) {
        $composer.startRestartGroup(843964953);
        // Each argument sets its changed or same bit (4/2, 32/16, 256/128). With all three
        // unchanged the masked value is 2+16+128 = 146, the one value that allows a skip.
        int $dirty = $changed | ($composer.changed(label) ? 4 : 2) | ($composer.changedBoolean(selected) ? 32 : 16) | ($composer.changedInstance(onClick) ? 256 : 128);
        if ($composer.shouldExecute($dirty & 1, ($dirty & 0x93) != 146)) {
            Modifier rowModifier = Paddings.padding(ClickableModifiers.applyClickableSimple(SizeModifiers.heightIn(EmptyModifier.INSTANCE, 48.0F, Float.NaN), selected, null, new Role(0), onClick, 10), 12.0F, 0.0F, 2);
            MeasurePolicy measurePolicy = ComposeStyles.overrideFor(Alignments.Center, false);
            int keyHash = Long.hashCode($composer.compoundKeyHash);
            LocalValueMap localMap = $composer.currentLocalMap();
            Modifier materialized = ModifierMaterializer.materialize($composer, rowModifier);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(LayoutNode.CONSTRUCTOR);
            } else {
                $composer.useNode();
            }
            NodeUpdater.set(ComposeUiNode.SetMeasurePolicy, $composer, measurePolicy);
            NodeUpdater.set(ComposeUiNode.SetResolvedCompositionLocals, $composer, localMap);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(ComposeUiNode.SetCompositeKeyHash, $composer, keyHashValue);
            NodeUpdater.set(ComposeUiNode.SetModifier, $composer, materialized);
            // The label style is the theme label with a semi-bold weight.
            TextStyle labelStyle = TextStyle.copy(TextStyles.label, 0L, 0L, FontWeightValue.SEMI_BOLD, null, 0L, 0L, null, null, 16777211);
            // Disabled labels are drawn faded
            TextHelpers.text(label, null, ColorValue.withAlpha(selected ? 1.0F : 0.45F, ((ColorPalette) $composer.consume(ThemeLocals.LOCAL_COLORS)).accent), 0L, 0L, null, 0L, 0, false, 1, 0, labelStyle, $composer,
                    $dirty & 0xe, 24576, 114682);
            $composer.end(true);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateRecord endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new ToggleLabelUpdate(label, selected, onClick, $changed, (byte) 2);
        }
    }

    /**
     * A screen with a top bar above its content (Material's Scaffold as the app calls it; its code
     * is not in the source, written from its caller, ScreenTimeSection.MainScreen): the top bar, then
     * the content in the height that is left, scrolling; the content is handed no padding.
     */
    public static final void screenScaffold(Modifier modifier, Object bottomBar, Object snackbarHost, long containerColor, Object floatingActionButton, Object windowInsets,
                                            Function2 topBar, Object contentColor, Function3 content, Composer $composer, int $changed, int $default) {
        // A replace group is used instead of a restart group, so this layout is recomposed only
        // together with its caller.
        $composer.startReplaceGroup(-1349281544);
        // A null modifier falls back to the empty one before filling the whole size.
        FoundationLayouts.column(SizeModifiers.fillMaxSize(modifier == null ? EmptyModifier.INSTANCE : modifier, 1.0F), Arrangements.TOP, Alignments.Start, (Function3) (scope, c, f) -> {
            Composer inner = (Composer) c;
            topBar.invoke(inner, 6);
            // The scroll state is remembered inside the outer column's lambda, and both topBar and
            // content are called with flag value 6.
            FoundationLayouts.column(ScrollModifiers.verticalScroll(ModifierDefaults.fillRemaining(), ScrollState.remember(inner), true, false), Arrangements.TOP, Alignments.Start,
                    (Function3) (columnScope, cc, cf) -> content.invoke(FoundationLayouts.SCOPE, cc, 6), inner, 0);
            return Unit.INSTANCE;
        }, $composer, 0);
        $composer.endReplaceGroup();
    }
}
