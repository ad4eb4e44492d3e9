/*
 * Keeps the state behind one banner view: weak references to the j view and to the current
 * presenter, the listener attached to that presenter, and two slots, k and l, that record the
 * reload task. a(request) builds a flow chain that takes its two executors from schedulers.b() and
 * schedulers.a(). The chain gives each result to presenterHandler (e0 kind 0), which makes it
 * current. The inner b is that listener. Each of its callbacks except i() posts its work to
 * schedulers.a(), while i() records reloadTask in k and schedules it on autoReloadTimer directly.
 */
package com.smaato.sdk.banner.widget;

import androidx.appcompat.widget.o2;

import com.smaato.sdk.core.ad.b1;
import com.smaato.sdk.core.ad.y0;
import com.valrolin.lingotube.ActionRunnable;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;
import java.util.Objects;

public final class f0 {
    /**
     * Replaced by e0 kind 0 with a new b for each d0 presenter; null until the first one arrives.
     */
    public b listener;
    public com.smaato.sdk.richmedia.mraid.interactor.b networkListener;
    /**
     * Read by b.f() through u.a() to choose between running i0 and n0.
     */
    public c request;
    /**
     * Set to reloadTask by b.i() just before it is scheduled.
     */
    public final AtomicReference<Runnable> k = new AtomicReference<>();
    /**
     * Set to reloadTask by g0 kind 0, only when autoReloadTimer.interval is positive.
     */
    public final AtomicReference<Runnable> l = new AtomicReference<>();
    /**
     * Both references start empty rather than null, so get() can be called before the first load
     * and returns null.
     */
    public WeakReference<com.smaato.sdk.core.ad.n> presenterRef = new WeakReference<>(null);
    public WeakReference<j> viewRef = new WeakReference<>(null);
    /**
     * These three are built once per controller with this as target and are reused by every a()
     * call.
     */
    public final e0 presenterHandler = new e0(0, this);
    public final o2 reloadTask = new o2(1, this);
    public final n errorHandler = new n(0, this);
    public final com.smaato.sdk.core.log.g logger;
    public final com.smaato.sdk.core.ad.c0 autoReloadTimer;
    public final com.smaato.sdk.core.appbgdetection.e appBackgroundDetector;
    public final b1 userInfoProvider;
    public final com.smaato.sdk.core.network.t networkMonitor;
    public final com.smaato.sdk.core.util.memory.a memoryMonitor;
    public final com.smaato.sdk.core.repository.c repository;
    public final y0 requestMapper;
    public final com.smaato.sdk.flow.b.b_2 schedulers;
    public final com.smaato.sdk.core.repository.m0 sessionStore;

    /**
     * Only repository is null-checked here, throwing NullPointerException with no message; the
     * other fields are assigned without checks.
     */
    public f0(com.smaato.sdk.core.log.g logger, com.smaato.sdk.core.ad.c0 autoReloadTimer,
            com.smaato.sdk.core.appbgdetection.e appBackgroundDetector, b1 userInfoProvider,
            com.smaato.sdk.core.network.t networkMonitor, com.smaato.sdk.core.util.memory.a memoryMonitor,
            com.smaato.sdk.core.repository.c repository, y0 requestMapper, com.smaato.sdk.flow.b.b_2 schedulers,
            r0 retryHandler, com.smaato.sdk.core.repository.m0 sessionStore) {
        this.logger = logger;
        this.autoReloadTimer = autoReloadTimer;
        this.appBackgroundDetector = appBackgroundDetector;
        this.userInfoProvider = userInfoProvider;
        this.networkMonitor = networkMonitor;
        this.memoryMonitor = memoryMonitor;
        if (repository == null) {
            throw new NullPointerException(null);
        }
        this.repository = repository;
        this.requestMapper = requestMapper;
        this.schedulers = schedulers;
        this.sessionStore = sessionStore;
    }

    /**
     * Each step wraps the previous one, so the order is: o produces, then p, q and r run in turn,
     * and e0 kind 0 swaps in the result. Errors go to errorHandler.
     */
    public final void a(c request) {
        // A null request fails here, before any part of the chain is built.
        Objects.requireNonNull(request);
        com.smaato.sdk.flow.n source = com.smaato.sdk.flow.b.d(new o(this, request));
        p requestStep = new p(this);
        com.smaato.sdk.flow.i requested = new com.smaato.sdk.flow.i<>(source, requestStep);
        q loadStep = new q(this, null);
        com.smaato.sdk.flow.i loaded = new com.smaato.sdk.flow.i<>(requested, loadStep);
        r presentStep = new r(this, request);
        // c() hands each presented result to e0 kind 0, which stores it in presenterRef and
        // attaches a new listener.
        com.smaato.sdk.flow.g presented = new com.smaato.sdk.flow.i<>(loaded, presentStep).c(presenterHandler);
        if (errorHandler == null) {
            throw new NullPointerException("onError is null");
        }
        com.smaato.sdk.core.api.x emptyAction;
        com.smaato.sdk.flow.g handled = new com.smaato.sdk.flow.g<>(presented,
                emptyAction = com.smaato.sdk.core.util.fi.e.b, errorHandler, com.smaato.sdk.core.util.fi.e.a);
        // The executor from schedulers.a() is also the one b posts its callbacks to. A null
        // executor throws "executor is null" before anything is subscribed.
        Executor subscribeExecutor = schedulers.b();
        if (subscribeExecutor == null) {
            throw new NullPointerException("executor is null");
        }
        com.smaato.sdk.flow.p subscribed = new com.smaato.sdk.flow.p<>(handled, subscribeExecutor);
        Executor observeExecutor = schedulers.a();
        if (observeExecutor == null) {
            throw new NullPointerException("executor is null");
        }
        // Both subscriber slots get e.b, because success and errors were already routed to
        // presenterHandler and errorHandler above.
        new com.smaato.sdk.flow.m<>(subscribed, observeExecutor).a(new com.smaato.sdk.flow.c<>(emptyAction, emptyAction));
    }

    /**
     * Non-static, so each listener reads the state of the f0 that created it; outer() lets g0
     * reach that f0.
     */
    public final class b implements com.smaato.sdk.core.ad.d0.a {
        public f0 outer() { return f0.this; }

        @Override
        public final void a() {
            // Posts an ActionRunnable of kind 2 with this listener; no work is done on the calling
            // thread.
            f0.this.schedulers.a().execute(new ActionRunnable(2, this));
        }

        @Override
        public final void e() {
            f0 controller = f0.this;
            controller.schedulers.a().execute(new androidx.core.widget.d(1, controller));
        }

        @Override
        public final void f(com.smaato.sdk.richmedia.ad.e presenter) {
            f0 controller = f0.this;
            // When u.a(request) is true, i0 gets this presenter; otherwise n0 kind 0 runs without
            // it.
            if (com.smaato.sdk.core.util.u.a(controller.request)) {
                controller.schedulers.a().execute(new i0(this, presenter));
                return;
            }
            controller.schedulers.a().execute(new n0(0, this));
        }

        @Override
        public final void i() {
            f0 controller = f0.this;
            o2 reloadTask = controller.reloadTask;
            // k is recorded before the task is handed to autoReloadTimer, so it is already set if it runs the
            // task at once.
            controller.k.set(reloadTask);
            controller.autoReloadTimer.schedule(reloadTask);
        }

        @Override
        public final void j(com.smaato.sdk.core.ad.e0 presenter) {
            // A presenter that is not a d0 throws ClassCastException here, on the calling thread,
            // before anything is posted.
            com.smaato.sdk.core.ad.d0 bannerPresenter = (com.smaato.sdk.core.ad.d0) presenter;
            f0.this.schedulers.a().execute(new i0(this, bannerPresenter));
        }

        @Override
        public final void k() {
            f0.this.schedulers.a().execute(new androidx.core.widget.e(1, this));
        }

        @Override
        public final void l() {
            f0.this.schedulers.a().execute(new l0(0, this));
        }

        @Override
        public final void s() {
            f0.this.schedulers.a().execute(new g0(0, this));
        }
    }

    public static final class c {}
}
