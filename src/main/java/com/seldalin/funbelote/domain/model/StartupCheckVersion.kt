/*
 * Pairs a current ClientVersion with a required ClientVersion; the class has no behavior.
 */
package com.seldalin.funbelote.domain.model

class StartupCheckVersion(val currentVersion: ClientVersion, val requiredVersion: ClientVersion){


}
