/*
 * Lists the selectable server targets, each with a base url, a bare host for pinging, a host url
 * for maintenance checks and a display name.
 */
package com.seldalin.funbelote.domain.model

enum class ServerUrl(val url: String, val pingUrl: String, val maintenanceCheckUrl: String, val serverName: String){
    /**
     * Base urls carry port 9100 and a trailing slash, while pingUrl is only the host.
     */
    PROD("prod.host.example:9100/", "prod.host.example", "prod.host.example/", "FunBelote"),
    TESTING("beta.host.example:9100/", "beta.host.example", "beta.host.example/", "FunBelote - Beta"),
    INTEGRATION("integration.host.example:9100/", "integration.host.example", "integration.host.example/", "Integration"),

    /**
     * Developer entries share the beta host for ping and maintenance, differing only in the url
     * path segment and the serverName.
     */
    DEV_WARREN("beta.host.example/alexvpn/", "beta.host.example", "beta.host.example/", "Local Alex"),
    DEV_FABIEN("beta.host.example/samvpn/", "beta.host.example", "beta.host.example/", "Local Sam"),
    DEV_NIZ("beta.host.example/robinvpn/", "beta.host.example", "beta.host.example/", "Local Robin"),
    DEV_LUC("beta.host.example/kimvpn/", "beta.host.example", "beta.host.example/", "Local Kim"),
    DEV_BILAL("beta.host.example/jordanvpn/", "beta.host.example", "beta.host.example/", "Local Jordan"),

}
