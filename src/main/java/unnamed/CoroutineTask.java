package unnamed;

/**
 * A coroutine whose block is created up front and started when the coroutine starts.
 */
public final class CoroutineTask extends CoroutineBase {
	public final Continuation coroutine;

	public CoroutineTask(ParentContext parentContext, Function2 block) {
		super(parentContext, false);
		this.coroutine = LogFilters.create(this, this, block);
	}

	@Override
	public final void invokeSuspend() {
		try {
			Continuation continuation = coroutine;
			try {
				LifeDashboardUi.resumeCancellable(LogFilters.intercepted(continuation), Unit.INSTANCE);
			} catch (Throwable th) {
				if (th instanceof DispatchFailure) {
					th = ((DispatchFailure) th).wrapped;
				}
				Object result = ResultUtils.failure(th);
				resumeWith(result);
				throw th;
			}
		} catch (Throwable th2) {
			throw sneakyThrow(th2);
		}
	}

	// Rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
