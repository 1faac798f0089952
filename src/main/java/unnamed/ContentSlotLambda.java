/*
 * Slot function whose behaviour is picked by kind. Kind 0 emits an optional content lambda
 * followed by a trailing lambda. Kind 1 wraps both in a new kind-0 instance and hands it to
 * BarLayout.render. Any other value builds a node with policy, locals, key hash and modifier, then
 * emits only the trailing lambda inside it. Each branch first passes the low bits of the int
 * argument to the composer's N and calls Q instead when that returns false; all branches return
 * ng5.a.
 */
package unnamed;

public final class ContentSlotLambda implements ArgsFunction {

    public final ComposeLambda trailing;
    public final ComposeLambda content;
    public final byte kind;

    public ContentSlotLambda(ComposeLambda content, ComposeLambda trailing, byte kind) {
        this.kind = kind;
        this.content = content;
        this.trailing = trailing;
    }

    @Override
    public final Object invoke(Object composer, Object intArg) {
        byte kindByte = kind;
        ComposeLambda content = this.content;
        ComposeLambda trailing = this.trailing;
        ng5 unit = ng5.a;

        if (kindByte == 0) {
            ds1 composerC = (ds1) composer;
            int flags = ((Number) intArg).intValue();
            Integer zero = 0;

            if (composerC.N(flags & 1, (flags & 3) != 2)) {
                // X gets one fixed key when content is null and a different one when it is
                // present, and p(false) follows either way before trailing runs.
                if (content == null) {
                    composerC.X(-1102039173);
                } else {
                    composerC.X(795734342);
                    content.invoke(composerC, zero);
                }
                composerC.p(false);

                trailing.invoke(composerC, zero);
            } else {
                composerC.Q();
            }

            return unit;
        } else if (kindByte == 1) {
            ds1 composerC = (ds1) composer;
            int flags = ((Number) intArg).intValue();

            if (composerC.N(flags & 1, (flags & 3) != 2)) {
                ComposeLambda contentLambda = content;
                ComposeLambda trailLambda = trailing;
                byte emptyTopBar = (byte) 0;
                // The new instance has kind 0, so whenever it is invoked it takes the first branch
                // with the same content and trailing lambdas.
                ContentSlotLambda slotLambda = new ContentSlotLambda(contentLambda, trailLambda, emptyTopBar);
                int changedFlags = 438;

                hm3 paddingValues = BarLayout.padding;
                BarLayout.render(LambdaCache.remember(-459506658, slotLambda, composerC), composerC, changedFlags);
            } else {
                composerC.Q();
            }

            return unit;
        } else {
            ds1 composerCd = (ds1) composer;
            int flags = ((Number) intArg).intValue();

            if (composerCd.N(flags & 1, (flags & 3) != 2)) {
                float end = 0;
                // Content is never invoked in this branch; its presence only sets the third
                // padding argument, 12 when content is non-null and 0 otherwise.
                ModifierSpec specOut = ModifierUtils.paddingDefaults(DefaultSpecProvider.defaultSpec(), 0, 0, content != null ? 12 : end, 0, 10);

                LayoutPolicy overridesOut = ComposeStyles.overrideFor(DispatcherKeys.topStart, false);
                int compositionId = Long.hashCode(composerCd.T);

                LocalsMap parent = composerCd.l();
                ModifierSpec mergedOption = ModifierResolver.resolve(composerCd, specOut);

                ds1 compose = composerCd;

                compose.b0();
                // S chooses between creating a node from NodeFactories.nodeFactory and calling l0.
                if (compose.S) {
                    compose.k(NodeFactories.nodeFactory);
                } else {
                    compose.l0();
                }

                HealthDataFlows.apply(DispatcherKeys.setPolicy, compose, overridesOut);
                HealthDataFlows.apply(DispatcherKeys.setLocals, compose, parent);
                NodeSetter compositionKey = DispatcherKeys.setKeyHash;

                // The key hash is written when S is set or when K no longer equals the hash of T.
                if (compose.S || !ConditionUtils.areEqual(compose.K(), compositionId)) {
                    StringBuilderUtils.updateKeyHash(compositionId, compose, compositionId, compositionKey);
                }

                HealthDataFlows.apply(DispatcherKeys.setModifier, compose, mergedOption);
                ComposeLambda trailing2 = trailing;
                Integer zero = 0;

                trailing2.invoke(compose, zero);
                compose.p(true);
            } else {
                composerCd.Q();
            }

            return unit;
        }
    }
}
