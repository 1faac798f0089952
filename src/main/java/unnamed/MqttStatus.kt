package unnamed

import com.calvatec.lifedashboard.MqttSession
import java.time.Instant

/**
 * Keeps the outcome of an MQTT publish of kind as its status line: "OK: <count> sensors published
 * at <instant>" after a success (the line HomeAssistantUtils.statusLinePattern reads), the
 * described error otherwise.
 */
fun MqttSession.recordMqttResult(kind: HealthKind, result: Result<Int>) =
    recordMqttResult(
        kind,
        result.fold(
            { count -> "OK: $count sensors published at ${Instant.now()}" },
            { error -> ExceptionUtils.describe(error) }
        )
    )
