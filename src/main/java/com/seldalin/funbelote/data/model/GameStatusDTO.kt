/*
 * Moshi maps each status to its lowercase snake_case JSON string through the Json annotation.
 */
package com.seldalin.funbelote.data.model

import com.squareup.moshi.Json

enum class GameStatusDTO {
    @Json(name = "in_progress") IN_PROGRESS,
    @Json(name= "not_played") NOT_PLAYED,
    @Json(name= "started") STARTED,
    @Json(name= "finished") FINISHED
}
