package com.seldalin.funbelote.presentation.model

/**
 * Modèle de présentation de l'enchère
 *
 * @property contract Contract
 * @property declarer Position du joueur qui déclare
 */
class EventContractUI(
    val contract: ContractUI,
    val declarer: PlayerPositionUI
)
