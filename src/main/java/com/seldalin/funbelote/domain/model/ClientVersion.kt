/*
 * Turns a dotted version string into one integer code and orders versions by that code alone.
 */
package com.seldalin.funbelote.domain.model

//MAJOR.MINOR.PATCH is encoded as MAJOR * 1000 + MINOR * 100 + PATCH, a one-digit PATCH counting tenfold
class ClientVersion (clientVersion: String) : Comparable<ClientVersion> {
	private val versionCode = getVersionCode(clientVersion)

	private fun getVersionCode(version: String): Int {
		val number = version.split(".")
		// A missing or non-numeric part counts as 0, so "2" gives 2000.
		var code = number.getOrNull(0)?.toIntOrNull() ?: 0
		code = (code * 1000)
		code += (number.getOrNull(1)?.toIntOrNull() ?: 0) * 100
		val patch = number.getOrNull(2)
		// For example, "1.2.3" gives 1000 + 200 + 30 = 1230, while "1.2.15" gives 1215.
		code += (patch?.toIntOrNull() ?: 0) * (if (patch?.length == 1) 10 else 1)
		return code
	}

	override operator fun compareTo(other: ClientVersion): Int {
		return this.versionCode - other.versionCode
	}
}
