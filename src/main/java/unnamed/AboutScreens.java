package unnamed;

import android.content.Context;
import androidx.compose.runtime.MutableState;

import com.calvatec.lifedashboard.R;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.List;
import kotlin.Pair;
import kotlin.text.Charsets;
import kotlin.jvm.functions.Function0;

public abstract class AboutScreens {
    /**
     * Each pair links a display name to its licence asset path, and the name is the key used to
     * find the selected entry.
     */
    public static final List licenceEntries = kotlin.collections.CollectionsKt.listOf(new Pair[]{new Pair("Space Grotesk", "licences/SpaceGrotesk-OFL.txt"), new Pair("Space Mono", "licences/SpaceMono-OFL.txt")});

    public static final void AboutScreen(int i, Composer composer) {
        composer.startGroupKey(1430985825);
        if (composer.shouldRun(i & 1, i != 0)) {
            Object[] objArr = new Object[0];
            Object nextSlot = composer.nextSlot();
            Object arrangementType = Composer.Empty;
            if (nextSlot == arrangementType) {
                nextSlot = new ResetCallback((byte) 0);
                composer.updateSlot(nextSlot);
            }
            MutableState mutableState = (MutableState) RememberSaveable.rememberSaveable(objArr, (Function0) nextSlot, composer, 48);
            UiComponents.TitledPanel(null, StringResources.stringResource(R.string.about_title, composer), null, 0L, null, null, null, null, ComposableLambdas.composableLambda(-2120842710, new TitleContent(mutableState, (byte) 0), composer), composer, 100663296, 253);
            // Looks up the entry whose name equals the selected state. No match, including a
            // cleared selection, shows no dialog.
            Iterator it = licenceEntries.iterator();
            Object obj;
            while (true) {
                if (!it.hasNext()) {
                    obj = null;
                    break;
                } else {
                    obj = it.next();
                    if (kotlin.jvm.internal.Intrinsics.areEqual(((Pair) obj).getFirst(), (String) mutableState.getValue())) {
                        break;
                    }
                }
            }
            Pair keyValuePair = (Pair) obj;
            if (keyValuePair == null) {
                composer.startGroup(-1345393048);
                composer.endGroup(false);
            } else {
                composer.startGroup(-1345393047);
                String str = (String) keyValuePair.getFirst();
                String str2 = (String) keyValuePair.getSecond();
                boolean changed = composer.changed(mutableState);
                Object nextSlot2 = composer.nextSlot();
                if (changed || nextSlot2 == arrangementType) {
                    nextSlot2 = new LicenceDismiss(mutableState);
                    composer.updateSlot(nextSlot2);
                }
                LicenceText(str, str2, (Function0) nextSlot2, composer, 0);
                composer.endGroup(false);
            }
        } else {
            composer.skipCurrent();
        }
        ScopeUpdateRecord endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new AboutScreenRestart(i);
        }
    }

    public static final void LicenceText(String str, String str2, Function0 callback, Composer composer, int i) {
        try {
            int intValue;
            String str3;
            Object text;
            composer.startGroupKey(-1266203618);
            // Each parameter takes two bits, set to one value when it changed and another when it
            // did not. This is combined with the caller's flags.
            int i2 = i | (composer.changed(str) ? 4 : 2) | (composer.changed(str2) ? 32 : 16) | (composer.changedInstance(callback) ? 256 : 128);
            if (composer.shouldRun(i2 & 1, (i2 & 147) != 146)) {
                Context context = (Context) composer.consume(AndroidLocals.LOCAL_CONTEXT);
                // The text is read again only when the asset path changed or nothing has been
                // cached yet.
                if ((i2 & 112) != 32) {
                    intValue = 0;
                } else {
                    intValue = 1;
                }
                Object nextSlot = composer.nextSlot();
                if (intValue != 0 || nextSlot == Composer.Empty) {
                    // The asset is read on the composing thread, and a missing file throws out of
                    // composition.
                    InputStream open = context.getAssets().open(str2);
                    if (open == null) {
                        throw new NullPointerException();
                    }
                    Charset charset = Charsets.UTF_8;
                    InputStreamReader inputStreamReader = new InputStreamReader(open, charset);
                    BufferedReader bufferedReader = new BufferedReader(inputStreamReader, 8192);
                    try {
                        text = kotlin.io.TextStreamsKt.readText(bufferedReader);
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } finally {
                            // The reader is closed on failure, and any error from closing is
                            // attached to the original throwable.
                            kotlin.io.CloseableKt.closeFinally(bufferedReader, th);
                        }
                    }
                    bufferedReader.close();
                    nextSlot = text;
                    composer.updateSlot(nextSlot);
                }
                // The cached text is reused across recompositions until the path changes.
                str3 = (String) nextSlot;
                AlertDialogs.alertDialog(callback, ComposableLambdas.composableLambda(87603302, new LicenceDialogButton(callback), composer), null, null, ComposableLambdas.composableLambda(806830954, new AboutSection(str, (byte) 1), composer), ComposableLambdas.composableLambda(-87103957, new AboutSection(str3, (byte) 2), composer), null, 0L, 0L, 0L, 0L, null, composer, ((i2 >> 6) & 14) | 0x1b0030, 16284);
            } else {
                composer.skipCurrent();
            }
            ScopeUpdateRecord endRestartGroup = composer.endRestartGroup();
            if (endRestartGroup != null) {
                endRestartGroup.updateBlock = new LicenceTextLambda(str, str2, callback, i, (byte) 0);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as from reading the asset) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
