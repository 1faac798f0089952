/*
 * Carries only a kind byte, fixed at construction; the class has no behaviour of its own.
 */
package unnamed;

/**
 * R8-merged selector; the kind byte tells which selector it is. No caller reads more than the
 * instance.
 */
public final class SelectorLambda {
    public final byte kind;

    public SelectorLambda(byte kind) {
        this.kind = kind;
    }
}
