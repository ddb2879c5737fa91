package com.seldalin.funbelote.domain.model.event

/**
 * Outcome of a finished deal.
 */
enum class DealEndStatus { PASS, CONTRACT_SUCCESS, CONTRACT_FAILED, DEDANS, EX_AEQUO, CAPOT_SUCCESS, CAPOT_FAILED }
