/*
 * Two-argument callback that stores the arguments of one of two calls and replays them when
 * invoked. The first constructor sets type 1 for vk.h and the second sets type 0 for cs0.d. invoke
 * passes its composer argument as the ds1 and returns ng5.a.
 */
package unnamed;

public final class TwoArgDispatch implements kq1 {
    public final byte type;
    public final up1 action;
    public final Object target;
    public final boolean flag;
    /**
     * state holds range for type 1 and value for type 0; extra holds onChange or style in the same
     * way.
     */
    public final Object state;
    public final Object extra;
    public final lq1 content;

    public TwoArgDispatch(boolean flag, up1 action, kf0 content, v53 modifier, pq2 range, wp1 onChange, int i) {
        this.type = 1;
        this.flag = flag;
        this.action = action;
        this.content = content;
        this.target = modifier;
        this.state = range;
        this.extra = onChange;
    }

    public TwoArgDispatch(int i, kf0 content, up1 action, d62 value, v53 modifier, gn4 style, boolean flag) {
        this.type = 0;
        this.action = action;
        this.target = modifier;
        this.flag = flag;
        this.state = value;
        this.extra = style;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ng5 unit = ng5.a;
        byte kind = this.type;
        // Each case casts the fields back to the types its constructor stored, so type and field
        // contents must stay paired.
        switch (kind) {
            case 0:
                cs0.d(mt0.e0(1572865), (kf0) this.content, this.action, (ds1) composer, (d62) this.state, (v53) this.target, (gn4) this.extra, this.flag);
                break;
            case 1:
                vk.h(this.flag, this.action, (kf0) this.content, (v53) this.target, (pq2) this.state, (wp1) this.extra, (ds1) composer, mt0.e0(385));
                break;
            // Kind 2 (the restart of WebhookComposables.WebhookSection) moved to WebhookComposables.
        }
        return unit;
    }
}
