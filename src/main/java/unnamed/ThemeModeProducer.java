/*
 * Feeds a channel with the session's current settings. A preference listener sends a value on
 * every change, whatever the key, and an initial value follows. awaitClose then suspends until the
 * channel closes and removes the listener.
 */
package unnamed;

import android.content.SharedPreferences;

import com.calvatec.lifedashboard.MqttSession;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.channels.ChannelsKt;
import kotlinx.coroutines.channels.ProduceKt;
import kotlinx.coroutines.channels.ProducerScope;

/**
 * The theme flow's producer (the callbackFlow block AppTheme builds for a session; SlideAnimation
 * kind 10 in the Kotlin source): sends the session's theme mode at once and again whenever the
 * preferences change, until the flow's collector goes, then unregisters its listener.
 */
public final class ThemeModeProducer implements Function2 {
    public final MqttSession store;

    public ThemeModeProducer(MqttSession store) {
        this.store = store;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ProducerScope channel = (ProducerScope) scope;
        MqttSession store = this.store;
        // The lambda captures the channel and the store, not this object. trySendBlocking waits
        // for room rather than dropping a value, on whatever thread the preferences call back on.
        SharedPreferences.OnSharedPreferenceChangeListener listener = (preferences, key) -> ChannelsKt.trySendBlocking(channel, store.currentSettings());
        // Registering before the first send means a change that lands between the two still
        // produces a later value.
        store.preferences.registerOnSharedPreferenceChangeListener(listener);
        ChannelsKt.trySendBlocking(channel, store.currentSettings());
        return ProduceKt.awaitClose(channel, () -> {
            // Unregistering needs the same listener instance that was registered.
            store.preferences.unregisterOnSharedPreferenceChangeListener(listener);
            return Unit.INSTANCE;
        }, (Continuation) continuation);
    }
}
