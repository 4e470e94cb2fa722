package unified.vpn.sdk;

import android.content.Context;

abstract class WireguardPingJobFactory {

    abstract Job startPingJob(Context context, WireguardDataSource wireguardDataSource, VpnServiceCredentials conf,
            WireguardConnectConfig connectResponse, VpnStateListener stateListener);

    WireguardPingJob createPingJob(WireguardDataSource wireguardDataSource, VpnServiceCredentials conf,
            WireguardConnectConfig connectResponse, VpnStateListener stateListener) {
        return new WireguardPingJob(wireguardDataSource, conf, connectResponse, stateListener);
    }
}
