/*
 * Pings a paired destination once for each log category. sendPing moves the work to the IO
 * dispatcher through PingTask, which calls ping and boxes its outcome with PairingPingAction.boxed
 * so the suspended caller can unwrap it. ping does the blocking deliveries and collects failures,
 * so every category is still tried.
 */
package unnamed;

import android.content.Context;

import com.calvatec.lifedashboard.MqttSession;
import com.calvatec.lifedashboard.WebhookLog;

import java.util.Set;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Sends the test ping of the paired-result screen: one ping for each log category the pairing
 * wrote, to the paired destination, each logged with trigger "test".
 */
public final class PairingManager {
    public final Context context;

    public PairingManager(Context context) {
        // Dereferencing the context rejects null at construction.
        context.getClass();
        this.context = context;
    }

    /**
     * Runs on the IO dispatcher. The outcome is a kotlin.Result value: Unit when every ping was
     * delivered, otherwise a failure holding the WebhookDeliveryException of the first one that
     * was not; a suspended call resumes with it boxed.
     */
    public final Object sendPing(PingRequest device, Set sources, Continuation continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new PingTask(this, device, sources), continuation);
    }

    public final Object ping(PingRequest device, Set sources) {
        // A fresh sender and session are built on every call, so nothing carries over from one
        // ping run to the next.
        WebhookSender sender = new WebhookSender(this.context, new MqttSession(this.context));
        // The destination is assembled from the device's URL and secret under the fixed name
        // pairing.
        DestinationEntry destination = new DestinationEntry("pairing", device.url, device.secret, 16, null);
        WebhookDeliveryException failure = null;
        // An empty set sends nothing and gives success.
        for (Object source : sources) {
            LogCategory category = (LogCategory) source;
            try {
                sender.deliver(destination, sender.testPayload(category), category, null, null, "test");
            } catch (WebhookDeliveryException e) {
                // Only the first failure is kept, but later categories are still sent. For
                // example, three categories whose second and third fail give a failure holding the
                // second one's exception.
                if (failure == null) {
                    failure = e;
                }
            }
        }
        return failure == null ? Unit.INSTANCE : ResultKt.createFailure(failure);
    }

    static final class PingTask implements Function2 {
        private final PairingManager manager;
        private final PingRequest device;
        private final Set sources;

        PingTask(PairingManager manager, PingRequest device, Set sources) {
            this.manager = manager;
            this.device = device;
            this.sources = sources;
        }

        @Override
        public Object invoke(Object scope, Object continuation) {
            return PairingPingAction.boxed(this.manager.ping(this.device, this.sources));
        }
    }
}
