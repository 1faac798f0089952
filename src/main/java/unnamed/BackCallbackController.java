/*
 * Feeds incoming progress events into a channel that a coroutine, launched in the given scope,
 * consumes. onStart cancels any earlier run and, when the callback is enabled, opens a fresh
 * channel and job. dispatch pushes each event into the open channel, start closes the channel so
 * the consumer can finish, and reset cancels both and clears the state. The pending flag marks a
 * channel opened by onStart that start has not yet closed.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class BackCallbackController extends BackCallback {

    public final CoroutineScope scope;

    public EventChannel backChannel;

    public DeferredRef backJob;

    public ArgsFunction handler;

    public boolean pending;

    public BackCallbackController(CoroutineScope scope, BackHandler chain) {
        super(chain);
        this.scope = scope;
        this.handler = new ChoreographerFrameLambda(2, null, (byte) 1);
    }

    @Override
    public final void reset() {
        EventChannel ch = this.backChannel;
        if (ch != null) {
            ch.cancel(new CancellationException("onBack cancelled"), true);
        }
        CancellableTask job = this.backJob;
        if (job != null) {
            job.cancel(null);
        }
        // Clearing the references and the flag after cancelling means the next onStart or start
        // always builds a new channel and job.
        this.backChannel = null;
        this.backJob = null;
        this.pending = false;
    }

    @Override
    public final void start() {
        // A channel that exists without pending set is left over from an earlier run, so it is
        // cancelled before anything else happens.
        if (this.backChannel != null && !this.pending) {
            this.reset();
        }
        // With no channel open, on a first call or right after the reset above, start creates one
        // and launches its consumer so that the close below still gives the consumer a run.
        if (this.backChannel == null) {
            this.pending = false;
            this.backChannel = ChannelFactory.create(-2, BufferOverflow.SUSPEND, null, 4);
            BackCallbackLambda lambda = new BackCallbackLambda(this, null, (byte) 15);
            backJob = CoroutineUtil.launch(this.scope, null, null, lambda, 3);
        }
        EventChannel ch = this.backChannel;
        if (ch != null) {
            // The channel is closed rather than cancelled, so the consumer can take what was sent
            // and then complete.
            ch.close(null);
        }
        this.pending = false;
    }

    @Override
    public final void dispatch(FractionEvent event) {
        // Events that arrive while no channel is open are dropped.
        ValueMapper2 mapper2 = this.backChannel;
        if (mapper2 != null) {
            mapper2.mapValue(event);
        }
    }

    @Override
    public final void onStart() {
        // Any earlier channel and job are cancelled first, so only one consumer is live at a time.
        this.reset();
        if (super.isEnabled()) {
            this.pending = true;
            this.backChannel = ChannelFactory.create(-2, BufferOverflow.SUSPEND, null, 4);
            BackCallbackLambda lambda = new BackCallbackLambda(this, null, (byte) 15);
            this.backJob = CoroutineUtil.launch(this.scope, null, null, lambda, 3);
        }
    }

    @Override
    public final void setEnabled(boolean value) {
        // Disabling resets only when a job exists and is no longer active; a job that is still
        // running is left alone.
        if (!value && super.isEnabled()) {
            CancellableTask job = this.backJob;
            if (job != null && !job.isActive()) {
                this.reset();
            }
        }
        super.setEnabled(value);
    }
}
