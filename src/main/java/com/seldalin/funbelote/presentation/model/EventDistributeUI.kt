package com.seldalin.funbelote.presentation.model

/**
 * Données à partir desquelles est créée la donne
 *
 * @property cardsN Cartes NORTH
 * @property cardsE Cartes EAST
 * @property cardsS Cartes SOUTH
 * @property cardsW Cartes WEST
 * @property flippedCard Carte qui sera retourne au milieu de la table
 * @property dealer Qui distribue les cartes
 */
data class EventDistributeUI(
    val cardsN: List<CardUI>,
    val cardsE: List<CardUI>,
    val cardsS: List<CardUI>,
    val cardsW: List<CardUI>,
    var flippedCard: CardUI?,
    val dealer: PlayerPositionUI
) {
    /**
     * The when covers all four positions, so a new PlayerPositionUI constant fails to compile
     * until mapped here. Returns the held list itself, not a copy.
     */
    fun getPlayerCards(playerPosition: PlayerPositionUI): List<CardUI> {
        return when (playerPosition) {
            PlayerPositionUI.NORTH -> cardsN
            PlayerPositionUI.EAST -> cardsE
            PlayerPositionUI.SOUTH -> cardsS
            PlayerPositionUI.WEST -> cardsW
        }
    }
}
