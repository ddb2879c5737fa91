package com.seldalin.funbelote.data.model

// Simple response
data class SimpleResponseDTO(
    val success: Boolean
)
