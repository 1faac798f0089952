/*
 * A flow stage whose mode byte picks how source is read. Mode 0 treats source as a kq1 block and
 * runs it once per collection. Other modes treat it as an Iterable and launch one job per element,
 * each given the same pk4 built on the collector. g copies the stage with new settings but keeps
 * the source and a mode kind, and i swaps in its own start only for mode 1.
 */
package unnamed;

import java.util.Iterator;

public class FlowTransform extends l70
{
    public final byte mode;
    public final Object source;

    public FlowTransform(final Object source, final sl0 sl0, final int n, final wv wv, final byte mode) {
        // The sl0, the int and the wv go to the base class, which g later receives again when a
        // copy is made.
        super(sl0, n, wv);
        this.mode = mode;
        this.source = source;
    }

    @Override
    public Object f(final lw3 lw3, final lk0 continuation) {
        switch (this.mode) {
            default: {
                final pk4 channel = new pk4(lw3);
                final Iterator iterator = ((Iterable)this.source).iterator();
                // Each element is cast to k91 and passed with the shared channel to o03.y, so
                // every element writes into the same pk4.
                while (iterator.hasNext()) {
                    o03.y(lw3, null, null, new c1((k91)iterator.next(), channel, null, (byte)13), 3);
                }
                return ng5.a;
            }
            case 0: {
                final Object invoke = ((kq1)this.source).invoke(lw3, continuation);
                // Returns the invoke result as is only when it is the suspension marker, so the
                // caller suspends too. Any other result becomes ng5.a.
                if (invoke == cm0.COROUTINE_SUSPENDED) {
                    return invoke;
                }
                return ng5.a;
            }
        }
    }

    @Override
    public l70 g(final sl0 sl0, final int n, final wv wv) {
        switch (this.mode) {
            default: {
                // Any non-zero mode is rebuilt as mode 1, e.g. a mode 2 stage copies to mode 1 and
                // then takes the custom path in i.
                return new FlowTransform((Iterable)this.source, sl0, n, wv, (byte)1);
            }
            case 0: {
                return new FlowTransform((kq1)this.source, sl0, n, wv, (byte)0);
            }
        }
    }

    @Override
    public final j70 i(final bm0 scope) {
        switch (this.mode) {
            default: {
                return super.i(scope);
            }
            // Passes super.t and wv.SUSPEND to cu.c, and the scope and super.f to za.D. It builds
            // a kw3 from both results, starts it under em0.DEFAULT with a c1 made from this stage,
            // and returns it. Modes other than 1 use the base i.
            case 1: {
                final c1 c1 = new c1(this, null, (byte)11);
                final fw channel = cu.c(super.t, wv.SUSPEND, null, 4);
                final sl0 context = za.D(scope, super.f);
                final kw3 kw3 = new kw3(context, channel);
                kw3.q0(em0.DEFAULT, kw3, c1);
                return kw3;
            }
        }
    }

    @Override
    public final String toString() {
        switch (this.mode) {
            default: {
                return super.toString();
            }
            // For example, this prints block[<source>] -> followed by the base class text.
            case 0: {
                final StringBuilder sb = new StringBuilder("block[");
                sb.append(this.source);
                sb.append("] -> ");
                sb.append(super.toString());
                return sb.toString();
            }
        }
    }
}
