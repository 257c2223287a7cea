package app.work.constraint;

import androidx.work.impl.workers.ConstraintTrackingWorker;

public class ConstraintCheckRunnable implements Runnable {
    public final ConstraintTrackingWorker worker;
    public final b.g.d.a.a.a callback;

    public ConstraintCheckRunnable(ConstraintTrackingWorker worker, b.g.d.a.a.a future) {
        this.worker = worker;
        this.callback = future;
    }

    @Override
    public void run() {
        // Checks worker.u and acts on it while holding worker.t, so other holders of that lock
        // cannot interleave.
        synchronized (worker.t) {
            if (worker.u) {
                worker.b();
            } else {
                worker.v.m(callback);
            }
        }
    }
}
