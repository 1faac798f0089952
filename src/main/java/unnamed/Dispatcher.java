/*
 * Packs many small adapters into one class. The kind byte chosen at construction picks which
 * behaviour each interface method runs, and the untyped payload holds the object that behaviour
 * works on, so a caller must pair kind and payload type correctly. Payload is cast without checks,
 * so a mismatched pair fails with ClassCastException. Some methods ignore kind and always use one
 * payload type, among them apply, test, removeCallback and the Parcel writers. Larger paths
 * schedule lazy-list prefetch requests, write packed text units to a Parcel and shut a camera
 * worker down on the main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;

import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class Dispatcher
   implements ValueFunction,
   AsyncMapper,
   PairFunction,
   ObjectPredicate,
   Resolver,
   ResultMapper,
   Handler2,
   StreamTransformer,
   ResubscribeSource {
   // Selects which of the merged behaviours this instance performs.
   public final byte kind;
   /**
    * Object the selected behaviour acts on. Its expected type depends on kind and on the method
    * called, and some constructors leave it null.
    */
   public Object payload;

   public Dispatcher(Object payload, byte kind) {
      this.kind = kind;
      this.payload = payload;
   }

   /**
    * Leaves payload null; Camera2Holder.createHolder, for example, sets it afterwards.
    */
   public Dispatcher(byte kind, boolean empty) {
      this.kind = kind;
   }

   /**
    * Always uses kind 15, which reaches the default branch of transform and stamps each value with
    * the current time in this unit. The converter argument is not kept.
    */
   public Dispatcher(TimeUnit unit, TimeUnitConverter converter) {
      this.kind = 15;
      this.payload = unit;
   }

   @Override
   public final AsyncResult apply(Object input) {
      // Applies the payload Mapper synchronously and wraps its result in an already-completed
      // future.
      return CommonHelpers.immediateFuture(((Mapper) this.payload).apply(input));
   }

   @Override
   public final Object apply(Object first, Object second) {
      // Passes both values to the payload consumer, then returns the first value unchanged.
      TaskPair pair = (TaskPair) second;
      ((PairConsumer) this.payload).accept(first, pair);
      return first;
   }

   public Dispatcher(byte kind) {
      this.kind = kind;
      // Kind 10 keeps payload null and kind 26 creates and enters a ManagedValuesStore. Every
      // other kind holds the PDF417 Galois field constant from the barcode library.
      switch (kind) {
         case 10:
            this.payload = null;
            break;
         case 26:
            ManagedValuesStore store = new ManagedValuesStore();
            this.payload = store;
            // The store is entered only when it is not already composed. If entering is already
            // set, Diagnostics.fail is called before enter runs.
            if (!store.composed) {
               if (store.entering) {
                  Diagnostics.fail(
                     "ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two composit"
                        + "ions?"
                  );
               }
               store.enter();
               store.entering = true;
            }
            break;
         default:
            this.payload = com.google.zxing.pdf417.decoder.ec.ModulusGF.PDF417_GF;
      }
   }

   /**
    * Reads the source's layout info inside the current snapshot scope, builds a request for the
    * given index and hands it to the binding's scheduler. Without a scheduler, it schedules
    * nothing and returns the shared empty handle.
    */
   public static PrefetchHandle schedulePrefetch(Dispatcher dispatcher, int index) {
      PrefetchSource source = (PrefetchSource) dispatcher.payload;
      ScopeHandle scope = LazyFactory.currentScope();
      UnaryCallback observer;
      if (scope != null) {
         observer = scope.readObserver();
      } else {
         observer = null;
      }

      // enterScope and the restoreScope in finally bracket the read, so the previous scope and
      // read observer are restored even if getValue throws.
      ScopeHandle previous = LazyFactory.enterScope(scope);

      PrefetchState state;
      try {
         state = (PrefetchState) source.layoutInfo.getValue();
      } finally {
         LazyFactory.restoreScope(scope, previous, observer);
      }

      PrefetchBinding binding = source.binding;
      long constraints = state.packedConstraints;
      boolean highPriority = source.highPriority;
      DispatchFunction3 request = new DispatchFunction3(index, state);
      PrefetchScheduler scheduler = binding.scheduler;
      if (scheduler != null) {
         Tag tag = binding.tag;
         TaskSink sink = (TaskSink) scheduler.sink;
         // A PostedQueue sink gets the handle queued with a priority marker, 1 for high priority
         // and 0 otherwise. The queue posts itself to its handler only when not already posted, so
         // many requests share one post. Any other sink receives the handle through schedule.
         boolean posted = sink instanceof PostedQueue;
         ContextHolder handle = new ContextHolder(scheduler, index, tag, request);
         handle.constraints = new PackedConstraints(constraints);
         if (posted) {
            if (highPriority) {
               PostedQueue queue = (PostedQueue) sink;
               queue.pending.add(new ToggleState(1, handle));
               if (!queue.posted) {
                  queue.posted = true;
                  queue.handler.post(queue);
               }
            } else {
               PostedQueue queue = (PostedQueue) sink;
               queue.pending.add(new ToggleState(0, handle));
               if (!queue.posted) {
                  queue.posted = true;
                  queue.handler.post(queue);
               }
            }
         } else {
            sink.schedule(handle);
         }

         // Records the index as a trace counter once the handle has been queued.
         TraceUtils.counter(index, "compose:lazy:schedule_prefetch:index");
         return handle;
      }
      return DispatcherKeys.emptyPrefetch;
   }

   public final void writeByte(byte value) {
      ((Parcel) this.payload).writeByte(value);
   }

   @Override
   public final void accept(Object value) {
      // Kind 6 queues the value as a PendingEvent and kind 8 assigns it into the holder's
      // disposable slot. Kind 7, and any kind without its own case, ignores the value and runs the
      // payload Task.
      switch (this.kind) {
         case 6:
            PendingEvent event = (PendingEvent) value;
            ((ConcurrentLinkedQueue) this.payload).offer(event);
            break;
         case 7:
         default:
            ((Task) this.payload).run();
            break;
         case 8:
            DisposableRef disposable = (DisposableRef) value;
            DisposableSlots.assign((SubscriptionHolder) this.payload, disposable);
      }
   }

   @Override
   public final Object transform(Object value) {
      // Kinds 5 and 9 pass the value to a function as a one-element array, and kind 9 also rejects
      // a null result. Kind 12 splits a two-element array into the payload's apply: [a, b] calls
      // apply(a, b), while an array of length 3 throws. Kind 14 sorts the list in place with the
      // payload comparator and returns that same list. Every other kind, including 15, pairs the
      // value with the current time in the payload TimeUnit.
      switch (this.kind) {
         case 5:
            return ((Mapper2) this.payload).function.transform(new Object[]{value});
         case 9:
            Object combined = ((ValueFunction) ((Combiner) this.payload).combiner).transform(new Object[]{value});
            CheckUtils.requireNonNull(combined, "The combiner returned a null value");
            return combined;
         case 12:
            Object[] pair = (Object[]) value;
            if (pair.length == 2) {
               return ((PairFunction) this.payload).apply(pair[0], pair[1]);
            } else {
               StringBuilder message = new StringBuilder("Array of size 2 expected but got ");
               message.append(pair.length);
               throw new IllegalArgumentException(message.toString());
            }
         case 14:
            List list = (List) value;
            Collections.sort(list, (Comparator) this.payload);
            return list;
         default:
            TimeUnit unit;
            return new TimedValue(value, TimeUnitConverter.now(unit = (TimeUnit) this.payload), unit);
      }
   }

   public final void writeFloat(float value) {
      ((Parcel) this.payload).writeFloat(value);
   }

   /**
    * The code byte is 0 unless the unit type equals 4294967296 (code 1) or 8589934592 (code 2).
    * The float value follows whenever the type is non-zero, so an unspecified unit writes one
    * byte, while type 4294967296 writes byte 1 and then the float.
    */
   public final void writeTextUnit(long packed) {
      long type = ScalarTypes.unitType(packed);
      boolean unspecified = Durations.same(type, 0L);
      int code = 0;
      if (!unspecified) {
         if (Durations.same(type, 4294967296L)) {
            code = 1;
         } else if (Durations.same(type, 8589934592L)) {
            code = 2;
         }
      }

      this.writeByte((byte) code);
      if (!Durations.same(ScalarTypes.unitType(packed), 0L)) {
         this.writeFloat(ScalarTypes.unitValue(packed));
      }
   }

   public final void removeCallback(RegisteredCallback callback) {
      // Persistent callbacks are never removed. Others are removed while synchronizing on the
      // registry's callback collection.
      if (!callback.persistent) {
         CallbackRegistry registry = (CallbackRegistry) this.payload;
         synchronized (registry.callbacks) {
            registry.callbacks.remove(callback);
         }
      }
   }

   /**
    * Resumes the payload continuation with the error wrapped in a Failure.
    */
   public final void onFailure(NetworkCall call, IOException error) {
      ((Continuation2) this.payload).resumeWith(new Failure(error));
   }

   @Override
   public final Object setFutureResult(ErrorHandler completer) {
      byte kind = this.kind;
      // Kind 16 stores the completer in a DelegatingFuture and every other kind stores it in a
      // ListFuture. Each check fails when a completer is already present, so a second call on the
      // same future throws. The returned string labels the future, but the ListFuture label prints
      // this dispatcher.
      boolean unset = false;
      switch (kind) {
         case 16:
            DelegatingFuture chain = (DelegatingFuture) this.payload;
            if (chain.pendingCallback == null) {
               unset = true;
            }

            ErrorMessages.check("The result can only set once!", unset);
            chain.pendingCallback = completer;
            return "FutureChain[" + chain + "]";
         default:
            ListFuture listFuture = (ListFuture) this.payload;
            if (listFuture.result == null) {
               unset = true;
            }

            ErrorMessages.check("The result can only set once!", unset);
            listFuture.result = completer;
            return "ListFuture[" + this + "]";
      }
   }

   @Override
   public final void closeWith(Throwable error) {
      // Kind 18 reports the error, and kinds 20 and 21 close their payload and ignore the error.
      // Any other kind shuts the payload ScheduledWorker down. Any throwable raised along the way
      // is rethrown as is through rethrow.
      try {
         switch (this.kind) {
            case 18:
               ((ErrorHandler) this.payload).report(error);
               return;
            case 20:
               ((Closeable2) this.payload).close();
               return;
            case 21:
               ((Closeable3) this.payload).close();
               return;
            default:
               ScheduledWorker worker = (ScheduledWorker) this.payload;
               TaskRunnable task = new TaskRunnable(worker, (byte) 21);
               // The first shutdown task runs directly on the main thread. From any other thread
               // it is posted and awaited for up to 30000 ms, and a failed post, a timeout or an
               // interruption throws.
               if (Threads.isMainThread()) {
                  task.run();
               } else {
                  CountDownLatch latch = new CountDownLatch(1);
                  ErrorMessages.check(
                     "Unable to post to main thread", new Handler(Looper.getMainLooper()).post(new PostTask(task, latch, (byte) 13))
                  );

                  try {
                     if (!latch.await(30000L, TimeUnit.MILLISECONDS)) {
                        throw new IllegalStateException("Timeout to wait main thread execution");
                     }
                  } catch (InterruptedException interrupted) {
                     throw new IllegalStateError(interrupted, (byte) 2);
                  }
               }

               CameraXInstance cameraX = (CameraXInstance) worker.cameraX;
               AsyncResult shutdown;
               if (cameraX != null) {
                  InitCallbacks initCallbacks = cameraX.initCallbacks;
                  CollectionUtils.forEachItem(initCallbacks.callbacks, new ShutdownTask(worker, (byte) 14));
                  CameraXInstance current = (CameraXInstance) worker.cameraX;
                  synchronized (current.lock) {
                     // Messages posted with the retry_token object are removed before the state
                     // changes.
                     current.handler.removeCallbacksAndMessages("retry_token");
                     // State ordinal 0 moves straight to 5 with an immediate null future, and
                     // ordinal 1 throws. Ordinals 2 and 3 move to 5, release the resources and
                     // start a new shutdown future. Any other ordinal reuses the stored
                     // shutdownFuture.
                     int state = StringBuilderUtils.ordinal(current.state);
                     if (state != 0) {
                        if (state == 1) {
                           throw new IllegalStateException("CameraX could not be shutdown when it is initializing.");
                        }
                        if (state == 2 || state == 3) {
                           current.state = 5;
                           CameraXInstance.release(current.resources);
                           current.shutdownFuture = MiscHelpers.getFuture(new TaggedAction(current, (byte) 3));
                        }
                        shutdown = current.shutdownFuture;
                     } else {
                        current.state = 5;
                        shutdown = Futures2.IMMEDIATE_NULL;
                     }
                  }
               } else {
                  shutdown = Futures2.IMMEDIATE_NULL;
               }

               // Under the worker's lock, drops the init future, stores the shutdown future and
               // clears the registry and keys. configure(null, null) then runs outside the lock.
               synchronized (worker.lock) {
                  worker.initFuture = null;
                  worker.shutdownFuture = shutdown;
                  ((HashMap) worker.registry).clear();
                  ((HashSet) worker.keys).clear();
               }

               worker.configure(null, null);
               return;
         }
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   @Override
   public final void onComplete() {
      // Kind 28 forwards to the ObservableHolder's downstream and every other kind to the
      // SubscriberHolder's downstream. onError and onSubscribe split the same way.
      switch (this.kind) {
         case 28:
            ((ObservableHolder) this.payload).downstream.onComplete();
            break;
         default:
            ((ResubscribeSource) ((SubscriberHolder) this.payload).downstream).onComplete();
      }
   }

   @Override
   public final void onError(Throwable error) {
      switch (this.kind) {
         case 28:
            ((ObservableHolder) this.payload).downstream.onError(error);
            break;
         default:
            ((ResubscribeSource) ((SubscriberHolder) this.payload).downstream).onError(error);
      }
   }

   @Override
   public final void onSubscribe(DisposableRef disposable) {
      switch (this.kind) {
         case 28:
            DisposableSlots.assignOnce((ObservableHolder) this.payload, disposable);
            break;
         default:
            DisposableSlots.assignOnce((SubscriberHolder) this.payload, disposable);
      }
   }

   @Override
   public final void onSuccess(Object value) {
      // Kind 18 completes the payload and reports any throwable from complete to the same handler.
      // Kinds 20, 21 and 25 ignore the value, kind 28 forwards it to the observable downstream,
      // and kind 19 and all others forward it to the subscriber downstream.
      switch (this.kind) {
         case 18:
            ErrorHandler completer = (ErrorHandler) this.payload;

            try {
               completer.complete(value);
            } catch (Throwable error) {
               completer.report(error);
            }
            break;
         case 19:
         default:
            ((ResubscribeSource) ((SubscriberHolder) this.payload).downstream).onSuccess(value);
            break;
         case 20:
         case 21:
         case 25:
            Void ignored = (Void) value;
            break;
         case 28:
            ((ObservableHolder) this.payload).downstream.onSuccess(value);
      }
   }

   @Override
   public final boolean test(Object value) {
      // Accepts values only while the payload source is not disposed; the value itself is never
      // inspected.
      return !((StreamSource) this.payload).disposed;
   }

   // Rethrows checked exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so the original throwable is thrown as is. The
      // return type only lets callers write throw rethrow(...).
      throw (T) thrown;
   }
}
