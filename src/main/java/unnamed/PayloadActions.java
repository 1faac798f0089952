/*
 * Adapts PayloadComposable to a composable lambda. Each invoke resolves the copied and share
 * strings for the given composer and remembers a coroutine scope. It then runs a freshly built
 * PayloadComposable with the same composer and flags.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;

import com.calvatec.lifedashboard.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The payload actions of the log detail (LogDeliveryScreen; its code is not in the source): the
 * copy and share row of PayloadComposable for the entry's payload (a share that cannot start says
 * why in a toast); tooLarge is its "too large to copy" flag.
 */
public final class PayloadActions implements Function2 {
    private final MutableState tooLarge;
    private final String payload;
    private final Context context;

    public PayloadActions(MutableState tooLarge, String payload, Context context, SyncRepository repository, String caseId) {
        this.tooLarge = tooLarge;
        this.payload = payload;
        this.context = context;
    }

    @Override
    public Object invoke(Object c, Object f) {
        Composer composer = (Composer) c;
        // The message callback turns a share problem into a short toast on the held context,
        // whereas the preview screen puts the same message into its failure state.
        new PayloadComposable(tooLarge, payload, context, StringResources.stringResource(R.string.payload_copied, composer), Effects.rememberScope(composer),
                message -> Toast.makeText(context, message, Toast.LENGTH_SHORT).show(), StringResources.stringResource(R.string.payload_share, composer), context.getResources()).invoke(composer, f);
        return Unit.INSTANCE;
    }
}
