/*
 * Lists the kinds of connection failure the app distinguishes, each bound to the string resource
 * that describes it, so getMessageRes can turn a failure kind into user text.
 */
package unnamed;

import com.calvatec.lifedashboard.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ConnectionProblem {
    HOST_NOT_FOUND(R.string.connection_problem_host_not_found),
    UNREACHABLE(R.string.connection_problem_unreachable),
    REFUSED(R.string.connection_problem_refused),
    NO_ANSWER(R.string.connection_problem_no_answer),
    TLS(R.string.connection_problem_tls),
    LOGIN_REFUSED(R.string.connection_problem_login_refused),
    TURNED_DOWN(R.string.connection_problem_turned_down),
    CONNECTION_LOST(R.string.connection_problem_lost),
    OTHER(R.string.connection_problem_other);

    private final int messageRes;

    ConnectionProblem(int messageRes) {
        this.messageRes = messageRes;
    }

    public final int getMessageRes() {
        return this.messageRes;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    static {
        // Entries are built once from values(), so getEntries follows declaration order.
        // Reordering the constants changes both their ordinals and that order.
        EnumEntries entries = EnumEntriesKt.enumEntries(values());
        $ENTRIES = entries;
        Companion = new ExceptionUtils();
    }

    private static final EnumEntries $ENTRIES;

    public static final ExceptionUtils Companion;

    private static final int MAX_CHAIN = 10;


}
