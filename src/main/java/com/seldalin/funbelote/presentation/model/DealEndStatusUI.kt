/*
 * Lists the ways a deal can end.
 */
package com.seldalin.funbelote.presentation.model

enum class DealEndStatusUI {
    PASS,
    CONTRACT_SUCCESS,
    CONTRACT_FAILED,
    DEDANS,
    EX_AEQUO,
    CAPOT_SUCCESS,
    CAPOT_FAILED
}
