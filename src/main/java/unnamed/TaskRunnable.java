/*
 * Single Runnable whose kind byte selects one of many small jobs on the target object, so callers
 * can post different work without a class per job. Most kinds cast the target and call one method.
 * The larger branches run semantics and content-capture checks, emoji font loading, a
 * health-platform foreground reply, lifecycle pause and stop dispatch, and a one-shot sync launch.
 * A target of the wrong type for its kind throws ClassCastException in run.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.Trace;
import android.util.Log;
import android.view.ActionMode;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.nio.MappedByteBuffer;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public final class TaskRunnable implements Runnable {
   /**
    * Kinds 0 to 28 have their own branches; any other value takes the default branch, which calls
    * a on an i82.
    */
   public final byte getResult;
   public final Object getValue;

   public TaskRunnable(Object owner, Object target, byte kind) {
      this.getResult = kind;
      this.getValue = target;
   }

   public TaskRunnable(Object target, byte kind) {
      this.getResult = kind;
      this.getValue = target;
   }

   private final void noOp() {
   }

   /**
    * Holding the t0 lock, clears v0 and clears u0 before passing its old value to f, so a queued
    * value is handed on only once.
    */
   private final void flushPending() {
      w62 holder = (w62)this.getValue;
      synchronized (holder.t0) {
         holder.v0 = null;
         q72 pending = holder.u0;
         if (pending != null) {
            holder.u0 = null;
            holder.f(pending);
         }
      }
   }

   /**
    * Does nothing unless d is set. Otherwise it calls j and then, holding attachState.a, passes to
    * k the mapped value of each key in h that is present in b.
    */
   private final void removeEntries() {
      c40 state = (c40)this.getValue;
      if ((d50)state.d != null) {
         state.j();
         GetWind attachState = (GetWind)state.e;
         attachState.getClass();
         Set keys = (HashSet)state.h;
         synchronized (attachState.a) {
            for (mm key : (Iterable<mm>)keys) {
               if (attachState.b.containsKey(key)) {
                  attachState.k((es2)attachState.b.get(key));
               }
            }
         }
      }
   }

   @Override
   public final void run() {
      switch (this.getResult) {
         case 0:
            ((p1)this.getValue).b();
            break;
         case 1:
            ((pa2)this.getValue).invoke();
            break;
         case 2: {
            ra owner = (ra)this.getValue;
            // Measure and layout run before the semantics check so the check sees current layout;
            // each trace section closes even if its step throws.
            Trace.beginSection("Compose:semantics:measureAndLayout");
            try {
               owner.A.q(true);
            } finally {
               Trace.endSection();
            }
            Trace.beginSection("Compose:semantics:checkForSemanticsChanges");
            try {
               owner.g();
            } finally {
               Trace.endSection();
            }
            // Reached only when both steps return normally.
            owner.F0 = false;
            break;
         }
         case 3: {
            eb capture = (eb)this.getValue;
            boolean enabled = capture.e();
            ka view = capture.f;
            if (enabled) {
               Trace.beginSection("ContentCapture:changeChecker");

               try {
                  view.q(true);
                  ec2 previousIds = capture.g0;
                  int[] ids = previousIds.b;
                  long[] groups = previousIds.a;
                  int lastGroup = groups.length - 2;
                  // Scans the packed slot groups and reports every previous id that has disappeared.
                  if (lastGroup >= 0) {
                     int group = 0;
                     while (true) {
                        long slots = groups[group];
                        // The mask equals -9187201950435737472L, so a group is skipped only when
                        // every byte has its top bit set and its lowest bit clear.
                        if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                           // Yields 8 for groups before lastGroup and 7 for lastGroup: with
                           // lastGroup 2, group 0 gives ~(-2) >>> 31 = 0, so 8 slots, and group 2
                           // gives ~0 >>> 31 = 1, so 7 slots.
                           int slotCount = 8 - (~(group - lastGroup) >>> 31);
                           for (int slot = 0; slot < slotCount; slot++) {
                              // A byte below 128 has its top bit clear and marks an occupied slot,
                              // whose id is at index group * 8 + slot.
                              if ((0xffL & slots) < 128L) {
                                 int id = ids[(group << 3) + slot];
                                 if (!capture.d().a(id)) {
                                    capture.A.add(new mj0(id, capture.f0, nj0.VIEW_DISAPPEAR, null));
                                    capture.Y.h(ng5.a);
                                 }
                              }

                              slots >>= 8;
                           }

                           // Only lastGroup has a short count, so this ends the scan after its
                           // slots; the check below ends it when that group was skipped.
                           if (slotCount != 8) {
                              break;
                           }
                        }

                        if (group == lastGroup) {
                           break;
                        }

                        group++;
                     }
                  }

                  Trace.beginSection("ContentCapture:sendAppearEvents");

                  try {
                     capture.g(view.getSemanticsOwner().a(), capture.h0);
                  } finally {
                     Trace.endSection();
                  }

                  capture.b(capture.d());
                  capture.k();
                  capture.i0 = false;
               } finally {
                  Trace.endSection();
               }
            }
            break;
         }
         case 4: {
            ActionMode actionMode = ((ScopeOwner)this.getValue)
               .h;
            if (actionMode != null) {
               actionMode.finish();
            }
            break;
         }
         case 5:
            ((fg)this.getValue).invoke();
            break;
         case 6:
            ((fg)this.getValue).invoke();
            break;
         case 7:
            SyncStrings.w(((pl)this.getValue).a, null);
            break;
         case 8:
            SyncStrings.w(((iz)this.getValue).e, null);
            break;
         case 9:
            FlowBuilder.Q(new SuspendTask((uz)this.getValue, null, (byte)3));
            break;
         case 10: {
            Runnable task = (Runnable)this.getValue;
            // On Android a lower value means a higher priority, so -3 ranks above the default 0;
            // it applies to the calling thread and stays set after task returns.
            android.os.Process.setThreadPriority(-3);
            task.run();
            break;
         }
         case 11:
            break;
         case 12: {
            af0 holder = (af0)this.getValue;
            Runnable pending = holder.t;
            if (pending != null) {
               pending.run();
               // t is cleared only after run returns.
               holder.t = null;
            }
            break;
         }
         case 13:
            hu0.g((hu0)this.getValue);
            break;
         case 14:
            ((dz4)this.getValue).close();
            break;
         case 15: {
            cr0 target = (cr0)this.getValue;
            target.j = true;
            target.c();
            break;
         }
         case 16: {
            vy0 target = (vy0)this.getValue;
            target.f = true;
            target.c();
            break;
         }
         case 17: {
            AbstractMap entries = (xy0)((pm)this.getValue).A;
            if (entries != null) {
               for (wy4 entry : (Collection<wy4>)entries.values()) {
                  entry.b();
               }
            }
            break;
         }
         case 18: {
            tn1 loader = (tn1)this.getValue;
            synchronized (loader.c) {
               // With no callback registered, the font is never fetched.
               if (loader.g == null) {
                  return;
               }
            }

            try {
               lo1 font = loader.c();
               int status = font.f;
               // Status 2 only passes through the lock and then, like every non-zero status,
               // reaches the else branch as an error.
               if (status == 2) {
                  synchronized (loader.c) {
                  }
               }

               if (status == 0) {
                  CameraHolder metadata;
                  try {
                     int traceFlag = ra5.a;
                     Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                     Context context = loader.a;
                     lo1[] fonts = new lo1[]{font};
                     DashboardUi typefaceImpl = cd5.a;
                     Trace.beginSection(ew4.v("TypefaceCompat.createFromFontInfo"));

                     Typeface typeface;
                     try {
                        typeface = cd5.a.g(context, fonts);
                     } finally {
                        Trace.endSection();
                     }

                     MappedByteBuffer buffer = TextUtil.k(loader.a, font.a);
                     // A null buffer or typeface becomes a RuntimeException, which the catch below
                     // hands to e0.
                     if (buffer == null || typeface == null) {
                        throw new RuntimeException("Unable to open file.");
                     }

                     try {
                        Trace.beginSection("EmojiCompat.MetadataRepo.create");
                        metadata = new CameraHolder(typeface, FlowUtils.g0(buffer));
                     } finally {
                        Trace.endSection();
                     }
                  } finally {
                     Trace.endSection();
                  }

                  // The callback is read again under the lock, so one cleared in the meantime is
                  // not called.
                  synchronized (loader.c) {
                     cs0 callback = loader.g;
                     if (callback != null) {
                        callback.f0(metadata);
                     }
                  }

                  // b runs after both success and failure.
                  loader.b();
                  return;
               } else {
                  // E.g. status 1 gives the message fetchFonts result is not OK. (1), which the
                  // catch passes to e0.
                  StringBuilder message = new StringBuilder("fetchFonts result is not OK. (");
                  message.append(status);
                  message.append(")");
                  throw new RuntimeException(message.toString());
               }
            } catch (Throwable error) {
               synchronized (loader.c) {
                  cs0 callback = loader.g;
                  if (callback != null) {
                     callback.e0(error);
                  }
               }

               loader.b();
               return;
            }
         }
         case 19: {
            q52 callback = (q52)this.getValue;
            int inForeground = 0;

            try {
               ActivityManager.RunningAppProcessInfo processInfo = new ActivityManager.RunningAppProcessInfo();
               ActivityManager.getMyMemoryState(processInfo);
               int importance = processInfo.importance;
               // 100, 125 and 200 are ActivityManager's IMPORTANCE_FOREGROUND,
               // IMPORTANCE_FOREGROUND_SERVICE and IMPORTANCE_VISIBLE; any other importance sends
               // 0.
               if (importance == 100 || importance == 125 || importance == 200) {
                  inForeground = 1;
               }

               // A null callback throws NullPointerException here, before any parcel is obtained.
               callback.getClass();
               Parcel parcel = Parcel.obtain();

               try {
                  parcel.writeInterfaceToken("androidx.health.platform.client.impl.sdkservice.IGetIsInForegroundCallback");
                  parcel.writeInt(inForeground);
                  // Transaction code 1 with flag 1, IBinder.FLAG_ONEWAY, expects no reply; the
                  // parcel is recycled even if transact throws.
                  callback.d.transact(1, parcel, null, 1);
               } finally {
                  parcel.recycle();
               }
            } catch (RemoteException exception) {
               // Only a RemoteException is caught, and it is logged, not rethrown.
               Log.e("g12", "HealthDataSdkService#getIsInForeground failed: " + exception.getMessage());
            }
            break;
         }
         case 20:
            this.flushPending();
            break;
         case 21:
            this.removeEntries();
            break;
         case 22: {
            CoroutineElement job = (CoroutineElement)this.getValue;
            if (job != null) {
               job.c(null);
            }
            break;
         }
         case 23:
            ((av3)this.getValue).p();
            break;
         case 24: {
            bw3 lifecycleOwner = (bw3)this.getValue;
            us2 registry = lifecycleOwner.X;
            // Pause is sent when t is 0; stop is sent only when f is 0 and z shows a pause was
            // marked, on this run or an earlier one. E.g. t 0 and f 0 send ON_PAUSE then ON_STOP,
            // while t 1, f 0 and z false send nothing.
            if (lifecycleOwner.t == 0) {
               lifecycleOwner.z = true;
               registry.e(bs2.ON_PAUSE);
            }

            if (lifecycleOwner.f == 0 && lifecycleOwner.z) {
               registry.e(bs2.ON_STOP);
               lifecycleOwner.A = true;
            }
            break;
         }
         case 25:
            throw null;
         case 26:
            q84.a((q84)this.getValue);
            break;
         case 27: {
            SyncWorkerState state = (SyncWorkerState)this.getValue;
            int hasPending;
            if (state.c <= 0) {
               hasPending = 0;
            } else {
               hasPending = 1;
            }

            // compareAndSet runs first, so the first run sets p even when c is 0 and nothing
            // launches; later runs find p true and launch nothing until p is set back to false.
            if (state.p.compareAndSet(false, true) && hasPending != 0) {
               CoroutineHelper.y(state.l.getCoroutineScope(), state.s, null, new SyncWorker(state, null, (byte)0), 2);
            }
            break;
         }
         case 28: {
            View view = (View)this.getValue;
            Object inputService = view.getContext().getSystemService("input_method");
            ((InputMethodManager)inputService).showSoftInput(view, 0);
            break;
         }
         default:
            ((i82)this.getValue).a();
      }
   }
}
