/*
 * Runs one ping through the data source, tells the state listener about a failure and returns the
 * ping's outcome. The volatile cancelled flag, set by cancel(), makes any later execute() skip the
 * ping and return a finished task.
 */
package unified.vpn.sdk;

import com.anchorfree.bolts.Task;

class WireguardPingJob implements Job {

    private final WireguardDataSource dataSource;
    private final VpnServiceCredentials credentials;
    private final WireguardConnectConfig connectConfig;
    private final VpnStateListener stateListener;
    private volatile boolean cancelled;

    WireguardPingJob(WireguardDataSource dataSource, VpnServiceCredentials credentials,
            WireguardConnectConfig connectConfig, VpnStateListener stateListener) {
        this.dataSource = dataSource;
        this.credentials = credentials;
        this.connectConfig = connectConfig;
        this.stateListener = stateListener;
    }

    Task<Void> execute() {
        if (cancelled) {
            return Task.forResult(null);
        }
        // Returning t keeps the fault, so callers still see the error after the listener has been
        // told.
        return dataSource.ping(credentials, connectConfig).continueWithTask(t -> {
            if (t.isFaulted()) {
                stateListener.vpnError(t.getError());
            }
            return t;
        });
    }

    @Override
    public void cancel() {
        cancelled = true;
    }
}
