package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The import of the backup document the user picked (missing from the source; written from
 * BackupImportLambda, which launches it): SuspendLambdaGroup.importFromUri reads it into the
 * backup state, or the encrypted state when it needs its password, or the error state.
 */
public final class UriPickedTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function2 message;
    public final Context context;
    public final Uri uri;
    public final MutableState errorState;
    public final MutableState encryptedState;
    public final MutableState backupState;
    public int label;

    public UriPickedTask(Function2 message, Context context, Uri uri, MutableState errorState, MutableState encryptedState, MutableState backupState, Continuation completion) {
        super(2, completion);
        this.message = message;
        this.context = context;
        this.uri = uri;
        this.errorState = errorState;
        this.encryptedState = encryptedState;
        this.backupState = backupState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new UriPickedTask(this.message, this.context, this.uri, this.errorState, this.encryptedState, this.backupState, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((UriPickedTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.label = 1;
                if (new SuspendLambdaGroup().importFromUri(this.message, this.context, this.uri, this.errorState, this.encryptedState, this.backupState, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
