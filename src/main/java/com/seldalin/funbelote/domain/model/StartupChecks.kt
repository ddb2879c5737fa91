/*
 * Bundles a maintenance flag with separate version checks for android and androidBeta.
 */
package com.seldalin.funbelote.domain.model

data class StartupChecks(val maintenance: Boolean, val android: StartupCheckVersion, val androidBeta: StartupCheckVersion)
