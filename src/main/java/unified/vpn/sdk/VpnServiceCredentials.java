/*
 * Empty credentials object the ping job hands unchanged to the data source.
 */
package unified.vpn.sdk;

class VpnServiceCredentials {
}
