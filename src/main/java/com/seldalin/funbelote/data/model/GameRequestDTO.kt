/*
 * A plain class, so equality is by reference, and dealId may be null.
 */
package com.seldalin.funbelote.data.model

class GameRequestDTO(val gameId: Long, val dealId: Long?, val type: String)
