/*
 * Callback whose invoke result is chosen by a byte kind fixed at construction. Depending on the
 * kind it returns a boolean from the device brand, a serializer for LDTab, for Screen or for a
 * pair of LDTab and an LDEntry list, the LDBackfillStage value, an icon built by IconSet, null, a
 * random UUID string, or an LDDefaultValue; kind 27 throws instead. Nothing is cached: each invoke
 * calls its factory again, so kind 26 yields a fresh UUID on every call.
 */
package unnamed;

import android.os.Build;

import com.calvatec.lifedashboard.ui.ld.LDBackStack;
import com.calvatec.lifedashboard.ui.ld.LDBackfillStage;
import com.calvatec.lifedashboard.ui.ld.LDDefaultValue;
import com.calvatec.lifedashboard.ui.ld.LDEntry;
import com.calvatec.lifedashboard.ui.ld.LDTab;

import java.util.UUID;

public final class LazyProvider implements Callback {
    /**
     * Any value without a case below, including negative bytes, reaches the default branch.
     */
    public final byte kind;

    public LazyProvider(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // A case-sensitive comparison; the boolean is returned boxed as the Object result.
                return Build.BRAND.equals("google");
            case 1:
                {
                    LDBackStack.Companion companion = LDBackStack.Companion;
                    // Kinds 1 and 5 both return the LDTab serializer.
                    return LDTab.Companion.serializer();
                }
            case 2:
                {
                    LDBackStack.Companion companion = LDBackStack.Companion;
                    // Combines the LDTab serializer with a SensorListSerializer over LDEntry
                    // elements inside a PairSerializer.
                    return new PairSerializer(
                            LDTab.Companion.serializer(), new SensorListSerializer(LDEntry.$serializer.INSTANCE));
                }
            case 3:
                return LDBackfillStage.a();
            case 4:
                {
                    LDEntry.Companion companion = LDEntry.Companion;
                    return Screen.Companion.serializer();
                }
            case 5:
                {
                    LDEntry.Companion companion = LDEntry.Companion;
                    return LDTab.Companion.serializer();
                }
            case 6:
                {
                    IconFactory icons = IconSet.ICONS;
                    // IconSet.create takes a name, path data, a float and an int. Across these
                    // kinds the float is 0 with the int 12, or the float is 2 or 3 with the int 8.
                    return IconSet.create("what", "M22 12h-4l-3 9L9 3l-3 9H2", 0.0f, 12);
                }
            case 7:
                {
                    IconFactory icons = IconSet.ICONS;
                    return IconSet.create("close", "M18 6L6 18 M6 6l12 12", 2.0f, 8);
                }
            case 8:
                {
                    IconFactory icons = IconSet.ICONS;
                    return IconSet.create("when", "M12 7v5l3 2 M12 3a9 9 0 1 0 0 18 9 9 0 0 0 0-18", 0.0f, 12);
                }
            case 9:
                {
                    IconFactory icons = IconSet.ICONS;
                    return IconSet.create("receive", "M21 15v4a2 2 0 0 1-2 2H5a2 2 0 0 1-2-2v-4 M7 10l5 5 5-5 M12 15V3", 0.0f, 12);
                }
            // Kind 10 (the more icon) moved to AppIcons.more.
            case 11:
                {
                    IconFactory icons = IconSet.ICONS;
                    return IconSet.create("apps", "M3 3h7v7H3z M14 3h7v7h-7z M3 14h7v7H3z M14 14h7v7h-7z", 0.0f, 12);
                }
            case 12:
                {
                    IconFactory icons = IconSet.ICONS;
                    return IconSet.create("calendar", "M8 2v4 M16 2v4 M3 9h18 M5 4h14a2 2 0 0 1 2 2v14a2 2 0 0 1-2 2H5a2 2 0 0 1-2-2V6a2 2 0 0 1 2-2z", 0.0f, 12);
                }
            case 13:
                {
                    IconFactory icons = IconSet.ICONS;
                    return IconSet.create("help", "M12 21a9 9 0 1 0 0-18 9 9 0 0 0 0 18z M9.5 9a2.5 2.5 0 1 1 3.6 2.3c-.7.4-1.1 1-1.1 1.7 M12 17h.01", 0.0f, 12);
                }
            case 14:
                {
                    IconFactory icons = IconSet.ICONS;
                    return IconSet.create("star", "M12 3l2.7 5.6 6.1.9-4.4 4.3 1 6.1-5.4-2.9-5.4 2.9 1-6.1L3.2 9.5l6.1-.9z", 0.0f, 12);
                }
            case 15:
                {
                    IconFactory icons = IconSet.ICONS;
                    return IconSet.create("shield", "M12 3l8 3v6c0 4.5-3.2 7.8-8 9-4.8-1.2-8-4.5-8-9V6z M9 12l2 2 4-4", 0.0f, 12);
                }
            case 16:
                {
                    IconFactory icons = IconSet.ICONS;
                    return IconSet.create("code", "M8 7l-5 5 5 5 M16 7l5 5-5 5 M14 4l-4 16", 0.0f, 12);
                }
            // Kind 17 (the heart icon) moved to AppIcons.heart.
            // Kind 18 (the phone icon) moved to AppIcons.phone.
            // Kind 19 (the logs icon) moved to AppIcons.logs.
            case 20:
                {
                    IconFactory icons = IconSet.ICONS;
                    return IconSet.create("qr", "M3 3h6v6H3z M15 3h6v6h-6z M3 15h6v6H3z M15 15h2 M21 15v2 M15 21h6v-2", 0.0f, 12);
                }
            case 21:
                {
                    IconFactory icons = IconSet.ICONS;
                    return IconSet.create("padlock", "M6 11h12a1 1 0 0 1 1 1v8a1 1 0 0 1-1 1H6a1 1 0 0 1-1-1v-8a1 1 0 0 1 1-1z M8 11V7a4 4 0 0 1 8 0v4", 2.0f, 8);
                }
            case 22:
                {
                    IconFactory icons = IconSet.ICONS;
                    // The only kind built with createDirectional, which takes true as its last
                    // argument where the others pass an int.
                    return IconSet.createDirectional("chevron", "M9 18l6-6-6-6", 2.0f, true);
                }
            // Kind 23 (the back icon) moved to AppIcons.back.
            case 24:
                {
                    IconFactory icons = IconSet.ICONS;
                    return IconSet.create("check", "M5 12.5l4.5 4.5L19 7.5", 3.0f, 8);
                }
            // Two kinds yield null, so callers must accept a null result.
            case 25:
            case 28:
                return null;
            case 26:
                // A new random identifier string on every invoke.
                return UUID.randomUUID().toString();
            case 27:
                // Throws an unchecked exception rather than returning a value, so any caller
                // invoking this kind fails.
                throw new IllegalStateException("No LDNavigator: this screen runs outside LDShell");
            default:
                // A new instance per call for any kind not listed above.
                return new LDDefaultValue();
        }
    }
}
