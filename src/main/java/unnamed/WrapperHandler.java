/*
 * BaseHandler subclass that passes its source to the superclass constructor.
 */
package unnamed;

public final class WrapperHandler extends BaseHandler {
    public WrapperHandler(HandlerSource source) {
        super(source);
    }
}
