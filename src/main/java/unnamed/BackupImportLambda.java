/*
 * Function1 callback for a picked document Uri. It keeps the scope, states and callback it was
 * built with. For a non-null Uri it sets one state to null and launches UriPickedTask on the
 * scope.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * The result of the backup screen's document picker (ImageLoaderLambda kind 0, moved out): a
 * picked document clears the last error and is read by UriPickedTask.
 */
public final class BackupImportLambda implements Function1 {
    public final Object context;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;
    public final Object quinary;

    /**
     * Parameters land in fields whose names do not follow their order: serverUrl goes to
     * quaternary and onError to secondary. invoke casts each field back by the same mapping, so
     * the constructor and invoke must change together.
     */
    public BackupImportLambda(CoroutineScope coroutineScope, MutableState serverUrl, Function2 onSuccess, Context context, MutableState onError, MutableState isLoading) {
        this.primary = coroutineScope;
        this.quaternary = serverUrl;
        this.quinary = onSuccess;
        this.context = context;
        this.secondary = onError;
        this.tertiary = isLoading;
    }

    @Override
    public final Object invoke(Object param) {
        Uri result = (Uri) param;

        Unit unit = Unit.INSTANCE;

        CoroutineScope coroutineScope = (CoroutineScope) this.primary;
        MutableState serverUrl = (MutableState) this.quaternary;
        Function2 onSuccess = (Function2) this.quinary;
        Context context = (Context) this.context;
        MutableState onError = (MutableState) this.secondary;
        MutableState isLoading = (MutableState) this.tertiary;

        // A null Uri launches nothing and still returns Unit.
        if (result != null) {
            serverUrl.setValue(null);
            // The default start schedules the task on the scope right away, so invoke returns
            // before the document is read.
            BuildersKt.launch(
                    coroutineScope,
                    EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT,
                    new UriPickedTask(onSuccess, context, result, serverUrl, onError, isLoading, null)
            );
        }
        return unit;
    }
}
