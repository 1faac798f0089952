/*
 * Turns on edge-to-edge drawing and installs Compose content for the about screen. AboutContent
 * keeps five remembered values across recompositions: a counter, a visibility flag, a delay in
 * milliseconds, an expanded flag and a float animatable starting at 1.0. It hands the scale,
 * context, lifecycle owner, visibility flag and delay to a launched effect. It also reads the
 * installed package's versionName and passes it, with all five values, to the body lambda shown
 * inside ScreenScaffold.
 */
package com.calvatec.lifedashboard;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import unnamed.AboutBodyLambda;
import unnamed.ActivityContentLambda;
import unnamed.AndroidLocals;
import unnamed.AnimatableFactory;
import unnamed.BaseActivity;
import unnamed.ColorPalette;
import unnamed.ComposeLambda;
import unnamed.ComposableLambdas;
import unnamed.Composer;
import unnamed.ContentSetter;
import unnamed.EdgeToEdge;
import kotlin.jvm.functions.Function2;
import unnamed.Effects;
import unnamed.FloatAnimatable;
import unnamed.LifecycleEffectBlock;
import androidx.lifecycle.LifecycleOwner;
import androidx.compose.runtime.MutableState;
import unnamed.PlatformLocals;
import unnamed.ScopeUpdateRecord;
import unnamed.ScreenScaffold;
import unnamed.StateFactory;
import unnamed.ThemeLocals;

public final class AboutActivity extends BaseActivity {
    public static final int INITIAL_VALUE = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EdgeToEdge.enable(this);
        ActivityContentLambda cVar = new ActivityContentLambda(this, (byte) 0);
        // The key passed with the root lambda identifies this composable group, and true marks it
        // as tracked.
        ContentSetter.setContent(this, new ComposeLambda(180255898, cVar, true));
    }

    public final void AboutContent(int $changed, Composer $composer) {
        $composer.startRestartGroup(544777009);
        // The change mask ORs 4 when this instance changed, otherwise 2, into the caller's bits.
        // With $changed at 0 and an unchanged instance, i is 2, so the second test is false and
        // the body may be skipped.
        int i = ($composer.changed(this) ? 4 : 2) | $changed;
        if ($composer.shouldExecute(i & 1, (i & 3) != 2)) {
            Context context = (Context) $composer.consume(AndroidLocals.LOCAL_CONTEXT);
            // Each remembered slot is created only once, when the composer still holds the empty marker
            Object empty = Composer.Empty;
            // Remembered slots are read in call order, so reordering these blocks would hand a
            // slot of the wrong type to the casts below.
            Object value = $composer.rememberedValue();
            if (value == empty) {
                value = StateFactory.mutableStateOf(0);
                $composer.updateRememberedValue(value);
            }
            final MutableState topicVersion = (MutableState) value;
            Object visibleValue = $composer.rememberedValue();
            if (visibleValue == empty) {
                visibleValue = StateFactory.mutableStateOf(Boolean.FALSE);
                $composer.updateRememberedValue(visibleValue);
            }
            final MutableState isVisible = (MutableState) visibleValue;
            Object delayValue = $composer.rememberedValue();
            if (delayValue == empty) {
                // The delay state starts at 72 milliseconds.
                delayValue = StateFactory.mutableStateOf(72L);
                $composer.updateRememberedValue(delayValue);
            }
            final MutableState delayMs = (MutableState) delayValue;
            Object expandedValue = $composer.rememberedValue();
            if (expandedValue == empty) {
                expandedValue = StateFactory.mutableStateOf(Boolean.FALSE);
                $composer.updateRememberedValue(expandedValue);
            }
            final MutableState isExpanded = (MutableState) expandedValue;
            Object scaleValue = $composer.rememberedValue();
            if (scaleValue == empty) {
                scaleValue = AnimatableFactory.create(1.0f);
                $composer.updateRememberedValue(scaleValue);
            }
            final FloatAnimatable scale = (FloatAnimatable) scaleValue;
            final LifecycleOwner lifecycleOwner = (LifecycleOwner) $composer.consume(PlatformLocals.LOCAL_LIFECYCLE_OWNER);
            boolean visibleKey = (Boolean) isVisible.getValue();
            // The single | makes every changed() call run, which keeps the composer's slot reads
            // in step. The effect block is rebuilt only when the scale, context or lifecycle owner
            // differ.
            boolean inputsChanged = $composer.changed(scale) | $composer.changed(context) | $composer.changed(lifecycleOwner);
            Object effect = $composer.rememberedValue();
            if (inputsChanged || effect == empty) {
                LifecycleEffectBlock fVar2 = new LifecycleEffectBlock(scale, context, lifecycleOwner, isVisible, delayMs, null);
                $composer.updateRememberedValue(fVar2);
                effect = fVar2;
            }
            // Keyed on the current visibility value, so the effect restarts whenever isVisible
            // flips.
            Effects.launchedEffect((Function2) effect, $composer, visibleKey);
            String topicVer = "1.0";
            try {
                // Flag 0 asks for no extra package details, and versionName can be null, which
                // leaves the "1.0" fallback in place.
                String packageVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                if (packageVersion != null) {
                    topicVer = packageVersion;
                }
            } catch (PackageManager.NameNotFoundException unused) {
            }
            // The screen background is the palette's ground color.
            ScreenScaffold.show(null, ComposableLambdas.rememberLambda(-1243048467, new ActivityContentLambda(this, (byte) 2), $composer), null, null, null, 0,
                    ((ColorPalette) $composer.consume(ThemeLocals.LOCAL_COLORS)).ground, 0L, null,
                    ComposableLambdas.rememberLambda(1181599170, new AboutBodyLambda(topicVersion, isVisible, scale, isExpanded, topicVer, delayMs, context), $composer),
                    $composer, 805306416, 445);
        } else {
            $composer.skipToGroupEnd();
        }
        // A non-null record means this scope can be recomposed again. It is given a block that
        // rebuilds the content with the original $changed bits.
        ScopeUpdateRecord aQVar = $composer.endRestartGroup();
        if (aQVar != null) {
            aQVar.updateBlock = new ActivityContentLambda(this, $changed);
        }
    }
}
