/*
 * Turns a WebhookLog into a WebhookLogDisplay in one of two shapes. A truncated entry with a
 * payload gets a preview, pretty-printed when the payload parses as JSON. It also gets the text
 * without the truncation notice, that text's UTF-8 byte count and no lines. Any other entry gets
 * no preview, no text, size 0, and lines parsed only from a full payload.
 */
package unnamed;

import com.calvatec.lifedashboard.ReceiveLogLine;
import com.calvatec.lifedashboard.WebhookLog;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;

/**
 * A log entry as its detail screen shows it: MultiSiteSuspendLambda kind 3 (the step the detail's
 * loader runs off the main thread), moved here as the rest of that merged class does not build yet.
 */
public final class LogDisplays {
    private LogDisplays() {
    }

    public static WebhookLogDisplay of(WebhookLog log) {
        List emptyLines = CollectionsKt.emptyList();
        String payload = log.payload;
        WebhookLogDisplay display;
        // A truncated payload is pretty-printed when it is JSON. Its size counts the UTF-8
        // bytes of the text without the truncation notice, so a lone "é" gives 2.
        if (!Util.isFullPayload(log) && payload != null) {
           PayloadCompanion companion = PayloadPreview.Companion;
           // removeSuffix strips the notice only when it ends the text exactly; otherwise the
           // payload is kept whole, so "abc" stays "abc" and its size is 3.
           String input = StringsKt.removeSuffix(payload, (CharSequence) "\n... truncated, enable full payloads in settings to keep everything");

           try {
              payload = PayloadPreview.prettyJson.encodeToString((KSerializer)JsonElement.Companion.serializer(), Json.Default.parseToJsonElement(payload));
           } catch (Exception e) {
              // not JSON: the payload is shown as it came
           }

           PayloadPreview preview = PayloadCompanion.fromPayload(companion, payload);
           int size = input.getBytes(Charsets.UTF_8).length;
           display = new WebhookLogDisplay(log, preview, input, size, emptyLines);
        } else {
           // Only a full payload is parsed into lines. A null parse result falls back to the
           // empty list.
           String fullPayload = null;
           if (Util.isFullPayload(log)) {
              fullPayload = payload;
           }

           // Every entry that is not full passes null here, including one whose payload is null.
           List lines = ReceiveLogLine.Companion.parseList(fullPayload);
           display = new WebhookLogDisplay(log, null, null, 0, lines != null ? lines : emptyLines);
        }

        return display;
    }
}
