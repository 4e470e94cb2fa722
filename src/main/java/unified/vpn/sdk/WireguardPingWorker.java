/*
 * Runs the ping job that the factory put in its static field and turns the outcome into a
 * WorkManager result. startRemoteWork wraps the Bolts task in a future through
 * CallbackToFutureAdapter, and each branch of the continuation completes that future once.
 */
package unified.vpn.sdk;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.multiprocess.RemoteListenableWorker;

import com.anchorfree.bolts.Task;
import com.google.common.util.concurrent.ListenableFuture;

public class WireguardPingWorker extends RemoteListenableWorker {

    @NonNull
    private final static Logger LOGGER = Logger.create("WireguardPingWorker");

    public WireguardPingWorker(@NonNull Context appContext, @NonNull WorkerParameters params) {
        super(appContext, params);
    }

    @NonNull
    @Override
    public ListenableFuture<ListenableWorker.Result> startRemoteWork() {
        return CallbackToFutureAdapter.getFuture(completer -> {
            LOGGER.info("start ping worker");
            WireguardPingJob pingJob = WireguardWorkManagerPingJobFactory.currentPingJob;
            // The field is null when no factory set a job in this process, and the failed task
            // then goes through the same retry-or-give-up path.
            Task<Void> pingTask = pingJob == null ? Task.forError(new IllegalStateException()) : pingJob.execute();
            // The returned task serves only as the resolver's debug tag, and the future's outcome
            // comes from completer.
            return pingTask.continueWithTask(t -> {
                        if (t.isFaulted()) {
                            LOGGER.info("ping task in worker finished with error =" + t.getError());

                            //give up after 3 attempts, otherwise ask for a retry
                            if (getRunAttemptCount() >= 3) {
                                completer.setException(t.getError());
                            } else {
                                LOGGER.info("retry work, attempt count = " + getRunAttemptCount());
                                completer.set(ListenableWorker.Result.retry());
                            }
                        } else {
                            LOGGER.info("ping task in worker finished successfully");
                            completer.set(ListenableWorker.Result.success());
                        }
                        return null;
                    })
                    .makeVoid();
        });
    }
}
