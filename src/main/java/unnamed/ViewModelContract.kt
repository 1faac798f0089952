package unnamed

/**
 * What the webhook and MQTT forms of a section ask of its view model (SettingsStore for health,
 * SyncSettingsHost for screen time):
 * build, check and save a webhook route, remove a destination, check and save or remove the MQTT
 * settings, and run or drop the action waiting behind the confirm dialog.
 */
interface ViewModelContract {
    fun buildRoute(appId: String?, topic: String?): WebhookSettings
    fun resolveRoute(routingRule: WebhookSettings): LoadState?
    fun onAppSelected(appId: String)
    fun getConfig(): MqttConfig
    fun checkConfig(sourceState: MqttConfig): LoadState?
    fun removeMqtt()
    fun runPendingAction()
    fun clearPendingAction()
}
