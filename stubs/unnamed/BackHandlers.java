package unnamed;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for androidx.activity.compose.BackHandlerKt.BackHandler(onBack): while this place is
 * composed, the back key of the activity (a BaseActivity) runs onBack; the latest one composed
 * goes first.
 */
public final class BackHandlers {
    private BackHandlers() {
    }

    /**
     * Every handler composed here is enabled while it stays composed, because there is no enabled
     * argument; Compose's BackHandler takes an enabled flag that can switch its callback off.
     */
    public static void backHandler(Function0 onBack, Composer composer) {
        composer.startReplaceGroup(-361453782);
        // The newest onBack is called, without registering again when only the lambda changed.
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.Empty) {
            remembered = new Function0[1];
            composer.updateRememberedValue(remembered);
        }
        Function0[] holder = (Function0[]) remembered;
        holder[0] = onBack;
        Activity activity = (Activity) composer.consume(AndroidLocals.LOCAL_CONTEXT);
        Effects.disposableEffect(activity, effect -> {
            BaseActivity host = (BaseActivity) activity;
            Function0 callback = () -> holder[0].invoke();
            host.backCallbacks.add(callback);
            return (Effects.DisposableEffectResult) () -> host.backCallbacks.remove(callback);
        }, composer);
        composer.endReplaceGroup();
    }
}
