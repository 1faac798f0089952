/*
 * Frame callback over an AnimatedProgress that receives a timestamp. Mode 0 only records the
 * timestamp as the baseline. Any other mode turns the time since the previous call into whole
 * steps of the progress duration and advances every listed step and the pending step by that
 * count. It then removes finished steps from the list and publishes the pending step's fraction.
 */
package unnamed;

public final class TimeUpdater implements ValueFunction {
    public final byte mode;
    public final AnimatedProgress progress;

    public TimeUpdater(AnimatedProgress progress, byte mode) {
        this.mode = mode;
        this.progress = progress;
    }

    @Override
    public final Object invoke(Object object) {
        byte mode = this.mode;
        Unit unit = Unit.INSTANCE;
        AnimatedProgress animatedProgress = this.progress;
        // The argument must be a Long; anything else fails the cast.
        long now = (Long) object;
        switch (mode) {
            case 0:
                animatedProgress.lastTime = now;
                return unit;
            default:
                long elapsed = now - animatedProgress.lastTime;
                animatedProgress.lastTime = now;
                // Elapsed time over duration, rounded. Example: 33 elapsed with duration 16 gives
                // 2.0625, so 2 steps; less than half a duration gives 0.
                long steps = CoroutineHelper.roundToLong((double) elapsed / animatedProgress.duration);
                ItemList itemList = animatedProgress.items;
                if (itemList.isNotEmpty()) {
                    Object[] elements = itemList.elements;
                    int count = itemList.size;
                    int removed = 0;
                    for (int i = 0; i < count; i++) {
                        AnimationStep animationStep = (AnimationStep) elements[i];
                        AnimatedProgress.advance(animationStep, steps);
                        // Every step advanced here is marked finished, so the compaction below
                        // removes it.
                        animationStep.finished = true;
                    }
                    Animation animation = animatedProgress.animation;
                    if (animation != null) {
                        animation.update();
                    }
                    int size = itemList.size;
                    Object[] currentElements = itemList.elements;
                    IndexRange indices = HealthSourceProvider.indicesOf(0, size);
                    int index = indices.first;
                    int last = indices.last;
                    if (index <= last) {
                        // compact the list, counting finished steps as they are passed
                        while (true) {
                            // Each element is copied down by the number removed so far before its
                            // own finished flag is checked, so a finished element is overwritten
                            // by the next kept one. Example: [A finished, B, C finished, D]
                            // becomes [B, D] with removed 2.
                            currentElements[index - removed] = currentElements[index];
                            if (((AnimationStep) currentElements[index]).finished) {
                                removed++;
                            }
                            if (index == last) {
                                break;
                            }
                            index++;
                        }
                    }
                    // The slots from size - removed up to size are exactly those the compaction
                    // vacated.
                    ArrayUtils.fillRange(size - removed, size, null, currentElements);
                    itemList.size -= removed;
                }
                AnimationStep pending = animatedProgress.pending;
                if (pending != null) {
                    pending.direction = animatedProgress.direction;
                    AnimatedProgress.advance(pending, steps);
                    animatedProgress.setProgress(pending.fraction);
                    // The pending step is dropped only once its fraction reaches exactly 1;
                    // dispatch runs on every update either way.
                    if (pending.fraction == 1.0f) {
                        animatedProgress.pending = null;
                    }
                    animatedProgress.dispatch();
                }
                return unit;
        }
    }
}
