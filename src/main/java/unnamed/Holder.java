/*
 * Holds one LocalProvider, created at class load from a LambdaFactory of kind 26.
 */
package unnamed;

public abstract class Holder {

    public static final LocalProvider value;

    static {
        LambdaFactory factory = new LambdaFactory((byte) 26);
        value = new LocalProvider(factory, (byte) 0);
    }
}
