/*
 * Marker node whose toString prints <Head> and adds no other behaviour.
 */
package unnamed;

public final class HeadNode extends NodeElement {
    @Override
    public final String toString() {
        return "<Head>";
    }
}
