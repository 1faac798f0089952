/*
 * Composable content for a payload panel, with two behaviours chosen by the kind byte. Kind 1
 * emits a top-aligned column node and adds a warning line and spacer while tooLargeState holds
 * true. It then places a ColoredContainer whose content is a new kind-0 instance built from the
 * same captures. Kind 0 renders the Copy JSON and Share ghost buttons, each with an accessibility
 * semantics modifier and a click handler remembered across recompositions.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import androidx.compose.runtime.MutableState;

import com.calvatec.lifedashboard.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class PayloadComposable implements Function2 {
    /**
     * Set to 0 by the first constructor, which renders the buttons, and to 1 by the second, which
     * renders the column wrapper. invoke sends every non-zero value to the wrapper branch.
     */
    public final byte kind;

    public final String json;
    public final Context context;
    public final String uri;
    public final CoroutineScope settings;
    public final ShareCallbacks callbacks;
    public final String shareText;
    public final Resources resources;
    public final MutableState tooLargeState;

    public PayloadComposable(String json, Context context, String uri, CoroutineScope settings, ShareCallbacks callbacks, String shareText, Resources resources, MutableState tooLargeState) {
        this.json = json;
        this.context = context;
        this.uri = uri;
        this.settings = settings;
        this.callbacks = callbacks;
        this.shareText = shareText;
        this.resources = resources;
        this.tooLargeState = tooLargeState;
        this.kind = 0;
    }

    /**
     * Takes the same captures as the first constructor in a different parameter order; only the
     * order marks this instance as kind 1.
     */
    public PayloadComposable(MutableState tooLargeState, String json, Context context, String uri, CoroutineScope settings, ShareCallbacks callbacks, String shareText, Resources resources) {
        this.tooLargeState = tooLargeState;
        this.json = json;
        this.context = context;
        this.uri = uri;
        this.settings = settings;
        this.callbacks = callbacks;
        this.shareText = shareText;
        this.resources = resources;
        this.kind = 1;
    }


    /**
     * p1 is the Composer and p2 holds the change flags as an Integer; both branches return Unit.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        byte kind = this.kind;

        Unit UNIT = Unit.INSTANCE;
        Object EMPTY = Composer.Empty;
        Modifier BASE = EmptyModifier.INSTANCE;

        switch (kind) {
            default: {
                Composer composer = (Composer) p1;
                int flags = (Integer) p2;

                // Work runs only when composer.shouldRun agrees. Its second argument is false just
                // when the low two bits of flags are 2, so flags 2 gives false and flags 3 gives
                // true. When the work is skipped, skipToGroupEnd moves past the group.
                if (composer.shouldRun(flags & 1, (flags & 3) != 2)) {
                    // Emit the layout node that holds the content below
                    ColumnMeasurePolicy measurePolicy = ColumnMeasurePolicy.columnMeasurePolicy(Arrangements.TOP, Alignments.Start, composer, 0);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalValueMap locals = composer.currentLocals();
                    Modifier nodeModifier = ModifierMaterializer.materialize(composer, BASE);
                    // A node is created only while the composer is inserting. On later passes
                    // useNode reuses the existing node, and the setters below update its measure
                    // policy, locals, key hash and modifier.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(LayoutNode.CONSTRUCTOR);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(DispatcherKeys.setMeasurePolicy, composer, measurePolicy);
                    NodeUpdater.set(DispatcherKeys.setLocals, composer, locals);
                    Integer keyHashValue = keyHash;
                    NodeUpdater.set(DispatcherKeys.setKeyHash, composer, keyHashValue);
                    UpdateHelpers.markUpdated(composer);
                    NodeUpdater.set(DispatcherKeys.setModifier, composer, nodeModifier);

                    // Check if tooLargeState.getValue() is true
                    if ((Boolean) tooLargeState.getValue()) {
                        // Each branch opens a replace group with its own key, so switching
                        // tooLargeState between true and false replaces the content of the group
                        // rather than mixing the two slot layouts.
                        composer.startReplaceGroup(2134401242);
                        String tooLargeText = StringResources.stringResource(R.string.payload_too_large_to_copy, composer);
                        // The semantics callback is created once, while the slot still holds
                        // Composer.Empty, and is read back on every later pass.
                        Object obj3 = composer.rememberedValue();
                        if (obj3 == EMPTY) {
                            obj3 = new DefaultSource((byte) 10);
                            composer.updateRememberedValue(obj3);
                        }
                        Modifier modifier = SemanticsModifiers.semantics(BASE, false, (Function1) obj3);
                        long color = ((ColorPalette) composer.consume(ThemeLocals.LOCAL_COLORS)).warning;
                        LdText.body(tooLargeText, modifier, color, 0.0f, TextSize.Small, composer, 24576, 8);
                        UiComponents.HeightSpacer(8.0f, composer, 6);
                        composer.endGroup(false);
                    } else {
                        // Opens and closes an empty group so the false branch still records a
                        // group at this position.
                        composer.startReplaceGroup(2134751046);
                        composer.endGroup(false);
                    }

                    // The nested PayloadComposable uses the first constructor, so it is kind 0 and
                    // draws the buttons. composableLambda receives the key 1464622057 and the
                    // current composer.
                    UiComponents.ColoredContainer(
                            null,
                            0L,
                            ComposableLambdas.composableLambda(1464622057, new PayloadComposable(
                                            this.json,
                                            this.context,
                                            this.uri,
                                            this.settings,
                                            this.callbacks,
                                            this.shareText,
                                            this.resources,
                                            this.tooLargeState
                                    ),
                                    composer),
                            composer,
                            384);

                    // endGroup(true) closes the node started by startReusableNode, while the
                    // replace groups above close with false.
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }

                return UNIT;
            }
            case 0: {
                Composer composer = (Composer) p1;
                int flags = (Integer) p2;

                if (composer.shouldRun(flags & 1, (flags & 3) != 2)) {
                    String copyA11y = StringResources.stringResource(R.string.payload_copy_json_a11y, composer);
                    String shareA11y = StringResources.stringResource(R.string.payload_share_a11y, composer);

                    // Copy JSON Button
                    String copyJson = StringResources.stringResource(R.string.payload_copy_json, composer);
                    // Rebuilt when copyA11y differs from the last pass or the slot is still empty;
                    // otherwise the stored callback is reused.
                    boolean invalidateCopy = composer.changed(copyA11y);
                    Object obj3 = composer.rememberedValue();
                    if (invalidateCopy || obj3 == EMPTY) {
                        obj3 = new ErrorCallback(copyA11y, (byte) 19);
                        composer.updateRememberedValue(obj3);
                    }
                    Modifier modCopy = SemanticsModifiers.semantics(BASE, false, (Function1) obj3);
                    ButtonStyle ghostStyle = ButtonStyle.Ghost;
                    ButtonSize mediumSize = ButtonSize.Medium;
                    // Both buttons get json != null as the sixth textButton argument, so a null
                    // json turns it to false for each button.
                    boolean isJsonNotNull = (this.json != null);
                    // The copy handler is recreated when json, uri or the context instance
                    // changes. Because |= does not short-circuit, every changed call runs on each
                    // pass even after an earlier one has returned true. tooLargeState is captured
                    // without being one of these keys.
                    boolean invalidateClick = composer.changed(this.json);
                    Context context = this.context;
                    invalidateClick |= composer.changedInstance(context);
                    String uri = this.uri;
                    invalidateClick |= composer.changed(uri);
                    Object onClickCopy = composer.rememberedValue();
                    if (invalidateClick || onClickCopy == EMPTY) {
                        onClickCopy = new ClipboardCopier(this.json, context, uri, this.tooLargeState, (byte) 1);
                        composer.updateRememberedValue(onClickCopy);
                    }
                    FutureUtils.textButton(copyJson, modCopy, ghostStyle, mediumSize, false, isJsonNotNull, false, (Function0) onClickCopy, composer, 3456, 176);

                    // Share Button
                    String share = StringResources.stringResource(R.string.payload_share, composer);
                    boolean invalidateShare = composer.changed(shareA11y);
                    Object obj5 = composer.rememberedValue();
                    if (invalidateShare || obj5 == EMPTY) {
                        obj5 = new ErrorCallback(shareA11y, (byte) 20);
                        composer.updateRememberedValue(obj5);
                    }
                    Modifier modShare = SemanticsModifiers.semantics(BASE, false, (Function1) obj5);
                    boolean isJsonNotNullShare = (this.json != null);
                    // The share handler is keyed on six inputs: json, settings, context,
                    // callbacks, shareText and resources. A change in any one of them rebuilds the
                    // ShareAction with the current values.
                    boolean invalidateShareClick = composer.changed(this.json);
                    CoroutineScope settings = this.settings;
                    invalidateShareClick |= composer.changedInstance(settings);
                    Context shareContext = this.context;
                    invalidateShareClick |= composer.changedInstance(shareContext);
                    ShareCallbacks callbacks = this.callbacks;
                    invalidateShareClick |= composer.changedInstance(callbacks);
                    String shareText = this.shareText;
                    invalidateShareClick |= composer.changed(shareText);
                    Resources resources = this.resources;
                    invalidateShareClick |= composer.changedInstance(resources);
                    Object onClickShare = composer.rememberedValue();
                    if (invalidateShareClick || onClickShare == EMPTY) {
                        onClickShare = new ShareAction(
                                this.json,
                                settings,
                                shareContext,
                                resources,
                                callbacks,
                                shareText
                        );
                        composer.updateRememberedValue(onClickShare);
                    }
                    FutureUtils.textButton(share, modShare, ghostStyle, mediumSize, false, isJsonNotNullShare, false, (Function0) onClickShare, composer, 3456, 176);
                } else {
                    composer.skipToGroupEnd();
                }
                return UNIT;
            }
        }
    }
}
