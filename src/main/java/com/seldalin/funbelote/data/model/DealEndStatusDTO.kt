/*
 * Lists the possible deal outcomes, read by Moshi from lowercase JSON strings.
 */
package com.seldalin.funbelote.data.model

import com.squareup.moshi.Json

enum class DealEndStatusDTO {
    @Json(name = "pass")
    PASS,

    @Json(name = "contract_success")
    CONTRACT_SUCCESS,

    @Json(name = "contract_failed")
    CONTRACT_FAILED,

    @Json(name = "dedans")
    DEDANS,

    @Json(name = "ex_aequo")
    EX_AEQUO,

    @Json(name = "capot_success")
    CAPOT_SUCCESS,

    @Json(name = "capot_failed")
    CAPOT_FAILED
}
