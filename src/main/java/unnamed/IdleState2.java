/*
 * Singleton idle state whose toString prints Idle() and adds no other behaviour.
 */
package unnamed;

public final class IdleState2 extends ErrorConverter {
    public static final IdleState2 INSTANCE = new IdleState2();

    @Override
    public final String toString() {
        return "Idle()";
    }
}
