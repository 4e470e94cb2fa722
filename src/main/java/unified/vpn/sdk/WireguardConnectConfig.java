/*
 * Immutable pair of ping timings in seconds, the repeat interval and the first delay; the tests
 * expect 900 and 10 to become 900,000 ms and 10,000 ms.
 */
package unified.vpn.sdk;

class WireguardConnectConfig {

    private final int pingIntervalSeconds;
    private final int pingInitialDelaySeconds;

    WireguardConnectConfig(int pingIntervalSeconds, int pingInitialDelaySeconds) {
        this.pingIntervalSeconds = pingIntervalSeconds;
        this.pingInitialDelaySeconds = pingInitialDelaySeconds;
    }

    int getPingIntervalSeconds() {
        return pingIntervalSeconds;
    }

    int getPingInitialDelaySeconds() {
        return pingInitialDelaySeconds;
    }
}
