/*
 * Reads and writes dashboard settings from shared preferences and the MQTT session, and builds the
 * state that the health and screen-time sections display. Both build methods follow the same path:
 * the category's permission state gives the access level, its destinations and webhook secret form
 * a request, and the source state plus the global broker config form the MQTT target. The fetch
 * and upload methods hand off to sync and test-ping helpers. Before saving, the writers clamp the
 * threshold, check that secrets can be read, or drop expired trust entries.
 */
package unnamed

import android.content.Context
import com.calvatec.lifedashboard.MqttSession
import com.calvatec.lifedashboard.ServerTrust
import java.time.LocalDate
import java.util.LinkedHashMap
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

class PreferenceSettingsStore(@JvmField val context: Context, @JvmField val appState: MqttSession) {

    /**
     * Notifications count as enabled until the flag is explicitly stored as false.
     */
    fun isFailureNotificationsEnabled() =
        context.getSharedPreferences("life_dashboard_prefs", Context.MODE_PRIVATE)
            .getBoolean("failure_notifications_enabled", true)

    /**
     * Returns 3 when nothing is stored; the setter below only ever writes values from 1 to 100.
     */
    fun getFailureNotificationThreshold() =
        context.getSharedPreferences("life_dashboard_prefs", Context.MODE_PRIVATE)
            .getInt("failure_notification_threshold", 3)

    /**
     * A null preferences object reads as false because of the comparison with true.
     */
    fun isReentryRequired() = appState.sessionState.preferences?.getBoolean("__needs_reentry", false) == true

    fun isHealthConnectUnavailable() =
        appState.sessionState.availability == MigrationStatus.UNAVAILABLE

    /**
     * A blank stored message is returned as null, the same as a missing one.
     */
    fun getStoredStatusMessage(kind: HealthKind): String? =
        appState.prefs.getString(kind.statusKey, null)?.takeIf { it.isNotBlank() }

    fun buildHealthConnectState(): HealthConnectState {
        val category = LogCategory.HEALTH_CONNECT
        val session = appState
        val permissionState = session.getPermissionState(category)
        val access = SectionAccess.from(permissionState)
        // A missing webhook secret becomes an empty string, so the request never holds null.
        val request = PermissionRequest(appState.destinations.getDestinations(category), appState.destinations.getWebhookSecret(category).orEmpty())
        val selectedTypes = session.getSelectedHealthTypes()
        val typeSettings = session.getHealthTypeSettings()
        val sourceState = session.getSourceState(HealthKind.HEALTH)
        val broker = session.loadBrokerConfig("mqtt_")
        // The source either shares the global broker or brings its own config
        val target = MqttConfig(sourceState, broker, "${(if (sourceState.useGlobalBroker) broker else sourceState.brokerConfig).port}")
        return HealthConnectState(request, selectedTypes, target, access, typeSettings)
    }

    fun buildScreenTimeState(): ScreenTimeSnapshot {
        val category = LogCategory.SCREEN_TIME
        val session = appState
        val permissionState = session.getPermissionState(category)
        val access = SectionAccess.from(permissionState)
        val request = PermissionRequest(appState.destinations.getDestinations(category), appState.destinations.getWebhookSecret(category).orEmpty())
        val screenTimeOption = "${session.getScreenTimeOption()}"
        val screenTimeActive = session.isScreenTimeActive()
        val sourceState = session.getSourceState(HealthKind.SCREEN_TIME)
        val broker = session.loadBrokerConfig("mqtt_")
        // The port text is the port of whichever broker config is active: the global one when
        // the source shares it, otherwise the source's own.
        val target = MqttConfig(sourceState, broker, "${(if (sourceState.useGlobalBroker) broker else sourceState.brokerConfig).port}")
        val screenTimeSettings = session.getScreenTimeSettings()
        // The app filter is read from the session preferences, while the day-start flag and hour
        // come from the session.
        return ScreenTimeSnapshot(request, screenTimeOption, screenTimeActive, target, access, screenTimeSettings, AppFilter.read(session.preferences), session.useCustomDayStart(), session.dayStartHour())
    }

    suspend fun fetchHealthSnapshot() = HealthConnectManager(context).sync()

    suspend fun fetchScreenTimeSnapshot() = ScreenTimeRepository(context).sync()

    suspend fun uploadScreenTimeSnapshot(request: PermissionRequest) =
        WebhookSender(context).sendTestPing(request.resolveDestinations().destinations, LogCategory.SCREEN_TIME)

    fun readReceiveState(): ReceiveStatus {
        val session = appState
        val prefs = session.prefs
        val string = prefs.getString("receive_configured_types", "")
        // Splitting an empty string gives one empty element, which the blank filter removes, so a
        // missing key yields an empty list; "steps,,sleep" yields [steps, sleep].
        val configured = string.orEmpty().split(",").filter { it.isNotBlank() }
        // Tells apart a key that was never written from one saved with no types.
        val contains = prefs.contains("receive_configured_types")
        val outdated = prefs.getBoolean("receive_integration_outdated", false)
        val sharedPreferences = session.context.getSharedPreferences("life_dashboard_prefs", Context.MODE_PRIVATE)
        // The counter only counts for the date stored with it: if that date is yesterday and the
        // count is 12, the result is 0.
        val writtenToday = if (sharedPreferences.getString("receive_written_today_date", null) == LocalDate.now().toString()) sharedPreferences.getInt("receive_written_today", 0) else 0
        return ReceiveStatus(configured, contains, outdated, writtenToday)
    }

    fun setFailureNotificationThreshold(threshold: Int) {
        context.getSharedPreferences("life_dashboard_prefs", Context.MODE_PRIVATE)
            .edit()
            .putInt("failure_notification_threshold", threshold.coerceIn(1, 100))
            .apply()
    }

    fun tryEnableIntegration(kind: HealthKind, state: SourceState, broker: MqttBrokerConfig?): Boolean {
        val category = if (kind == HealthKind.HEALTH) LogCategory.HEALTH_CONNECT else LogCategory.SCREEN_TIME
        val session = appState
        val destinationList = session.collectDestinations(category)
        // If the secrets cannot be read, nothing is saved and the caller gets false.
        if (!appState.destinations.canReadSecrets(category, destinationList)) return false
        session.saveSourceState(kind, state)
        // A null broker leaves the stored global config untouched.
        if (broker != null) session.saveBrokerConfig("mqtt_", broker)
        return true
    }

    fun saveServerTrust(map: LinkedHashMap<String, ServerTrust>) {
        val editor = appState.prefs.edit()
        val codec = Json
        val kept = LinkedHashMap<String, ServerTrust>()
        // Expired entries are dropped, and the order of the rest is kept in the encoded JSON
        // object.
        map.forEach { (key, value) -> if (!value.isExpired()) kept[key] = value }
        // The whole map is written as one JSON string under a single key, replacing the previous
        // value.
        editor.putString("server_trust", codec.encodeToString(MapSerializer(String.serializer(), ServerTrust.serializer()), kept)).apply()
    }
}
