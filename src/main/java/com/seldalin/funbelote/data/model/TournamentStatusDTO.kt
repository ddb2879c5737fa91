/*
 * Tournament lifecycle states, which Moshi reads and writes as the JSON strings not_begin, started
 * and finished.
 */
package com.seldalin.funbelote.data.model

import com.squareup.moshi.Json

enum class TournamentStatusDTO {
    @Json(name = "not_begin")
    NOT_BEGIN,
    @Json(name = "started")
    STARTED,
    @Json(name = "finished")
    FINISHED
}
