/*
 * Creates a ping job and keeps it in a static field, where WireguardPingWorker reads it. It
 * returns a job that schedules the periodic work which runs that ping job.
 */
package unified.vpn.sdk;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

@Keep
@SuppressLint("GodObject")
public class WireguardWorkManagerPingJobFactory extends WireguardPingJobFactory {

    /**
     * Replaced on each startPingJob call and never cleared here, so the worker reads whichever job
     * was set last.
     */
    static WireguardPingJob currentPingJob;

    @Override
    @NonNull
    Job startPingJob(
            @NonNull Context context,
            @NonNull WireguardDataSource wireguardDataSource,
            @NonNull VpnServiceCredentials credentials,
            @NonNull WireguardConnectConfig connectConfig,
            @NonNull VpnStateListener stateListener) {
        // Set before the work is enqueued, so the worker can find the job.
        currentPingJob = createPingJob(wireguardDataSource, credentials, connectConfig, stateListener);
        // Interval and initial delay are both taken in seconds from the connect config.
        return new WireguardPingWorkJob(context, currentPingJob, connectConfig.getPingIntervalSeconds(), connectConfig.getPingInitialDelaySeconds());
    }
}
