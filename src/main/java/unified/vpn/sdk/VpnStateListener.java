/*
 * Callback through which the ping job reports a failed ping's error.
 */
package unified.vpn.sdk;

interface VpnStateListener {
    void vpnError(Exception error);
}
