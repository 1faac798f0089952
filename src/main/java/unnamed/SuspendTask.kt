/*
 * Packs many unrelated suspend bodies into one class, with each instance carrying a kind code and
 * a captured receiver that create, invoke and invokeSuspend all branch on. invoke builds a fresh
 * instance through create, or directly for kind 23, and runs its invokeSuspend with ng5.a as the
 * first argument. Each body is a two-step state machine: the first entry sets started and makes
 * one suspending call, and if that returns COROUTINE_SUSPENDED the marker is passed up. A later
 * resumed entry skips that block and runs the tail. Most bodies end with ng5.a, while kinds 4, 10,
 * 14, 26 and the else branch can return other values.
 */
package unnamed

import android.appwidget.AppWidgetProviderInfo
import android.content.Context
import android.util.Log
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ExecutionException

/** Suspend lambda whose body is chosen by [kind]; [target] holds the captured receiver. */
class SuspendTask : uz4, kq1 {
  /**
   * Set on first entry so a resumed invokeSuspend skips the call already made and goes to the
   * tail. It is never reset, so for every kind but 17 each instance runs its first step at most
   * once.
   */
  public var started = false
  /**
   * Picks the branch in create and invokeSuspend; a code with no branch of its own falls to the
   * else branch, which treats target as a list.
   */
  public val kind: Byte
  /**
   * Cast to a kind-specific type in each branch; for kind 17 it is filled by create from the value
   * argument rather than by a constructor.
   */
  public var target: Any? = null

  /**
   * Only kind 17 is built this way, and its target is assigned afterwards by create; arity and
   * completion go straight to the superclass.
   */
  constructor(arity: Int, completion: lk0?) : super(arity, completion) {
    kind = 17
  }

  /**
   * Arity is fixed at 2 here, whatever the kind.
   */
  constructor(target: Any?, completion: lk0?, kind: Byte) : super(2, completion) {
    this.kind = kind
    this.target = target
  }

  /**
   * Copies this task for a new completion, keeping kind and casting target back to the type the
   * matching invokeSuspend branch expects, so a target of the wrong type fails here with a cast
   * error. Only kind 17 reads value, which becomes the new task's target.
   */
  public override fun create(value: Any?, completion: lk0): lk0 {
    when (this.kind.toInt()) {
      0 -> return SuspendTask(target as f5, completion, 0)
      1 -> return SuspendTask(target as pb3, completion, 1)
      2 -> return SuspendTask(target as wy, completion, 2)
      3 -> return SuspendTask(target as uz, completion, 3)
      4 -> return SuspendTask(target as n9, completion, 4)
      5 -> return SuspendTask(target as l90, completion, 5)
      6 -> return SuspendTask(target as aq0, completion, 6)
      7 -> return SuspendTask(target as k91, completion, 7)
      8 -> return SuspendTask(target as fn1, completion, 8)
      9 -> return SuspendTask(target as cl, completion, 9)
      10 -> return SuspendTask(target as du1, completion, 10)
      12 -> return SuspendTask(target as qg, completion, 12)
      13 -> return SuspendTask(target as rf1, completion, 13)
      14 -> return SuspendTask(target as u63, completion, 14)
      15 -> return SuspendTask(target as CompletableFuture<*>, completion, 15)
      16 -> return SuspendTask(target as Context, completion, 16)
      17 -> {
        val task = SuspendTask(2, completion)
        task.target = value
        return task
      }
      18 -> return SuspendTask(target as bg4, completion, 18)
      19 -> return SuspendTask(target as pm, completion, 19)
      20 -> return SuspendTask(target as al, completion, 20)
      22 -> return SuspendTask(target as nh4, completion, 22)
      23 -> return SuspendTask(target as gj4, completion, 23)
      24 -> return SuspendTask(target as vm0, completion, 24)
      25 -> return SuspendTask(target as b65, completion, 25)
      26 -> return SuspendTask(target as pr0, completion, 26)
      27 -> return SuspendTask(target as l85, completion, 27)
      28 -> return SuspendTask(target as sc5, completion, 28)
      else -> return SuspendTask(target as List<*>, completion, 29)
    }
  }

  /**
   * value is cast to bm0 before create even for kinds that ignore it; kind 23 builds its instance
   * directly and so skips that cast.
   */
  public override fun invoke(value: Any?, completion: Any?): Any? {
    if (this.kind.toInt() == 23) {
      return SuspendTask(target as gj4, completion as lk0, 23).invokeSuspend(ng5.a)
    }
    return (create(value as bm0, completion as lk0) as SuspendTask).invokeSuspend(ng5.a)
  }

  public override fun invokeSuspend(arg: Any?): Any? {
    when (this.kind.toInt()) {
      0 -> {
        val owner = target as f5;
        kp0.T(arg);
        if (!started) {
          started = true;
          val state = owner.a.u;
          // After a suspension the resumed entry goes straight to owner.d.b(), so that call always
          // follows the awaited step.
          if (mt0.H(state, d5(2, null, 0.toByte()), this) == cm0.COROUTINE_SUSPENDED) {return cm0.COROUTINE_SUSPENDED};
        }
        owner.d.b();
        return ng5.a
      }
      1 -> {
        val owner = target as pb3;
        kp0.T(arg);
        if (!started) {
          started = true;
          owner.setValue(true);
          // owner is set true before the wait on as0.o with 1500 and set false only after the body
          // resumes or the call returns at once.
          if (as0.o(1500, this) == cm0.COROUTINE_SUSPENDED) {return cm0.COROUTINE_SUSPENDED};
        }
        owner.setValue(false);
        return ng5.a
      }
      2 -> {
        val owner = target as wy;
        kp0.T(arg);
        if (!started) {
          started = true;
          val collector = vc(owner, 2.toByte())
          if (owner.g0.collect(collector, this) == cm0.COROUTINE_SUSPENDED) {return cm0.COROUTINE_SUSPENDED};
        }
        return ng5.a
      }
      3 -> {
        val owner = target as uz;
        kp0.T(arg);
        if (!started) {
          started = true;
          Log.d("CXCP", "CameraBackends#shutdown")
          val parts = ArrayList<Any?>(owner.c.size);
          // parts is sized from owner.c.size and gets one o03.h result per map entry; the whole
          // list is then awaited in a single cu.K call.
          for (entry in owner.c.entries) {
            val it = entry.value as ay
            Log.d("CXCP", "Camera2Backend#shutdownAsync")
            lp0.w(it.b.e, null)
            parts.add(o03.h(it.a.a, null, zx(it, null, 0.toByte()), 3));
          }
          if (cu.K(parts, this) == cm0.COROUTINE_SUSPENDED) {return cm0.COROUTINE_SUSPENDED};
        }
        return ng5.a
      }
      4 -> {
        val owner = target as n9;
        var result = arg;
        kp0.T(arg);
        if (!started) {
          started = true;
          val state = owner.u;
          // result keeps the value mt0.H returns at once, or after a suspension stays as arg, the
          // resumed value, so both paths feed the same when.
          result = mt0.H(state, d5(2, null, 2.toByte()), this);
          if (result == cm0.COROUTINE_SUSPENDED) {return cm0.COROUTINE_SUSPENDED};
        }
        // u30 keeps owner in the returned li3; t30 and s30 call owner.a() first and wrap one of
        // their own fields; d40 and any other value end with null.
        when (result) {
          is u30 -> return li3(owner, null, 2);
          is t30 -> {
            owner.a();
            return li3(null, result.a, 1);
          }
          is s30 -> {
            owner.a();
            return li3(null, result.i, 1);
          }
          is d40 -> {
            owner.a();
            n93.z(result, "Unexpected CameraState: ")
            return null
          }
          else -> {
            q21.n()
            return null
          }
        }
      }
      5 -> {
        val owner = target as l90;
        kp0.T(arg);
        if (!started) {
          started = true;
          if (owner.o0) {owner.n0.h(1)};
          val assembler = owner.n0;
          val span = owner.q0;
          // assembler.d is passed to assembler.e when assembler.a.b() is 0, otherwise
          // assembler.e's own field e is.
          val manifest = assembler.e(if (assembler.a.b() == 0) assembler.d else assembler.e)
          val policy = assembler.g
          val scope = vb3.PreventUserInput
          val initial = q8(assembler, manifest, span, null, 1.toByte())
          if (lp0.z(h32(scope, policy, initial, null), this) == cm0.COROUTINE_SUSPENDED) {return cm0.COROUTINE_SUSPENDED};
        }
        return ng5.a
      }
      6 -> {
        val owner = target as aq0;
        kp0.T(arg);
        if (!started) {
          started = true;
          val flow = o34()
          val destination = o34()
          val medium = o34()
          val scope = owner.l0.a
          // The result of pn4.l is not checked: this body always suspends on first entry and
          // returns ng5.a only once resumed. Kinds 19 and 27 work the same way.
          pn4.l(scope, s70(flow, destination, medium, owner, 2.toByte()), this)
          return cm0.COROUTINE_SUSPENDED
        }
        return ng5.a
      }
      7 -> {
        val owner = target as k91;
        kp0.T(arg);
        if (!started) {
          started = true;
          if (owner.collect(fe3.f, this) == cm0.COROUTINE_SUSPENDED) {return cm0.COROUTINE_SUSPENDED};
        }
        return ng5.a
      }
      8 -> {
        val owner = target as fn1;
        kp0.T(arg);
        if (!started) {
          started = true;
          if (yy2.i(owner, null, this) == cm0.COROUTINE_SUSPENDED) {return cm0.COROUTINE_SUSPENDED};
        }
        return ng5.a
      }
      9 -> {
        val owner = target as cl;
        kp0.T(arg);
        if (!started) {
          started = true;
          if (owner.a(this) == cm0.COROUTINE_SUSPENDED) {return cm0.COROUTINE_SUSPENDED};
        }
        return ng5.a
      }
      10 -> {
        val owner = target as du1;
        // An s90 thrown anywhere in this body, including on resume, is logged, and the body then
        // returns Log.e's int result instead of ng5.a.
        try {
          kp0.T(arg);
          if (!started) {
            started = true;
            val task = dj(owner.b)
            if (owner.b(task, this) == cm0.COROUTINE_SUSPENDED) {return cm0.COROUTINE_SUSPENDED};
          }
          return ng5.a
        } catch (e: s90) {
          return Log.e("GlanceRemoteViewService", "Error when trying to start session for list items", e)
        }
      }
      // Kind 11 (HealthSyncWorker.doWork) moved to SyncWorkerTask.
      12 -> {
        val owner = target as qg;
        kp0.T(arg);
        if (!started) {
          started = true;
          if (owner.invoke(this) == cm0.COROUTINE_SUSPENDED) {return cm0.COROUTINE_SUSPENDED};
        }
        return ng5.a
      }
      13 -> {
        val holder = target as rf1
        val signal = holder.z as xh;
        kp0.T(arg);
        if (!started) {
          started = true;
          val spec = gu5.Q(0.0f, 400.0f, 0.5f, 1)
          if (tz4.c(signal, 0.0f, spec, he4(21.toByte()), this) == cm0.COROUTINE_SUSPENDED) {return cm0.COROUTINE_SUSPENDED};
        }
        return ng5.a
      }
      14 -> {
        val owner = target as u63;
        val shared = owner.g;
        kp0.T(arg);
        if (!started) {
          started = true;
          val settleFlow = ww2(shared, null, 6.toByte())
          // Whatever lp0.z returns, marker or value, goes straight up; on resume arg is returned,
          // so the caller gets the produced value either way.
          return lp0.z(settleFlow, this);
        }
        return arg;
      }
      15 -> {
        val future = target as CompletableFuture<*>;
        kp0.T(arg);
        if (!started) {
          started = true;
          val completable = future.toCompletableFuture()
          val value: Any?
          if (completable.isDone()) {
            try {
              value = completable.get()
            } catch (e: ExecutionException) {
              throw e.getCause() ?: e;
            }
          } else {
            // Otherwise a continuation is built around this task, handed to the handler that
            // future.handle receives, and continuation.r() yields either the value or the
            // suspension marker.
            val continuation = o50(1, nr0.z(this))
            continuation.s()
            val handler = mk0()
            handler.cont = continuation
            future.handle(handler)
            continuation.u(ae(completable, handler, 4.toByte()))
            value = continuation.r()
          }
          if (value == cm0.COROUTINE_SUSPENDED) {return cm0.COROUTINE_SUSPENDED};
        }
        return ng5.a
      }
      16 -> {
        val context = target as Context;
        kp0.T(arg);
        if (!started) {
          started = true;
          val repo = st1(context)
          val provider = context.getPackageName();
          val widgets = repo.b.getInstalledProviders()
          val batch = ArrayList<AppWidgetProviderInfo>()
          // Only providers whose package name matches this app's package per ud2.m are kept. For
          // example, two matches out of five installed providers give a two-name list for ka0.h1.
          for (info in widgets) {
            if (ud2.m(info.provider.packageName, provider)) {batch.add(info)};
          }
          val combined = batch.map { it.provider.className }
          val ready = ka0.h1(combined)
          val store = repo.c
          val snapshot = ol(ready, null, 10.toByte())
          if ((store.value as cp0).a(snapshot, this) == cm0.COROUTINE_SUSPENDED) {return cm0.COROUTINE_SUSPENDED};
        }
        return ng5.a
      }
      17 -> {
        val owner = target as bm0;
        kp0.T(arg);
        // This kind loops instead of using started: while cs0.Z holds for owner.w(), it awaits a
        // call on ip0.s of the coroutine context, and each resume tests the condition again.
        while (cs0.Z(owner.w())) {
          val nudge = lr2(15.toByte())
          started = true;
          if (ip0.s(getContext()).C(nudge, this) == cm0.COROUTINE_SUSPENDED) {return cm0.COROUTINE_SUSPENDED};
        }
        return ng5.a
      }
      18 -> {
        val owner = target as bg4;
        kp0.T(arg);
        if (!started) {
          started = true;
          // pause is the negation of owner.a.h(); for h() = 250 it is -250.
          val pause = 0 - owner.a.h()
          if (as0.D(owner, pause, this) == cm0.COROUTINE_SUSPENDED) {return cm0.COROUTINE_SUSPENDED};
        }
        return ng5.a
      }
      19 -> {
        val owner = target as pm;
        kp0.T(arg);
        if (!started) {
          started = true;
          owner.p(this);
          return cm0.COROUTINE_SUSPENDED;
        }
        return ng5.a
      }
      20 -> {
        val owner = target as al;
        kp0.T(arg);
        if (!started) {
          started = true;
          val operation = e1(owner, null, 21.toByte())
          val envelope = ox4(this, getContext())
          // envelope is passed both as the first and the third argument to hw4.p.
          if (hw4.p(envelope, true, envelope, operation) == cm0.COROUTINE_SUSPENDED) {return cm0.COROUTINE_SUSPENDED};
        }
        return ng5.a
      }
      // Kind 21 (ScreenTimeSyncWorker.doWork) moved to SyncWorkerTask.
      22 -> {
        val owner = target as nh4;
        kp0.T(arg);
        if (!started) {
          started = true;
          if (owner.r(this) == cm0.COROUTINE_SUSPENDED) {return cm0.COROUTINE_SUSPENDED};
        }
        return ng5.a
      }
      23 -> {
        val owner = target as gj4;
        kp0.T(arg);
        if (!started) {
          started = true;
          val candidate = owner.g()
          // Nothing is awaited when g() returns null or r0 is null, and the body then ends with
          // ng5.a on the first entry.
          if (candidate != null) {
            val choices = candidate.f as ii;
            val value = (candidate.t as e75).a;
            val processor = owner.r0
            if (processor != null) {
              if ((processor as ur3).d(choices, value, this) == cm0.COROUTINE_SUSPENDED) {
                return cm0.COROUTINE_SUSPENDED
              }
            }
          }
        }
        return ng5.a
      }
      24 -> {
        val owner = target as vm0;
        kp0.T(arg);
        if (!started) {
          started = true;
          val work = ol(owner, null, 7.toByte())
          if (lp0.z(work, this) == cm0.COROUTINE_SUSPENDED) {return cm0.COROUTINE_SUSPENDED};
        }
        return ng5.a
      }
      25 -> {
        val owner = target as b65;
        kp0.T(arg);
        if (!started) {
          started = true;
          // Runs only when e75.c is false for the selection, h() holds and f is not an ao3;
          // otherwise the body ends at once.
          if (!e75.c(owner.l().b) && owner.h() && owner.f !is ao3) {
            val start = hw4.i(owner.l())
            // Both anchors are taken at the full length of owner.l().a.t. b65.b combines the range
            // built from them with a range whose two ends are both baseline, and owner.c receives
            // the result.
            val startAnchor = hw4.k(owner.l(), owner.l().a.t.length)
            val endAnchor = hw4.j(owner.l(), owner.l().a.t.length)
            val builder = gi(startAnchor)
            builder.a(endAnchor)
            val range = builder.c()
            val baseline = e75.f(owner.l().b)
            val adjusted = b65.b(range, su4.c(baseline, baseline))
            owner.c.invoke(adjusted)
            owner.r(mw1.None)
            owner.a.e = true
            // The client call happens only when both start and owner.h are non-null, with start
            // converted by za.P first.
            if (start != null) {
              val client = owner.h
              if (null != client) {
                val wire = za.P(start);
                (client as t9).a(wire);
              }
            }
          }
        }
        return ng5.a
      }
      26 -> {
        val owner: of2 = target as pr0;
        kp0.T(arg);
        if (!started) {
          started = true;
          // Same pattern as kind 14: the first entry returns owner.p's result unchanged and a
          // resumed entry returns arg.
          return owner.p(this);
        }
        return arg;
      }
      27 -> {
        val owner = target as l85;
        kp0.T(arg);
        if (!started) {
          started = true;
          val flow = o34()
          val mapper = lp(flow, owner, 12.toByte())
          val scope = owner.l0.a
          pn4.l(scope, mapper, this)
          return cm0.COROUTINE_SUSPENDED
        }
        return ng5.a
      }
      28 -> {
        val owner = target as sc5;
        kp0.T(arg);
        if (!started) {
          started = true;
          if (owner.f(this) == cm0.COROUTINE_SUSPENDED) {return cm0.COROUTINE_SUSPENDED};
        }
        return ng5.a
      }
      else -> {
        val owner = target as List<mr0>;
        kp0.T(arg);
        if (!started) {
          started = true;
          // entries is presized with la0.q0(owner, 10) and gets one za.E result per request in
          // list order. A copy goes to gu2, and kq0.g's result is returned as in kind 14.
          val entries = ArrayList<Any?>(la0.q0(owner, 10));
          for (request in owner) {
            entries.add(za.E(request.c()));
          }
          val chained = gu2(ArrayList(entries), false, qu0.a())
          return kq0.g(chained, this);
        }
        return arg;
      }
    }
  }
}
