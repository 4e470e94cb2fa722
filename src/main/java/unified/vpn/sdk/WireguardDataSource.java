/*
 * Performs one ping for given credentials and timings as an asynchronous Task.
 */
package unified.vpn.sdk;

import com.anchorfree.bolts.Task;

interface WireguardDataSource {
    Task<Void> ping(VpnServiceCredentials credentials, WireguardConnectConfig connectConfig);
}
