/*
 * Base for factories whose startPingJob starts pinging and returns a Job to stop it; createPingJob
 * builds the WireguardPingJob that performs a single ping on each execute().
 */
package unified.vpn.sdk;

import android.content.Context;

abstract class WireguardPingJobFactory {

    abstract Job startPingJob(Context context, WireguardDataSource wireguardDataSource, VpnServiceCredentials credentials,
            WireguardConnectConfig connectConfig, VpnStateListener stateListener);

    WireguardPingJob createPingJob(WireguardDataSource wireguardDataSource, VpnServiceCredentials credentials,
            WireguardConnectConfig connectConfig, VpnStateListener stateListener) {
        return new WireguardPingJob(wireguardDataSource, credentials, connectConfig, stateListener);
    }
}
