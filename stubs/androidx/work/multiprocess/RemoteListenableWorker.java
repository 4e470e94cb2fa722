// Stand-in for work-multiprocess (not served): runs startRemoteWork() in this process.
package androidx.work.multiprocess;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.common.util.concurrent.ListenableFuture;

public abstract class RemoteListenableWorker extends ListenableWorker {

    public RemoteListenableWorker(Context appContext, WorkerParameters params) {
        super(appContext, params);
    }

    public abstract ListenableFuture<Result> startRemoteWork();

    @Override
    public ListenableFuture<Result> startWork() {
        // In-process here; the real one binds a remote service.
        return startRemoteWork();
    }
}
