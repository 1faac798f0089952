/*
 * Turns exceptions into short text and connection-problem categories. causeChain gives a bounded,
 * loop-free list of an exception and its causes, and the other methods build on that list.
 * describe joins the outermost and innermost messages, classifyConnectionError maps the list to a
 * ConnectionProblem, and mapError wraps the exception in one with a caller-made message when a
 * category other than OTHER is found.
 */
package unnamed;

import com.hivemq.client.mqtt.exceptions.ConnectionClosedException;
import com.hivemq.client.mqtt.mqtt3.exceptions.Mqtt3ConnAckException;
import com.hivemq.client.mqtt.mqtt3.message.connect.connack.Mqtt3ConnAckReturnCode;

import java.io.EOFException;
import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import javax.net.ssl.SSLException;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class ExceptionUtils {
    /**
     * Walks getCause from the given throwable. A null throwable yields an empty list.
     */
    public static ArrayList causeChain(Throwable throwable) {
        ArrayList arrayList = new ArrayList();
        Throwable current = throwable;
        while (true) {
            // The list never exceeds 10 entries, even for a longer chain.
            if (current == null || arrayList.size() >= 10) {
                break;
            }
            // A cause seen before means the chain loops; stop there.
            if (!arrayList.isEmpty()) {
                Iterator iterator = arrayList.iterator();
                boolean seen = false;
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    // Causes are compared by identity, so A caused by B caused by A yields [A, B].
                    if (((Throwable) iterator.next()) == current) {
                        seen = true;
                        break;
                    }
                }
                if (seen) {
                    break;
                }
            }
            arrayList.add(current);
            current = current.getCause();
        }
        return arrayList;
    }

    public static String describe(Throwable throwable) {
        String topMessage = throwable.toString();
        // The innermost cause's toString is added only when the outer text does not already
        // contain it. A lone exception has itself as the last entry, so its own toString comes
        // back unchanged.
        String causeMessage = ((Throwable) CollectionsKt.last(causeChain(throwable))).toString();
        return StringsKt.contains(topMessage, causeMessage, false) ? topMessage : HashUtils.concat(topMessage, ", caused by ", causeMessage);
    }

    /**
     * Classifies every entry, but the first hit in chain order (outermost first) decides the
     * result. If nothing matches, the result is OTHER.
     */
    public static ConnectionProblem classifyConnectionError(Throwable throwable) {
        ArrayList chain = causeChain(throwable);
        ArrayList problems = new ArrayList();
        int count = chain.size();
        for (int i = 0; i < count; i++) {
            Throwable item = (Throwable) chain.get(i);
            String message = item.getMessage();
            if (message == null) {
                message = "";
            }
            // Locale.ROOT keeps the substring checks below independent of the device language; a
            // missing message becomes empty text and matches nothing.
            String lowerMessage = message.toLowerCase(Locale.ROOT);
            lowerMessage.getClass();
            ConnectionProblem classified = null;
            if (item instanceof ResponseTimeoutException) {
                classified = ConnectionProblem.NO_ANSWER;
            } else if (item instanceof Mqtt3ConnAckException) {
                Mqtt3ConnAckReturnCode returnCode = ((Mqtt3ConnAckException) item).getMqttMessage().getReturnCode();
                // Only NOT_AUTHORIZED and BAD_USER_NAME_OR_PASSWORD count as a refused login; any
                // other return code is TURNED_DOWN.
                switch (returnCode) {
                    case NOT_AUTHORIZED:
                    case BAD_USER_NAME_OR_PASSWORD:
                        classified = ConnectionProblem.LOGIN_REFUSED;
                        break;
                    default:
                        classified = ConnectionProblem.TURNED_DOWN;
                        break;
                }
            } else if (item instanceof UnknownHostException) {
                classified = ConnectionProblem.HOST_NOT_FOUND;
            } else if ((item instanceof SSLException) || (item instanceof GeneralSecurityException)) {
                classified = ConnectionProblem.TLS;
            } else if (item instanceof InterruptedIOException) {
                classified = ConnectionProblem.NO_ANSWER;
            } else if (item instanceof NoRouteToHostException) {
                classified = ConnectionProblem.UNREACHABLE;
            } else if (item instanceof ConnectException) {
                // Matched by simple class name, so any class with this name counts without being
                // imported.
                if (item.getClass().getSimpleName().equals("ConnectTimeoutException")) {
                    classified = ConnectionProblem.NO_ANSWER;
                } else if (StringsKt.contains(lowerMessage, "timed out", false) || StringsKt.contains(lowerMessage, "etimedout", false)) {
                    classified = ConnectionProblem.NO_ANSWER;
                } else if (StringsKt.contains(lowerMessage, "unreach", false) || StringsKt.contains(lowerMessage, "no route to host", false)) {
                    classified = ConnectionProblem.UNREACHABLE;
                } else {
                    classified = ConnectionProblem.REFUSED;
                }
            } else if (item instanceof SocketException) {
                if (StringsKt.contains(lowerMessage, "unreach", false) || StringsKt.contains(lowerMessage, "no route to host", false)) {
                    classified = ConnectionProblem.UNREACHABLE;
                } else {
                    classified = ConnectionProblem.CONNECTION_LOST;
                }
            } else if (item instanceof EOFException) {
                classified = ConnectionProblem.CONNECTION_LOST;
            } else if (item instanceof ConnectionClosedException) {
                if (StringsKt.contains(lowerMessage, "timeout", false)) {
                    classified = ConnectionProblem.NO_ANSWER;
                } else {
                    classified = ConnectionProblem.CONNECTION_LOST;
                }
            }
            if (classified != null) {
                problems.add(classified);
            }
        }
        ConnectionProblem problem = (ConnectionProblem) CollectionsKt.firstOrNull(problems);
        return problem == null ? ConnectionProblem.OTHER : problem;
    }

    /**
     * A recognised category is turned into text by receiverFunction and wrapped in a new Exception
     * with the original as its cause. OTHER returns the throwable itself.
     */
    public static Throwable mapError(Throwable throwable, Function1 receiverFunction) {
        ConnectionProblem problem = classifyConnectionError(throwable);
        if (problem == ConnectionProblem.OTHER) {
            problem = null;
        }
        return problem != null ? new Exception((String) receiverFunction.invoke(problem), throwable) : throwable;
    }
}
