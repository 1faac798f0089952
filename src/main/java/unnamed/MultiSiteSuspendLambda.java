/*
 * Packs twelve unrelated coroutine bodies into one suspend lambda class: switchId chooses the body
 * and receiver holds the object it works on. The coroutine runtime calls invoke, which uses create
 * to make a fresh instance carrying the same receiver and id, then runs invokeSuspend on it once
 * with Unit. Every body calls ResultUtils.throwOnFailure on the resume value before acting. The
 * bodies activate a connection manager, close a repository resource, restart a settings sync job,
 * build a screen-time report, fire callbacks and start a camera graph with its surfaces.
 */
package unnamed;

import android.os.Build;
import android.os.Trace;
import android.util.Log;

import com.calvatec.lifedashboard.ReceiveLogLine;
import com.calvatec.lifedashboard.WebhookLog;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.security.cert.X509Certificate;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

import javax.net.ssl.SNIHostName;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;

import kotlinx.serialization.KSerializer;

public final class MultiSiteSuspendLambda extends SuspendLambdaBase implements ArgsFunction {
   /**
    * Selects the body; create and invokeSuspend route any value outside 0 to 10 to the last
    * (default) body.
    */
   public final byte switchId;
   /**
    * The object the body works on; its type depends on switchId, such as a ConnectionManager for 0
    * or a String for 7.
    */
   public final Object receiver;

   /**
    * Both constructors store the same two fields and differ only in parameter order.
    */
   public MultiSiteSuspendLambda(Object receiver, Continuation completion, byte switchId) {
      super(2, completion);
      this.switchId = switchId;
      this.receiver = receiver;
   }


   public MultiSiteSuspendLambda(Continuation completion, Object receiver, byte switchId) {
      super(2, completion);
      this.switchId = switchId;
      this.receiver = receiver;
   }


   /**
    * The value argument is not kept: each new instance carries only this receiver, this id and the
    * given completion.
    */
   @Override
   public final Continuation create(Object value, Continuation completion) {
      Continuation lambda;
      switch(this.switchId) {
      case 0:
         lambda = new MultiSiteSuspendLambda((ConnectionManager)this.receiver, completion, (byte)0);
         break;
      case 1:
         lambda = new MultiSiteSuspendLambda(completion, (Repository)this.receiver, (byte)1);
         break;
      case 2:
         lambda = new MultiSiteSuspendLambda((SettingsStore)this.receiver, completion, (byte)2);
         break;
      case 3:
         lambda = new MultiSiteSuspendLambda((WebhookLog)this.receiver, completion, (byte)3);
         break;
      case 4:
         lambda = new MultiSiteSuspendLambda((ValueHolder)this.receiver, completion, (byte)4);
         break;
      case 5:
         lambda = new MultiSiteSuspendLambda((ResettableHolder)this.receiver, completion, (byte)5);
         break;
      case 6:
         lambda = new MultiSiteSuspendLambda((ScreenTimeLoader)this.receiver, completion, (byte)6);
         break;
      case 7:
         lambda = new MultiSiteSuspendLambda((String)this.receiver, completion, (byte)7);
         break;
      case 8:
         lambda = new MultiSiteSuspendLambda((SessionState)this.receiver, completion, (byte)8);
         break;
      case 9:
         lambda = new MultiSiteSuspendLambda((Callback)this.receiver, completion, (byte)9);
         break;
      case 10:
         lambda = new MultiSiteSuspendLambda(completion, (CameraUseCase)this.receiver, (byte)10);
         break;
      default:
         lambda = new MultiSiteSuspendLambda((ListenerRegistry)this.receiver, completion, (byte)11);
      }

      return lambda;
   }

   /**
    * Ids 3, 4, 6 and 7 return invokeSuspend's result because those bodies produce a value; all
    * others return Unit. Id 5 expects a Unit argument where the others expect a CoroutineScope.
    */
   @Override
   public final Object invoke(Object value, Object completion) {
      Object result;
      switch(this.switchId) {
      case 0:
         ((MultiSiteSuspendLambda)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
         result = Unit.INSTANCE;
         break;
      case 1:
         ((MultiSiteSuspendLambda)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
         result = Unit.INSTANCE;
         break;
      case 2:
         ((MultiSiteSuspendLambda)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
         result = Unit.INSTANCE;
         break;
      case 3:
         result = ((MultiSiteSuspendLambda)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
         break;
      case 4:
         result = ((MultiSiteSuspendLambda)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
         break;
      case 5:
         ((MultiSiteSuspendLambda)this.create((Unit)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
         result = Unit.INSTANCE;
         break;
      case 6:
         result = ((MultiSiteSuspendLambda)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
         break;
      case 7:
         result = ((MultiSiteSuspendLambda)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
         break;
      case 8:
         ((MultiSiteSuspendLambda)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
         result = Unit.INSTANCE;
         break;
      case 9:
         ((MultiSiteSuspendLambda)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
         result = Unit.INSTANCE;
         break;
      case 10:
         ((MultiSiteSuspendLambda)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
         result = Unit.INSTANCE;
         break;
      default:
         ((MultiSiteSuspendLambda)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
         result = Unit.INSTANCE;
      }

      return result;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         switch(this.switchId) {
         case 0:
            ResultUtils.throwOnFailure(result);
            ((ConnectionManager)this.receiver).setActive(true);
            return Unit.INSTANCE;
         case 1: {
            ResultUtils.throwOnFailure(result);
            // Closing is skipped when the repository holds no active resource.
            ClosableResource resource = ((Repository)this.receiver).activeResource;
            if (resource != null) {
               resource.close();
            }

            return Unit.INSTANCE;
         }
         case 2: {
            ResultUtils.throwOnFailure(result);
            SettingsStore store = (SettingsStore)this.receiver;
            JobHandle session = store.session;
            if (session != null) {
               // The previous sync job is cancelled before a new one is launched and stored, so a
               // store runs at most one job from this body at a time.
               session.cancel(null);
            }

            store.session = CoroutineBuilders.launch(CoroutineHelpers.scopeOf(store), null, null, new SettingsSyncBlock(store, null, (byte)27), 3);
            return Unit.INSTANCE;
         }
         case 3:
            ResultUtils.throwOnFailure(result);
            // Moved to LogDisplays (this merged class does not build yet; the log detail screen uses it).
            return LogDisplays.of((WebhookLog)this.receiver);
         case 4: {
            ResultUtils.throwOnFailure(result);
            ValueHolder holder = (ValueHolder)this.receiver;
            // The aggregate is cached on the holder and also returned as the lambda's result.
            return holder.result = Aggregator.aggregate(holder.source, holder.params);
         }
         case 5:
            ResultUtils.throwOnFailure(result);
            ((ResettableHolder)this.receiver).pending = null;
            return Unit.INSTANCE;
         // Every outcome is wrapped in a ResultBox. A missing permission, a failed read, an empty
         // filtered app list (as a CancelSignal failure) and any thrown Exception all become a
         // Failure, while success yields the encoded report.
         case 6: {
            ScreenTimeLoader loader = (ScreenTimeLoader)this.receiver;
            ScreenTimeReader check = loader.reader;
            ResultUtils.throwOnFailure(result);
            Object value;

            try {
               if (!check.hasPermission()) {
                  return new ResultBox(new Failure(new Exception("Usage stats permission not granted")));
               }

               Object usage = check.readUsage();
               if (usage instanceof Failure) {
                  // A failure without a throwable still gets a descriptive Exception, so callers
                  // always see a cause.
                  Throwable error = ResultBox.exceptionOf(usage);
                  if (error == null) {
                     error = new Exception("Failed to read screen time data");
                  }

                  return new ResultBox(new Failure(error));
               }

               AppFilter filter = loader.store.appFilter();
               ResultUtils.throwOnFailure(usage);
               // Apps pass through the user's filter before the empty check, so a device whose
               // apps are all filtered out also ends as a CancelSignal failure.
               List apps = filter.apply((List)usage);
               if (apps.isEmpty()) {
                  return new ResultBox(new Failure(new CancelSignal()));
               }

               JsonCodec codec = LazyFactory.json(new DispatchFunction((byte)5));
               // The device name sent with the report is the manufacturer and model joined by one
               // space; a manufacturer "M" and model "X1" give "M X1".
               String json = ScreenTimeFormatter.format(ScreenTimeLoader.Companion, apps, loader.reportDate(), Build.MANUFACTURER + " " + Build.MODEL, null, filter.settings, 40);
               // The formatted text is parsed to a JSON element and encoded again with the codec
               // from the line above, so the returned value is that codec's output, not the raw
               // string.
               value = codec.encode((KSerializer)kotlinx.serialization.json.b.Companion.serializer(), JsonCodec.DEFAULT.parseToElement(json));
            } catch (CancellationException e) {
               // Cancellation is rethrown so the coroutine stops instead of reporting a Failure.
               throw e;
            } catch (Exception e) {
               value = new Failure(e);
            }

            return new ResultBox(value);
         }
         case 7: {
            ResultUtils.throwOnFailure(result);
            // The certificate look-up moved to CertificateProbe.
            return CertificateProbe.fetch((String)this.receiver);
         }
         case 8: {
            ResultUtils.throwOnFailure(result);
            SessionState state = (SessionState)this.receiver;
            // Either the state or its callback may be absent; onResult runs only when both exist.
            if (state != null) {
               SessionCallback cb = state.callback;
               if (cb != null) {
                  cb.onResult(state);
               }
            }

            return Unit.INSTANCE;
         }
         case 9:
            ResultUtils.throwOnFailure(result);
            ((Callback)this.receiver).invoke();
            return Unit.INSTANCE;
         case 10:
            ResultUtils.throwOnFailure(result);
            // A use case closed before this body runs gets no graph at all; only a debug-level log
            // records it.
            if (((CameraUseCase)this.receiver).closed.isSet()) {
               if (AppUtils.isLoggable(3, "CXCP")) {
                  Log.d("CXCP", "UseCaseCamera is closed before starting the CameraGraph, skipping setup.");
               }
            } else {
               CameraGraph graph = ((CameraUseCase)this.receiver).graphProvider.graph();
               GraphConfigProvider provider = ((CameraUseCase)this.receiver).graphProvider;
               provider.graphRef.current = provider.graph();
               CameraStateHolder state = provider.stateHolder;
               CameraGraph graph2 = provider.graph();
               // Under the state lock, any state other than CLOSED is walked through CLOSING to
               // CLOSED. The new graph is then recorded with the holder still CLOSED.
               synchronized(state.lock) {
                  if (AppUtils.isLoggable(3, "CXCP")) {
                     Log.d("CXCP", "Camera graph updated from " + state.graph + " to " + graph2);
                  }

                  GraphStateEnum current = state.state;
                  GraphStateEnum closedState = GraphStateEnum.CLOSED;
                  if (current != closedState) {
                     state.transitionTo(GraphStateEnum.CLOSING, null);
                     state.transitionTo(closedState, null);
                  }

                  state.graph = graph2;
                  state.state = closedState;
               }

               // A graph that is already closed cannot be started; failWith reports it and the
               // body returns null instead of Unit.
               if (graph.closed.isSet()) {
                  UnreachableUtils.failWith("Cannot start ", graph, " after calling close()");
                  return null;
               }

               Trace.beginSection(graph + "#start");
               Log.i("CXCP", "Starting " + graph);
               GraphRuntime runtime = graph.runtime;
               runtime.getClass();
               Log.d("CXCP", runtime + " onGraphStarting");
               // The runtime state becomes STARTING, then each registered listener hears STARTING
               // in list order, before the controller is started under its own lock.
               runtime.state.update(GraphState.STARTING);

               for (NodeEntry entry : (List<NodeEntry>)runtime.listeners) {
                  entry.listener.onStateChanged(entry.key(), GraphState.STARTING);
               }

               GraphController controller = graph.controller;
               synchronized(controller.lock) {
                  controller.start();
               }

               Trace.endSection();
               Map streams = (Map)((CameraUseCase)this.receiver).graphProvider.streamMap.getValue();
               CameraUseCase useCase = (CameraUseCase)this.receiver;
               SessionConfigAdapter adapter = (SessionConfigAdapter)useCase.sessionConfig.getValue();
               SessionState sessionState;
               // A session state is read only from a configuration that passes validation;
               // otherwise no surface lookup happens.
               if (((ValidationResult)adapter.validation.getValue()).isValid()) {
                  sessionState = (SessionState)adapter.sessionState.getValue();
               } else {
                  sessionState = null;
               }

               if (sessionState != null) {
                  List repeating = Collections.unmodifiableList(sessionState.repeatingConfig.surfaces);
                  Iterable allSurfaces = sessionState.allSurfaces();
                  Iterator iterator = allSurfaces.iterator();
                  Object candidate;
                  // first surface that is not part of the repeating request
                  do {
                     if (!iterator.hasNext()) {
                        candidate = null;
                        break;
                     }

                     candidate = iterator.next();
                  } while (repeating.contains((DeferrableSurface)candidate));

                  DeferrableSurface surface = (DeferrableSurface)candidate;
                  if (surface != null) {
                     StreamConfig stream = (StreamConfig)CollectionUtils.first(useCase.graphProvider.streamsFor(CoreUtils.listOf(surface)));
                  }
               }

               if (AppUtils.isLoggable(3, "CXCP")) {
                  Log.d("CXCP", "Setting up Surfaces with UseCaseSurfaceManager");
               }

               // Surface setup runs only for a valid configuration; an invalid one only logs at
               // error level.
               if (((ValidationResult)((SessionConfigAdapter)((CameraUseCase)this.receiver).sessionConfig.getValue()).validation.getValue()).isValid()) {
                  UseCaseSurfaceManager manager = (UseCaseSurfaceManager)((CameraUseCase)this.receiver).surfaceManager.getValue();
                  SessionConfigAdapter config = (SessionConfigAdapter)((CameraUseCase)this.receiver).sessionConfig.getValue();
                  JobHandle job;
                  // Setup is allowed once per manager, never after a stop and never with an active
                  // session; each breach throws IllegalStateException while the lock is held.
                  synchronized(manager.lock) {
                     if (manager.setupJob != null) {
                        throw new IllegalStateException("Surfaces should only be set up once!");
                     }

                     if (manager.stopJob != null) {
                        throw new IllegalStateException("Surfaces being setup after stopped!");
                     }

                     if (manager.activeSession != null) {
                        throw new IllegalStateException("Check failed.");
                     }

                     List surfaces = (List)config.surfaces.getValue();
                     setup: {
                        try {
                           // Incrementing the surfaces' use counts fails if one is already closed.
                           // In that case an error block is launched, job becomes a completed
                           // FALSE, and setupJob stays null.
                           Util.incrementAll(surfaces);
                        } catch (SurfaceClosedException e) {
                           if (AppUtils.isLoggable(5, "CXCP")) {
                              Log.w("CXCP", "Failed to increment DeferrableSurfaces: Surfaces closed");
                           }

                           CoroutineBuilders.launch(manager.threads.scope, null, null, new SurfaceErrorBlock(config, e, null, (byte)26), 3);
                           job = CoroutineHelpers.completedWith(Boolean.FALSE);
                           break setup;
                        }

                        // Setup runs asynchronously in the manager's scope with the stream map and
                        // the graph. A handler built from the same surfaces is attached before the
                        // job is stored as setupJob.
                        DeferredJob deferred = CoroutineBuilders.async(manager.threads.scope, null, new SurfaceSetupBlock(config, manager, surfaces, streams, graph, null), 3);
                        job = deferred;
                        job.invokeOnCompletion(new SurfaceReleaseHandler(surfaces, (byte)1));
                        manager.setupJob = deferred;
                     }
                  }

                  // Attached outside the lock, to both the failed and the started job.
                  job.invokeOnCompletion(CompletionHandlers.SETUP_RESULT);
               } else if (AppUtils.isLoggable(6, "CXCP")) {
                  Log.e("CXCP", "Unable to create capture session due to conflicting configurations");
               }
            }

            return Unit.INSTANCE;
         default:
            ResultUtils.throwOnFailure(result);
            ((Action)((ListenerRegistry)this.receiver).listeners).invoke();
            return Unit.INSTANCE;
         }
      } catch (Throwable e) {
         // Whatever a body throws, cancellation included, propagates unchanged; sneakyThrow never
         // returns, so this throw only satisfies the compiler.
         throw sneakyThrow(e);
      }
   }

   // rethrows checked exceptions without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
