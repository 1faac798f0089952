package unnamed

/**
 * Builds a com.calvatec.lifedashboard.MqttSensor from named arguments; value is the state text
 * the sensor publishes.
 */
fun MqttSensor(
    key: String,
    name: String,
    value: String,
    unit: String?,
    deviceClass: String?,
    attributes: Map<String, String>,
    stateClass: String?
) = com.calvatec.lifedashboard.MqttSensor(key, name, value, unit, deviceClass, attributes, stateClass)
