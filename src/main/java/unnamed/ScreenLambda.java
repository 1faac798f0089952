/*
 * A two-argument function whose kind byte selects one of several unrelated actions. These include
 * re-running About and backfill screens, setting properties on an Android View taken from a
 * holder, joining text, and drawing small composable pieces. Screen kinds take a composer and a
 * changed-flags integer. Setter kinds take a holder and the value to apply, and text kinds take an
 * accumulator and the next item. Several kinds delegate to other function objects, and most kinds
 * return ng5.a.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;

import com.calvatec.lifedashboard.R;

public final class ScreenLambda implements ArgsFunction {
    public final byte kind;

    public ScreenLambda(int i, byte kind) {
        this.kind = kind;
    }

    public ScreenLambda(byte kind) {
        this.kind = kind;
    }

    @Override // unnamed.ArgsFunction
    public final Object invoke(Object p1, Object p2) {
        int result = 0;
        ng5 label = null;
        ng5 unit = ng5.a;
        switch (this.kind) {
            // Kind 0 (the restart of the About help screen, AboutHelpScreen.AboutContent) moved to AboutHelpRestart.
            case 1:
                // Screen kinds 1, 2, 4, 5, 13 and 14 ignore the integer they receive and always
                // pass updateChangedFlags(1) to their screen.
                ds1 composer2 = (ds1) p1;
                ((Integer) p2).intValue();
                AboutScreens.AboutHomeScreen(ErrorConverter.updateChangedFlags(1), composer2);
                return unit;
            case 2:
                ds1 composer3 = (ds1) p1;
                ((Integer) p2).intValue();
                AboutScreens.AboutNerdScreen(ErrorConverter.updateChangedFlags(1), composer3);
                return unit;
            // Kind 3 (the restart of AboutScreens.AboutScreen) moved to AboutScreenRestart.
            case 4:
                ds1 composer5 = (ds1) p1;
                ((Integer) p2).intValue();
                AboutScreens.AboutPrivacyScreen(ErrorConverter.updateChangedFlags(1), composer5);
                return unit;
            case 5:
                ds1 composer6 = (ds1) p1;
                ((Integer) p2).intValue();
                AboutScreens.AboutSupportScreen(ErrorConverter.updateChangedFlags(1), composer6);
                return unit;
            case 6:
                // Ordinal 0 stays 0 and ordinal 1 becomes 1, the values setLayoutDirection reads
                // as left-to-right and right-to-left. Any other ordinal goes to throwUnreachable.
                View view = FlowBuilder.requireView((rn2) p1);
                int ordinal = ((ym2) p2).ordinal();
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        result = 1;
                    } else {
                        UnreachableUtils.throwUnreachable();
                        return label;
                    }
                }
                view.setLayoutDirection(result);
                label = unit;
                return label;
            case 7:
                // Kinds 7 to 12 each look up the View from the holder and set one property from
                // p2. The properties are the update callback, the release callback, modifier,
                // density, lifecycle owner and saved-state registry owner.
                FlowBuilder.requireView((rn2) p1).setUpdateBlock((ValueFunction) p2);
                return unit;
            case 8:
                FlowBuilder.requireView((rn2) p1).setReleaseBlock((ValueFunction) p2);
                return unit;
            case 9:
                FlowBuilder.requireView((rn2) p1).setModifier((v53) p2);
                return unit;
            case 10:
                FlowBuilder.requireView((rn2) p1).setDensity((us0) p2);
                return unit;
            case 11:
                FlowBuilder.requireView((rn2) p1).setLifecycleOwner((qs2) p2);
                return unit;
            case 12:
                FlowBuilder.requireView((rn2) p1).setSavedStateRegistryOwner((tb4) p2);
                return unit;
            case 13:
                ds1 composer7 = (ds1) p1;
                ((Integer) p2).intValue();
                BackfillComposables.showChooseStage(ErrorConverter.updateChangedFlags(1), composer7);
                return unit;
            case 14:
                ds1 composer8 = (ds1) p1;
                ((Integer) p2).intValue();
                BackfillComposables.showRunningStage(ErrorConverter.updateChangedFlags(1), composer8);
                return unit;
            case 15:
                // Kind 15 (the restart of BackupScreens.passwordSetup) moved to BackupScreenRestart.
                return new BackupScreenRestart(0).invoke(p1, p2);
            case 16:
                String str = (String) p1;
                Label segment = (Label) p2;
                // Joins labels with a comma and a space, starting fresh when the accumulated
                // string is empty. An empty string and A give A, while A and B give "A, B".
                if (str.length() == 0) {
                    return segment.toString();
                }
                StringBuilder sb = new StringBuilder();
                sb.append(str);
                sb.append(", ");
                sb.append(segment);
                return sb.toString();
            case 17:
                StringBuilder sb2 = (StringBuilder) p1;
                Item item = (Item) p2;
                // A builder of length 0 or 1 gets no comma, so "[" followed by x and then y gives
                // "[x, y".
                if (sb2.length() > 1) {
                    sb2.append(", ");
                }
                return sb2.append(item);
            // Kinds 18 and 19 (the link rows of the About home and support screens) moved to AboutLinkRows.
            case 20:
                ds1 composer12 = (ds1) p1;
                int changed12 = (Integer) p2;
                // Kinds 20 and 21 draw nothing. N receives bit 0 of the flags and whether the low
                // two bits differ from 2, and Q is called only when N returns false.
                if (!composer12.N(changed12 & 1, (changed12 & 3) != 2)) {
                    composer12.Q();
                }
                return unit;
            case 21:
                ds1 composer13 = (ds1) p1;
                int changed13 = (Integer) p2;
                if (!composer13.N(changed13 & 1, (changed13 & 3) != 2)) {
                    composer13.Q();
                }
                return unit;
            case 22:
                // Kind 22 (the backup password dialog's title) moved to BackupDialogLabels.ALT.
                return BackupDialogLabels.ALT.invoke(p1, p2);
            case 23:
                // Kind 23 (the password dialog's field label) moved to BackupDialogLabels.PASSWORD.
                return BackupDialogLabels.PASSWORD.invoke(p1, p2);
            case 24:
                // Kind 24 (the restore summary's title) moved to BackupDialogLabels.DEFAULT.
                return BackupDialogLabels.DEFAULT.invoke(p1, p2);
            case 25:
                ds1 composer17 = (ds1) p1;
                int changed17 = (Integer) p2;
                // Under the same N gate, this displays the value of AppIcons.lazyIcon at 18 of
                // Sizes.base, tinted with the palette's accent colour and with flags 432.
                if (composer17.N(changed17 & 1, (changed17 & 3) != 2)) {
                    IconStyle iconStyle = AppIcons.filled;
                    y72 textStyle = (y72) AppIcons.lazyIcon.getValue();
                    long color = ((ColorPalette) composer17.j(LocalColors.palette)).accent;
                    Texts.display(textStyle, null, Dimensions.dp(Sizes.base, 18.0f), color, composer17, 432);
                } else {
                    composer17.Q();
                }
                return unit;
            case 26:
                // Kind 26 (the remove dialog's title) moved to RemoveDialog.TITLE.
                return RemoveDialog.TITLE.invoke(p1, p2);
            case 27:
                ds1 composer19 = (ds1) p1;
                int changed19 = (Integer) p2;
                if (composer19.N(changed19 & 1, (changed19 & 3) != 2)) {
                    // Under the same gate, the true branch calls DelayUtil.delay with a null first
                    // argument.
                    DelayUtil.delay(null, composer19, 0);
                } else {
                    composer19.Q();
                }
                return unit;
            case 28:
                ds1 composer20 = (ds1) p1;
                int changed20 = (Integer) p2;
                if (composer20.N(changed20 & 1, (changed20 & 3) != 2)) {
                    // Under the same gate, the true branch calls ErrorMessages.showError with 0.
                    ErrorMessages.showError(0, composer20);
                } else {
                    composer20.Q();
                }
                return unit;
            default:
                // The default kind (the permission prompt's title) moved to PermissionPrompt.TITLE.
                return PermissionPrompt.TITLE.invoke(p1, p2);
        }
    }
}
