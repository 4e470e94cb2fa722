/*
 * Schedules a periodic WorkManager request that runs WireguardPingWorker through a multiprocess
 * RemoteWorkManager, and removes it again on cancel. The constructor reads the package and service
 * names, gets the manager and enqueues at once, so building an instance starts the pinging. cancel
 * stops the wrapped ping job first and then cancels every request carrying the shared tag.
 */
package unified.vpn.sdk;

import android.content.ComponentName;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkRequest;
import androidx.work.multiprocess.RemoteWorkManager;
import androidx.work.multiprocess.RemoteWorkerService;

import java.util.concurrent.TimeUnit;

class WireguardPingWorkJob implements Job {

    @NonNull
    private final RemoteWorkManager workManager;
    private final String packageName;
    private final String serviceName;
    /**
     * Used both when enqueuing and in cancelAllWorkByTag, so cancel also removes tagged requests
     * that other instances enqueued.
     */
    private static final String PING_JOB_TAG = "wm_ping_job";

    @NonNull
    private static final Logger LOGGER = Logger.create("WireguardPingWorkJob");

    private final WireguardPingJob pingJob;

    WireguardPingWorkJob(@NonNull Context context,
                         @NonNull WireguardPingJob job,
                         int pingIntervalSec,
                         int pingInitialDelaySec) {
        packageName = context.getPackageName();
        serviceName = RemoteWorkerService.class.getName();
        // The %d placeholder is filled with pingIntervalSec, while the names are joined into the
        // format string itself.
        LOGGER.info("Schedule session ping with ttl: %d, processName = " + packageName + " serviceName = " + serviceName, pingIntervalSec);
        this.pingJob = job;
        workManager = RemoteWorkManager.getInstance(context);
        scheduleStatusRequest(pingIntervalSec, pingInitialDelaySec);
    }

    private void scheduleStatusRequest(int pingIntervalSec, int pingInitialDelaySec) {
        ComponentName worker = new ComponentName(packageName, serviceName);
        // The input data names the package and the RemoteWorkerService class under the keys
        // RemoteListenableWorker uses to pick the service it binds to.
        Data data = new Data.Builder()
                .putString(
                        "androidx.work.impl.workers.RemoteListenableWorker.ARGUMENT_PACKAGE_NAME",
                        worker.getPackageName())
                .putString(
                        "androidx.work.impl.workers.RemoteListenableWorker.ARGUMENT_CLASS_NAME",
                        worker.getClassName())
                .build();
        LOGGER.info("schedule next session ping in: %d seconds", pingIntervalSec);
        // WorkManager clamps periodic intervals to its 15-minute minimum, so a 60-second interval
        // here still runs about every 15 minutes.
        WorkRequest statusRequest = new PeriodicWorkRequest.Builder(WireguardPingWorker.class, pingIntervalSec, TimeUnit.SECONDS)
                .addTag(PING_JOB_TAG)
                .setInputData(data)
                .setInitialDelay(pingInitialDelaySec, TimeUnit.SECONDS)
                .build();

        // A plain enqueue with no unique name, so each constructed instance adds one more periodic
        // request.
        workManager.enqueue(statusRequest);
    }

    @Override
    public void cancel() {
        LOGGER.info("Stop pinger");
        pingJob.cancel();
        workManager.cancelAllWorkByTag(PING_JOB_TAG);
    }
}
