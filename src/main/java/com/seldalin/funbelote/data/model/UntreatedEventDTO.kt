/*
 * An event with a timestamp, a type and an optional map of loosely typed data.
 */
package com.seldalin.funbelote.data.model

import org.json.JSONObject

data class UntreatedEventDTO (
    val timestamp: Long,
    val type: EventTypeDTO,
    val data: Map<String, Any>?
){
    /**
     * Call only when data is non-null; the !! throws a NullPointerException otherwise.
     */
    fun getDataJson(): String {
        return JSONObject(data!!).toString()
    }
}
