package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for androidx.compose.ui.window.AndroidDialog_androidKt.Dialog: the content composes in
 * its own window (an android.app.Dialog holding a ComposeView) with the locals of the place that
 * shows it. Back and a touch outside ask onDismissRequest; the dialog stays until the caller stops
 * composing it.
 */
public final class DialogHost implements RememberObserver {
    final Context context;
    final ComposeLambda content;
    Function0 onDismissRequest;
    LocalValueMap locals;
    Dialog dialog;
    ComposeView view;

    DialogHost(Context context, Function2 content, Function0 onDismissRequest, LocalValueMap locals) {
        this.context = context;
        this.content = new ComposeLambda(-2076567150, content, true);
        this.onDismissRequest = onDismissRequest;
        this.locals = locals;
    }

    /** Dialog(onDismissRequest, properties, content). */
    public static void dialog(Function0 onDismissRequest, Object properties, Function2 content, Composer composer, int changed) {
        // The properties argument is ignored here, so back and a touch outside always ask to
        // dismiss, while the library's DialogProperties can turn either off.
        composer.startReplaceGroup(-2028113440);
        Context context = (Context) composer.consume(AndroidLocals.LOCAL_CONTEXT);
        LocalValueMap locals = composer.getCurrentCompositionLocalMap();
        Object remembered = composer.rememberedValue();
        DialogHost host;
        if (remembered == Composer.Empty) {
            host = new DialogHost(context, content, onDismissRequest, locals);
            composer.updateRememberedValue(host);
        } else {
            host = (DialogHost) remembered;
            host.onDismissRequest = onDismissRequest;
            host.locals = locals;
            host.content.update(content);
        }
        composer.endReplaceGroup();
    }

    @Override
    public void onRemembered() {
        Dialog dialog = new Dialog(this.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ComposeView view = new ComposeView(dialog.getContext());
        // The caller's locals are copied in once per show here, while the library composes the
        // dialog as a child of the caller's composition, so later local changes reach it.
        for (ProvidedValue value : this.locals.toProvidedValues()) {
            view.provideHostLocal(value);
        }
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnCancelListener(d -> {
            // the dialog shows until the caller stops composing it, so it is shown again meanwhile
            this.onDismissRequest.invoke();
            if (this.dialog != null && !this.dialog.isShowing()) {
                this.dialog.show();
            }
        });
        view.setContent((c, f) -> this.content.invoke(c, Integer.valueOf(0)));
        this.dialog = dialog;
        this.view = view;
        dialog.show();
    }

    @Override
    public void onForgotten() {
        if (this.dialog != null) {
            this.dialog.setOnCancelListener(null);
            this.dialog.dismiss();
            this.view.disposeComposition();
            this.dialog = null;
            this.view = null;
        }
    }

    /** The view the dialog composes in, or null while not shown (for runs and tests). */
    public View getView() {
        return this.view;
    }
}
