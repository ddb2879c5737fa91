package com.seldalin.funbelote.domain.model.event

/**
 * Reason for a disconnection; [UNKNOWN] when no other value applies.
 */
enum class DisconnectReason { NEW_SESSION, SUPPORT, MAINTENANCE, SESSION_EXPIRED, UNKNOWN }
