package com.seldalin.funbelote.domain.model.home

/**
 * Classe de base des données spécifiques attachées à un item.
 */
open class HomeTilesData
