/*
 * Handle a caller keeps so a started job can be stopped.
 */
package unified.vpn.sdk;

interface Job {
    void cancel();
}
