package com.seldalin.funbelote.data.model

/**
 * Error body from the API: exceptionType, status and timestamp are always required, while message,
 * title and reason may be null.
 */
data class NetworkErrorDTO (
    /**
     * Name of exception received from API.
     * Ex: "com.fasterxml.jackson.databind.JsonMappingException",
     */
    val exceptionType: String,
    /**
     * HTTP Status ?
     * Ex: "BAD REQUEST",
     */
    val status: String,
    /**
     * I can display it directly to user?
     * Ex: "Unable to parse json",
     */
    val localizedMessage: String?,
    /**
     * A title specified by the API? Otherwise I should use the Status?
     * Ex: "Bad Request"
     */
    val localizedTitle: String?,
    /**
     * More detailed message about error?
     * Ex: "I am a JsomMappingException from API.."
     */
    val reason: String?,
    val timestamp: Long,
)
