/*
 * Builds one of two settings objects from the application context when invoked with creation
 * extras. caseIndex 0 yields a SettingsStore over a preference store and a HealthConnectManager.
 * Any other value yields a SyncSettingsHost over two preference stores.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.calvatec.lifedashboard.MqttSession;

import java.util.Objects;

import kotlin.jvm.functions.Function1;

public final class ViewModelFactory implements Function1 {

    public final byte caseIndex;

    public final Context context;

    public ViewModelFactory(Context context, byte caseIndex) {
        this.caseIndex = caseIndex;
        this.context = context;
    }

    @Override
    public final Object invoke(Object extras) {
        byte caseIndex = this.caseIndex;
        Context context = this.context;
        Bundle creationExtras = (Bundle) extras;
        switch (caseIndex) {
            case 0: {
                // The extras are only null-checked; nothing is read from them.
                creationExtras.getClass();
                Context appContext = context.getApplicationContext();
                return new SettingsStore(new PreferenceSettingsStore(Objects.requireNonNull(appContext), HealthSourceProvider.session(appContext)), new HealthConnectManager(appContext));
            }
            default: {
                creationExtras.getClass();
                Context appContext = context.getApplicationContext();
                appContext.getClass();
                // One session is fetched and shared by both preference stores.
                MqttSession mqttSession = HealthSourceProvider.session(appContext);
                return new SyncSettingsHost(new PreferenceSettingsStore(appContext, mqttSession), new PreferenceSettingsStore(appContext, mqttSession));
            }
        }
    }
}
