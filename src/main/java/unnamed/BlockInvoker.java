/*
 * Two-argument callback that renders a stored ItemBlock with its key and data; the kind byte fixed
 * by the constructor picks one of two render paths, and both return ng5.a.
 */
package unnamed;

public final class BlockInvoker implements TwoArgFunction {
    public final Object data;
    public final int key;
    public final ItemBlock block;
    public final byte kind;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte kind = this.kind;
        ng5 u = ng5.a;
        Object data = this.data;
        int key = this.key;
        ItemBlock block = this.block;
        ds1 composer = (ds1) obj;
        Integer num = (Integer) obj2;
        switch (kind) {
            case 0:
                int flags = num.intValue();
                // N gets flags & 1 and whether the low two bits differ from 2, e.g. flags 2 gives
                // (0, false); only a true result renders the block, otherwise Q is called.
                if (composer.N(flags & 1, (flags & 3) != 2)) {
                    block.render(key, data, composer, 0);
                } else {
                    composer.Q();
                }
                return u;
            default:
                num.getClass();
                // The Integer is only null-checked here, and render gets
                // ErrorConverter.changedFlags(1) in place of the incoming flags.
                block.render(key, data, composer, ErrorConverter.changedFlags(1));
                return u;
        }
    }

    public BlockInvoker(ItemBlock block, int i, Object obj, int i2) {
        this.kind = (byte) 1;
        this.block = block;
        this.key = i;
        this.data = obj;
    }

    public BlockInvoker(int i, ItemBlock block, Object obj) {
        this.kind = (byte) 0;
        this.block = block;
        this.key = i;
        this.data = obj;
    }
}
