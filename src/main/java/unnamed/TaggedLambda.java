/*
 * A single function object stands in for many small callbacks. The constructor stores two captured
 * values and a byte tag, and invoke switches on that tag to cast both values and its one argument
 * to the types the chosen case needs. Most cases do one side effect and return Unit.INSTANCE: they
 * register or remove a listener, draw over content, or complete a deferred result. A few return a
 * subscription, holder or result object instead. Tag 18 resolves a typeface, first from weighted
 * list candidates backed by a locked cache, then from platform sans-serif families, and tags with
 * no case of their own reach the default collector case.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Build;
import android.view.accessibility.AccessibilityManager;

import androidx.work.impl.model.Dependency;
import androidx.work.impl.model.DependencyDao_Impl;

import com.calvatec.lifedashboard.MqttSession;
import com.calvatec.lifedashboard.ui.ld.LDEntry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

/**
 * Instances never change after construction. What first and second mean depends only on tag, so a
 * mismatched pairing shows up as a ClassCastException inside invoke.
 */
public final class TaggedLambda implements ValueFunction {
	/**
	 * Selects the case in invoke. Values 0 through 28 have their own cases except 23, and every
	 * other value reaches the default case.
	 */
	public final byte tag;
	/**
	 * Cast in invoke to the object each case acts on, such as the observer, host, registry or
	 * collector.
	 */
	public final Object first;
	/**
	 * Cast to the second captured value, usually what the receiver is given, paired with or
	 * compared against.
	 */
	public final Object second;

	/**
	 * The tag comes last, so callers pass the two captured values first.
	 */
	public TaggedLambda(Object first, Object second, byte tag) {
		this.tag = tag;
		this.first = first;
		this.second = second;
	}

	@Override
	public final Object invoke(Object arg) {
		// Fields are copied to locals once, and every case reads only these locals.
		byte kind = tag;
		Object captured = second;
		Object receiver = first;
		switch (kind) {
			case 0: {
				String propName = (String) receiver;
				Callback entry = (Callback) captured;
				ScopeBuilder scopeBuilder = (ScopeBuilder) arg;
				// getClass() throws on a null builder before any property is added.
				scopeBuilder.getClass();
				CallbackAdapter callbackExecutor = new CallbackAdapter(entry, (byte) 0);
				Descriptor[] descriptors = Descriptors.properties;
				// The property carries the name from first and the callback from second, wrapped
				// in an adapter tagged 0.
				scopeBuilder.add(PropertyKeys.ACTION, new PropertyAction(propName, callbackExecutor));
				return Unit.INSTANCE;
			}
			case 1: {
				ValueMapper3 mapOperator = (ValueMapper3) receiver;
				CollectionParams observers = (CollectionParams) captured;
				Throwable error = (Throwable) arg;
				// The throwable is not read, so the params are emitted after a normal or a failed
				// completion alike.
				mapOperator.emit(observers);
				return Unit.INSTANCE;
			}
			case 2: {
				AccessibilityObserver accessibilityObserver = (AccessibilityObserver) receiver;
				AccessibilityManager accessibilityManager = (AccessibilityManager) captured;
				// Only ON_RESUME does anything; every other lifecycle event returns Unit without
				// touching listeners or state.
				if (((LifecycleEvent) arg) == LifecycleEvent.ON_RESUME) {
					accessibilityObserver.getClass();
					// The current value is read and stored before the listener is added, so the
					// observer starts from the manager's present state.
					boolean isEnabled = accessibilityManager.isEnabled();
					accessibilityObserver.enabledState.setValue(isEnabled);
					accessibilityManager.addAccessibilityStateChangeListener(accessibilityObserver);
					// Touch exploration is tracked only when the observer holds a touch observer.
					TouchExplorationObserver touchExplorationObserver = accessibilityObserver.touchState;
					if (touchExplorationObserver != null) {
						boolean isTouchExplorationEnabled = accessibilityManager.isTouchExplorationEnabled();
						touchExplorationObserver.enabledState.setValue(isTouchExplorationEnabled);
						accessibilityManager.addTouchExplorationStateChangeListener(touchExplorationObserver);
					}
					// The services listener is used only on API 33 and above, and only when
					// listenerState is set.
					if (Build.VERSION.SDK_INT >= 33) {
						AccessibilityState accessibilityState = accessibilityObserver.listenerState;
						if (accessibilityState != null) {
							boolean primaryEnabled = AccessibilityObserver.isPrimaryServiceEnabled(accessibilityManager);
							accessibilityState.primaryEnabled.setValue(primaryEnabled);
							boolean secondaryEnabled = AccessibilityObserver.isSecondaryServiceEnabled(accessibilityManager);
							accessibilityState.secondaryEnabled.setValue(secondaryEnabled);
							AccessibilityServicesCompat.addServicesStateListener(accessibilityManager, ListenerAdapters.toServicesListener(accessibilityState));
						}
					}
				}
				return Unit.INSTANCE;
			}
			case 3: {
				ScopeHolder scopeHolder = (ScopeHolder) receiver;
				Provider provider = (Provider) captured;
				ScopeContext effectScope = (ScopeContext) arg;
				// The scope argument is not read; the result pairs the holder with the provider
				// wrapped under tag 4.
				return new ScopedResult(scopeHolder, new ProviderWrapper(provider, (byte) 4));
			}
			case 4: {
				PositionHost positionHost = (PositionHost) receiver;
				PositionProvider positionProvider = (PositionProvider) captured;
				StateHolder invalidator = (StateHolder) arg;
				// The provider is set before refresh, and the result is a new ByteHolder tagged 0.
				positionHost.setPositionProvider(positionProvider);
				positionHost.refresh();
				return new ByteHolder((byte) 0);
			}
			case 5: {
				Sink flowOperator = (Sink) receiver;
				Describable propertySource = (Describable) captured;
				// The argument describes the captured source, and that description is submitted to
				// the sink.
				flowOperator.submit(((Describable) arg).describe(propertySource));
				return Unit.INSTANCE;
			}
			case 6: {
				Session session = (Session) receiver;
				Holder holder = (Holder) captured;
				Tag it = (Tag) arg;
				Unit unit = Unit.INSTANCE;
				// The render node entry is unlinked and cleared, then the pending capture is
				// completed with Unit and cleared. Both fields end null, so a repeat call finds
				// nothing to act on.
				RenderNodeEntry renderNodeEntry = session.entry;
				if (renderNodeEntry != null) {
					renderNodeEntry.unlink();
				}
				session.entry = null;
				CaptureSessionImpl captureSessionImpl = holder.capture;
				if (captureSessionImpl != null) {
					captureSessionImpl.complete(unit);
				}
				holder.capture = null;
				return unit;
			}
			case 7: {
				Registry binder = (Registry) receiver;
				Listener binder2 = (Listener) captured;
				StateHolder binding = (StateHolder) arg;
				// Registers the listener, then returns a subscription tagged 0 over the registry
				// and that listener.
				binder.register(binder2);
				return new Subscription(binder, binder2, (byte) 0);
			}
			case 8: {
				PlaceableBox scopable = (PlaceableBox) receiver;
				Layout oneOf = (Layout) captured;
				// Places the box in the result builder at the layout's measureOffset.
				ResultBuilder.place((ResultBuilder) arg, scopable, oneOf.measureOffset);
				return Unit.INSTANCE;
			}
			case 9: {
				PathHolder pathHolder = (PathHolder) receiver;
				StrokeStyle stroke = (StrokeStyle) captured;
				ContentDrawer drawScope = (ContentDrawer) arg;
				// Content is drawn first, so the stroked path is painted over it.
				drawScope.drawContent();
				DrawSurface.drawPath(drawScope, pathHolder, stroke, 0.0f, null, 60);
				return Unit.INSTANCE;
			}
			case 10: {
				PathWrapper pathWrapper = (PathWrapper) receiver;
				StrokeStyle stroke2 = (StrokeStyle) captured;
				ContentDrawer drawScope = (ContentDrawer) arg;
				drawScope.drawContent();
				// Same as tag 9, except the path is read from the wrapper.
				DrawSurface.drawPath(drawScope, pathWrapper.path, stroke2, 0.0f, null, 60);
				return Unit.INSTANCE;
			}
			case 11: {
				Tracker disposable = (Tracker) receiver;
				Subscriber subscriber = (Subscriber) captured;
				Throwable error = (Throwable) arg;
				// Removes the subscriber whatever the throwable, so cleanup happens on normal and
				// on failed completion.
				disposable.listeners.remove(subscriber);
				return Unit.INSTANCE;
			}
			case 12: {
				VisibilityState visibilityState = (VisibilityState) receiver;
				BrushSource brushSource = (BrushSource) captured;
				ContentDrawer drawScope = (ContentDrawer) arg;
				drawScope.drawContent();
				// The rectangle goes over the content when either visibility flag is true; with
				// both false, only the content is drawn.
				if (((Boolean) visibilityState.visibleA.getValue()).booleanValue() || ((Boolean) visibilityState.visibleB.getValue()).booleanValue()) {
					DrawSurface.drawRect(drawScope, brushSource, 0L, 0L, 0.0f, null, 126);
				}
				return Unit.INSTANCE;
			}
			case 13: {
				CaptureSession mediaProjection = (CaptureSession) receiver;
				WorkAction workAction = (WorkAction) captured;
				Throwable error = (Throwable) arg;
				CaptureSession captureSession = mediaProjection;
				captureSession.getClass();
				WorkAction deferred = workAction;
				deferred.getClass();
				// The outcome is passed to the deferred. A CancellationException cancels it, any
				// other throwable completes it exceptionally, and null completes it with the
				// capture session's result.
				if (error != null) {
					if (error instanceof CancellationException) {
						deferred.cancel((CancellationException) error);
					} else {
						deferred.completeExceptionally(error);
					}
				} else {
					deferred.complete(captureSession.result());
				}
				return Unit.INSTANCE;
			}
			case 14: {
				ErrorHandler participant = (ErrorHandler) receiver;
				WorkAction screenSharer = (WorkAction) captured;
				Throwable error = (Throwable) arg;
				// Same three-way split as tag 13, but routed to the handler's onCancel, onError or
				// onSuccess, with the success value read through getCompleted.
				if (error != null) {
					if (error instanceof CancellationException) {
						participant.onCancel();
					} else {
						participant.onError(error);
					}
				} else {
					Object completed = screenSharer.getCompleted();
					participant.onSuccess(completed);
				}
				return Unit.INSTANCE;
			}
			case 15:
				// Delegates to the DAO's static helper, passing the dependency and the statement
				// compiler.
				return DependencyDao_Impl.c((DependencyDao_Impl) receiver, (Dependency) captured, (StatementCompiler) arg);
			case 16: {
				Owner component = (Owner) receiver;
				Item element = (Item) captured;
				Throwable error = (Throwable) arg;
				// Removes the item from the owner whatever the throwable.
				component.items.remove(element);
				return Unit.INSTANCE;
			}
			case 17: {
				ValueMapper3 filterOperator = (ValueMapper3) receiver;
				Event expectedValueOperator = (Event) captured;
				Throwable error = (Throwable) arg;
				// Same as tag 1: the event is emitted regardless of the throwable.
				filterOperator.emit(expectedValueOperator);
				return Unit.INSTANCE;
			}
			case 18: {
				// Pick the font of a list family whose weight is closest to the request; other families use the platform fonts.
				Resolver adapter = (Resolver) receiver;
				Request variable = (Request) captured;
				ValueFunction context = (ValueFunction) arg;
				Scope scope = adapter.scope;
				Loader loader = adapter.loader;
				Fallback storeOwner = adapter.fallback;
				FontSource query = variable.source;
				Object result;
				// Families other than ListSource leave result null, which sends control to the
				// platform lookup below.
				if (!(query instanceof ListSource)) {
					result = null;
				} else {
					List candidates = ((ListSource) query).candidates;
					FontWeightValue fontWeight = variable.target;
					int italic = variable.italic;
					// The first pass keeps candidates whose weight equals the request, and only
					// when italic is 0.
					ArrayList matches = new ArrayList(candidates.size());
					int size = candidates.size();
					for (int i = 0; i < size; i++) {
						Object candidate = candidates.get(i);
						if (ConditionUtils.areEqual(((Candidate) candidate).fontWeight, fontWeight) && italic == 0) {
							matches.add(candidate);
						}
					}
					// With no exact match, a weight is chosen by where the request sits against
					// NORMAL and BOLD. The same-style filter keeps every candidate when italic is
					// 0 and is otherwise not applied, because it comes out empty.
					if (matches.isEmpty()) {
						ArrayList sameStyle = new ArrayList(candidates.size());
						int size2 = candidates.size();
						for (int i = 0; i < size2; i++) {
							Object candidate = candidates.get(i);
							((Candidate) candidate).getClass();
							if (italic == 0) {
								sameStyle.add(candidate);
							}
						}
						if (!sameStyle.isEmpty()) {
							candidates = sameStyle;
						}
						int compareTo = fontWeight.compareTo(FontWeightValue.NORMAL);
						int requested = fontWeight.weight;
						if (compareTo < 0) {
							// Lighter request: prefer the closest lighter weight.
							int count = candidates.size();
							FontWeightValue lighter = null;
							FontWeightValue heavier = null;
							// Tracks the heaviest weight below the request and the lightest one at
							// or above it; an equal weight sets both and ends the scan. Example:
							// request 300 with weights 200, 400 and 500 gives lighter 200 and
							// heavier 400, and 200 is kept.
							for (int i = 0; i < count; i++) {
								FontWeightValue candidateWeight = ((Candidate) candidates.get(i)).fontWeight;
								int value = candidateWeight.weight;
								if (ConditionUtils.compare(value, requested) < 0) {
									if (lighter == null || ConditionUtils.compare(value, lighter.weight) > 0) {
										lighter = candidateWeight;
									}
								} else {
									if (ConditionUtils.compare(value, requested) <= 0) {
										lighter = candidateWeight;
										heavier = lighter;
										break;
									}
									if (heavier == null || ConditionUtils.compare(value, heavier.weight) < 0) {
										heavier = candidateWeight;
									}
								}
							}
							// The lightest heavier weight is used only when nothing lighter
							// exists.
							if (lighter == null) {
								lighter = heavier;
							}
							matches = new ArrayList(candidates.size());
							int filterCount = candidates.size();
							for (int i = 0; i < filterCount; i++) {
								Object candidate = candidates.get(i);
								if (ConditionUtils.areEqual(((Candidate) candidate).fontWeight, lighter)) {
									matches.add(candidate);
								}
							}
						} else {
							FontWeightValue weight = FontWeightValue.BOLD;
							if (fontWeight.compareTo(weight) > 0) {
								// Heavier request: prefer the closest heavier weight.
								int count = candidates.size();
								FontWeightValue lighter = null;
								FontWeightValue heavier = null;
								for (int i = 0; i < count; i++) {
									FontWeightValue candidateWeight = ((Candidate) candidates.get(i)).fontWeight;
									int value = candidateWeight.weight;
									if (ConditionUtils.compare(value, requested) < 0) {
										if (lighter == null || ConditionUtils.compare(value, lighter.weight) > 0) {
											lighter = candidateWeight;
										}
									} else {
										if (ConditionUtils.compare(value, requested) <= 0) {
											lighter = candidateWeight;
											heavier = lighter;
											break;
										}
										if (heavier == null || ConditionUtils.compare(value, heavier.weight) < 0) {
											heavier = candidateWeight;
										}
									}
								}
								// Example: request 800 with weights 700 and 900 gives lighter 700
								// and heavier 900, and 900 wins; 700 is used only when no heavier
								// weight exists.
								if (heavier != null) {
									lighter = heavier;
								}
								matches = new ArrayList(candidates.size());
								int filterCount = candidates.size();
								for (int i = 0; i < filterCount; i++) {
									Object candidate = candidates.get(i);
									if (ConditionUtils.areEqual(((Candidate) candidate).fontWeight, lighter)) {
										matches.add(candidate);
									}
								}
							} else {
								// Middle request: look up to the upper bound first, then above it.
								int count = candidates.size();
								FontWeightValue lighter = null;
								FontWeightValue heavier = null;
								for (int i = 0; i < count; i++) {
									FontWeightValue candidateWeight = ((Candidate) candidates.get(i)).fontWeight;
									// Only weights at or below BOLD are scanned here; heavier
									// candidates wait for the second search.
									if (ConditionUtils.compare(candidateWeight.weight, weight.weight) <= 0) {
										int value = candidateWeight.weight;
										if (ConditionUtils.compare(value, requested) < 0) {
											if (lighter == null || ConditionUtils.compare(value, lighter.weight) > 0) {
												lighter = candidateWeight;
											}
										} else {
											if (ConditionUtils.compare(value, requested) <= 0) {
												lighter = candidateWeight;
												heavier = lighter;
												break;
											}
											if (heavier == null || ConditionUtils.compare(value, heavier.weight) < 0) {
												heavier = candidateWeight;
											}
										}
									}
								}
								// Prefers the lightest weight at or above the request, otherwise
								// the heaviest below it. Example: request 500 with 400 and 600,
								// both within BOLD, picks 600.
								if (heavier != null) {
									lighter = heavier;
								}
								matches = new ArrayList(candidates.size());
								int filterCount = candidates.size();
								for (int i = 0; i < filterCount; i++) {
									Object candidate = candidates.get(i);
									if (ConditionUtils.areEqual(((Candidate) candidate).fontWeight, lighter)) {
										matches.add(candidate);
									}
								}
								// Runs only if nothing at or below BOLD matched, and repeats the
								// same choice over weights at or above BOLD.
								if (matches.isEmpty()) {
									FontWeightValue lowerBound = FontWeightValue.BOLD;
									int aboveCount = candidates.size();
									FontWeightValue lighterAbove = null;
									FontWeightValue heavierAbove = null;
									for (int i = 0; i < aboveCount; i++) {
										FontWeightValue candidateWeight = ((Candidate) candidates.get(i)).fontWeight;
										if (lowerBound == null || ConditionUtils.compare(candidateWeight.weight, lowerBound.weight) >= 0) {
											int value = candidateWeight.weight;
											if (ConditionUtils.compare(value, requested) < 0) {
												if (lighterAbove == null || ConditionUtils.compare(value, lighterAbove.weight) > 0) {
													lighterAbove = candidateWeight;
												}
											} else {
												if (ConditionUtils.compare(value, requested) <= 0) {
													lighterAbove = candidateWeight;
													heavierAbove = lighterAbove;
													break;
												}
												if (heavierAbove == null || ConditionUtils.compare(value, heavierAbove.weight) < 0) {
													heavierAbove = candidateWeight;
												}
											}
										}
									}
									if (heavierAbove != null) {
										lighterAbove = heavierAbove;
									}
									matches = new ArrayList(candidates.size());
									int aboveFilterCount = candidates.size();
									for (int i = 0; i < aboveFilterCount; i++) {
										Object candidate = candidates.get(i);
										if (ConditionUtils.areEqual(((Candidate) candidate).fontWeight, lighterAbove)) {
											matches.add(candidate);
										}
									}
								}
							}
						}
					}
					CanvasTransform fontMatcher = scope.matcher;
					ValuePair pair;
					// Only the first match is used, and matches keep the candidates' list order.
					if (matches.size() > 0) {
						Candidate candidate = (Candidate) matches.get(0);
						candidate.getClass();
						LockObject lock = (LockObject) fontMatcher.lock;
						Object loaded;
						lookup: {
							// The cache is checked first and then the index, both under the
							// matcher's lock. Any slot found ends the lookup, even one holding
							// null.
							synchronized (lock) {
								FontKey key = new FontKey(candidate);
								Slot slot = (Slot) ((LruStore) fontMatcher.cache).get(key);
								if (slot == null) {
									slot = (Slot) ((KeyIndex) fontMatcher.index).get(key);
								}
								if (slot != null) {
									loaded = slot.value;
									break lookup;
								}
							}
							// Loading runs outside the lock; if the loader throws, the fallback
							// font for the request is used instead.
							try {
								loaded = loader.load(candidate);
							} catch (Exception e) {
								loaded = storeOwner.invoke(variable);
							}
							fontMatcher.getClass();
							FontKey key2 = new FontKey(candidate);
							// A null result is stored in the index and a non-null one in the
							// cache, so a later lookup of an equal key finds a slot without
							// loading again.
							synchronized ((LockObject) fontMatcher.lock) {
								if (loaded == null) {
									fontMatcher.getClass();
									((KeyIndex) fontMatcher.index).put(key2, new Slot(null));
								} else {
									((LruStore) fontMatcher.cache).put(key2, new Slot(loaded));
								}
							}
						}
						// A null font, cached or freshly loaded, is replaced by the fallback
						// before synthesis with the request's target weight and italic value.
						Object font = loaded == null ? storeOwner.invoke(variable) : loaded;
						Object resolved = WidgetRefresh.synthesize(variable.loaderScope, font, candidate, variable.target, variable.italic);
						pair = new ValuePair(null, resolved);
					} else {
						Object fallbackFont = storeOwner.invoke(variable);
						pair = new ValuePair(null, fallbackFont);
					}
					List pending = (List) pair.first;
					Object value = pair.second;
					// A null pending list gives a FixedResult. A non-null one would start an async
					// loader, launched undispatched in the scope, and return a PendingResult
					// wrapping it.
					if (pending == null) {
						result = new FixedResult(value, true);
					} else {
						AsyncFontLoader asyncLoader = new AsyncFontLoader(pending, value, variable, scope.matcher, context, loader);
						Coroutines.launch(scope.launchScope, null, StartMode.UNDISPATCHED, new SuspendBlock(asyncLoader, null, (byte) 9), 1);
						result = new PendingResult(asyncLoader);
					}
				}
				// Reached only for families that are not a ListSource, since both list outcomes
				// above set a result.
				if (result == null) {
					PlatformTypefaces platform = (PlatformTypefaces) adapter.platformHolder.value;
					FontSource family = variable.source;
					int style = variable.italic;
					FontWeightValue weightSpec = variable.target;
					FixedResult fixed;
					platformLookup: {
						Typeface typeface;
						// A null or default family uses the platform default typeface, and a
						// generic family maps to a sans-serif variant. Any other family type gives
						// no result.
						if (family != null && !(family instanceof DefaultFontSource)) {
							if (!(family instanceof GenericFontSource)) {
								fixed = null;
								break platformLookup;
							}
							GenericFontSource generic = (GenericFontSource) family;
							// Kind 25 builds plain sans-serif through the simple create path and
							// skips the weight-class name mapping.
							switch (platform.kind) {
								case 25: {
									generic.getClass();
									typeface = PlatformTypefaces.createSimple("sans-serif", weightSpec, style);
									break;
								}
								default: {
									generic.getClass();
									// Weight is bucketed by hundreds: 0–199 thin, 200–399 light,
									// 500–599 medium, 800–1099 black, and anything else plain
									// sans-serif. Example: 350 gives class 3 and sans-serif-light.
									int weightClass = weightSpec.weight / 100;
									String familyName;
									if (weightClass >= 0 && weightClass < 2) {
										familyName = "sans-serif-thin";
									} else if (2 <= weightClass && weightClass < 4) {
										familyName = "sans-serif-light";
									} else if (weightClass != 4) {
										if (weightClass == 5) {
											familyName = "sans-serif-medium";
										} else if ((6 > weightClass || weightClass >= 8) && 8 <= weightClass && weightClass < 11) {
											familyName = "sans-serif-black";
										} else {
											familyName = "sans-serif";
										}
									} else {
										familyName = "sans-serif";
									}
									// A named family that resolves to the default typeface counts as missing.
									if (familyName.length() == 0 || ConditionUtils.areEqual(typeface = PlatformTypefaces.createNamed(familyName, weightSpec, style),
											Typeface.create(Typeface.DEFAULT, TypefaceStyles.styleFor(style, weightSpec)))
											|| ConditionUtils.areEqual(typeface, PlatformTypefaces.createNamed(null, weightSpec, style))) {
										typeface = null;
									}
									// A missing named face falls back to plain sans-serif with the
									// same weight and style.
									if (typeface == null) {
										typeface = PlatformTypefaces.createNamed("sans-serif", weightSpec, style);
									}
									break;
								}
							}
						} else {
							switch (platform.kind) {
								case 25:
									typeface = PlatformTypefaces.createSimple(null, weightSpec, style);
									break;
								default:
									typeface = PlatformTypefaces.createNamed(null, weightSpec, style);
									break;
							}
						}
						// Every platform path that gets this far yields a FixedResult.
						fixed = new FixedResult(typeface, true);
					}
					if (fixed != null) {
						result = fixed;
					} else {
						// Logs an error and returns null when neither the list path nor the
						// platform path produced a result.
						Diagnostics.error("Could not load font");
						result = null;
					}
				}
				return result;
			}
			case 19: {
				PipelineTask withTree = (PipelineTask) receiver;
				PendingCallback observerChain = (PendingCallback) captured;
				Throwable error = (Throwable) arg;
				// Removes the pending callback from the handler whatever the completion throwable.
				withTree.handler.removeCallbacks(observerChain);
				return Unit.INSTANCE;
			}
			case 20: {
				Counter counter = (Counter) receiver;
				Counter counter2 = (Counter) captured;
				Snapshot snapshot = (Snapshot) arg;
				// -1 marks first as unset, so it keeps the start of the first snapshot seen, while
				// second always becomes one past the latest end. Example: ranges 3–5 then 7–9
				// leave 3 and 10.
				if (counter.value == -1) {
					counter.value = snapshot.current().start;
				}
				counter2.value = snapshot.current().end + 1;
				return "";
			}
			case 21: {
				Toggle text = (Toggle) receiver;
				ToggleArg text2 = (ToggleArg) captured;
				StateHolder text3 = (StateHolder) arg;
				// Registers the argument, marks the toggle enabled, then returns a subscription
				// tagged 1.
				text.registry.register(text2);
				text.enabled.setValue(Boolean.TRUE);
				return new Subscription(text, text2, (byte) 1);
			}
			case 22: {
				AnimationController animationController = (AnimationController) receiver;
				ColorPalette particle = (ColorPalette) captured;
				DrawSurface drawSurface = (DrawSurface) arg;
				drawSurface.getClass();
				// The controller's current value is the fraction of the path drawn in the accent
				// color.
				float progress = ((Number) animationController.getValue()).floatValue();
				// The path is laid out for a width of 390 units.
				float scale = Float.intBitsToFloat((int) (drawSurface.getSize() >> 32)) / 390.0f;
				boolean isRtl = drawSurface.getLayoutDirection() == LayoutDirection.Rtl;
				CanvasTransform currentValue = drawSurface.getDrawContext();
				long savedSize = currentValue.getSize();
				// The outer save and restore wrap the mirror and the inner pair wrap the scale, so
				// each finally block undoes its own transform and size even if drawing throws.
				currentValue.getCanvas().save();
				try {
					Output transform = (Output) currentValue.cache;
					if (isRtl) {
						// Mirror horizontally for right-to-left layouts.
						transform.applyScale(-1.0f, 1.0f, JsonWriterUtils.halveOffset(((CanvasTransform) transform.owner).getSize()));
					}
					CanvasTransform innerContext = drawSurface.getDrawContext();
					long savedSize2 = innerContext.getSize();
					innerContext.getCanvas().save();
					try {
						((Output) innerContext.cache).applyScale(scale, scale, 0L);
						PathHolder pathHolder = Colors.shape;
						// The whole path is drawn dim, then the first progress fraction is drawn
						// over it in the accent color.
						ErrorMessages.drawPathPortion(drawSurface, pathHolder, 1.0f, particle.flatDim, 4.0f);
						ErrorMessages.drawPathPortion(drawSurface, pathHolder, progress, particle.accent, 4.0f);
					} finally {
						innerContext.getCanvas().restore();
						innerContext.setSize(savedSize2);
					}
				} finally {
					DrawStateUtils.restore(currentValue, savedSize);
				}
				return Unit.INSTANCE;
			}
			// Tag 23 (RowColumnMeasurePolicy's stacked placement) moved to StackedPlacer.
			case 24: {
				Cache setting = (Cache) receiver;
				Index dataCleaner = (Index) captured;
				LDEntry devStoreSetting = (LDEntry) arg;
				devStoreSetting.getClass();
				String id = devStoreSetting.id;
				// The cache entry for the id is invalidated before the nested index keys are
				// removed.
				setting.invalidate(id);
				dataCleaner.getClass();
				// Drop every stored key nested under this entry.
				Iterator iterator = dataCleaner.entries.keySet().iterator();
				// Removal goes through the iterator so the key set can shrink during the loop. For
				// id a, a/b is dropped but a and ab stay.
				while (iterator.hasNext()) {
					String key = (String) iterator.next();
					if (NumberParser.hasPrefix(key, id.concat("/"), false)) {
						iterator.remove();
					}
				}
				return Unit.INSTANCE;
			}
			case 25: {
				ValueState particles = (MutableValueState) receiver;
				ColorPalette styleBuilder = (ColorPalette) captured;
				ContentDrawer drawScope = (ContentDrawer) arg;
				drawScope.getClass();
				drawScope.drawContent();
				// One full-width, one-pixel line per stored vertical offset.
				for (int offset : (int[]) particles.getValue()) {
					long color = styleBuilder.divider;
					// topLeft packs x as 0 in the high bits and the offset as y in the low bits.
					// The size packs the canvas width high and 1 converted by toPixels low.
					long topLeft = Float.floatToRawIntBits(offset) & 0xffffffffL;
					float width = Float.intBitsToFloat((int) (drawScope.canvasScope.getSize() >> 32));
					float height = drawScope.toPixels(1.0f);
					DrawSurface.fillRect(drawScope, color, topLeft,
							(long) Float.floatToRawIntBits(width) << 32
							| Float.floatToRawIntBits(height) & 0xffffffffL, 120);
				}
				return Unit.INSTANCE;
			}
			case 26: {
				Holder2 flow7 = (Holder2) receiver;
				Object repeatOnLifecycle = captured;
				StateHolder repeatOnLifecycle2 = (StateHolder) arg;
				// Adds the captured value to the holder's sink and returns a subscription tagged
				// 2.
				flow7.sink.add(repeatOnLifecycle);
				return new Subscription(flow7, repeatOnLifecycle, (byte) 2);
			}
			case 27: {
				Binder binder3 = (Binder) receiver;
				Cache keyedCache = (Cache) captured;
				Map map = (Map) arg;
				// Builds a new holder from the binder, the argument map and the cache without
				// registering anything.
				return new Holder2(binder3, map, keyedCache);
			}
			case 28: {
				MqttSession mqttSession = (MqttSession) receiver;
				HealthKind healthKind = (HealthKind) captured;
				String str = (String) arg;
				str.getClass();
				healthKind.getClass();
				// The string is stored under the health kind's status key. apply commits the edit
				// in memory and writes it to disk asynchronously.
				mqttSession.preferences.edit().putString(healthKind.getStatusKey(), str).apply();
				return Unit.INSTANCE;
			}
			default: {
				Collector collector = (Collector) receiver;
				Payload payload = (Payload) captured;
				// Appends an entry pairing the argument with the payload. Tag 23 and every value
				// above 28 land here.
				collector.entries.add(new Entry(arg, payload));
				return Unit.INSTANCE;
			}
		}
	}
}
