/*
 * Creates one value per thread on first get, chosen by $arity. Tag 0 gives a frame-clock UI
 * dispatcher context for the thread's Looper. Tag 1 gives a strict US-locale GMT date formatter,
 * and tag 2 gives a Random. Any other tag gives a scheduler for the main or current Looper, or
 * null when the thread has none.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Random;

public final class ThreadLocalFactory extends ThreadLocal {
	public final byte $arity;

	public ThreadLocalFactory(byte b) {
		super();
		this.$arity = b;
	}

	@Override
	public Object initialValue() {
		Object value = null;
		if ($arity != 0) {
			if ($arity != 1) {
				if ($arity != 2) {
					if (Looper.myLooper() == Looper.getMainLooper()) {
						value = FlowBuilder.mainThreadScheduler();
					} else if (Looper.myLooper() != null) {
						Looper looper = Looper.myLooper();
						Handler looperHandler = new Handler(looper);
						value = new HandlerScheduler(looperHandler);
					}
					return value;
				}
				return new Random();
			}
			// The fixed US locale keeps day and month names in English whatever the device locale.
			SimpleDateFormat sdf = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
			// Non-lenient parsing rejects out-of-range fields, such as day 32, instead of rolling
			// them over.
			sdf.setLenient(false);
			sdf.setTimeZone(TimeZones.GMT);
			return sdf;
		}
		Object mainDispatcher = UiDispatcher.mainDispatcher;
		Choreographer choreographer = Choreographer.getInstance();
		Looper myLooper = Looper.myLooper();
		// A thread with no Looper reaches Logger2.fail, and value stays null if that call returns.
		if (myLooper != null) {
			Handler handler = Handlers.createAsync(myLooper);
			UiDispatcher frameCallback = new UiDispatcher(choreographer, handler);
			value = LifeDashboardUi.plusContext(frameCallback, frameCallback.frameClock);
		} else {
			Logger2.fail("no Looper on this thread");
		}
		return value;
	}
}
