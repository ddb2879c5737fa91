package com.seldalin.funbelote.domain.usecase

import com.seldalin.funbelote.domain.model.Challenge
import com.seldalin.funbelote.domain.model.ChallengeDetail
import com.seldalin.funbelote.domain.model.ChallengeHistoryGroup
import com.seldalin.funbelote.domain.model.ChallengeInvite
import com.seldalin.funbelote.domain.model.ChallengeResponse
import com.seldalin.funbelote.domain.model.ChallengeStatus
import com.seldalin.funbelote.domain.model.GameDealHistory
import com.seldalin.funbelote.domain.model.Result
import com.seldalin.funbelote.presentation.model.ChallengeBadge

/** Interface des use case pour les défis  */
interface ChallengeUseCase {

    /**
     * Récupère la liste des défis globaux
     */
    suspend fun getGlobalChallenges(offset : Int, size : Int): Result<ChallengeResponse>

    /**
     * Récupère la liste des défis pour les amis
     */
    suspend fun getFriendsChallenges(offset : Int, size : Int): Result<ChallengeResponse>

    /**
     * Récupère le badge du home de la partie défis
     */
    suspend fun getChallengeBadge(): Result<ChallengeBadge>

    /**
     * Récupère les informations détaillées d'un défis
     */
    suspend fun getChallengeDetail(challengeId : Long): Result<ChallengeDetail>

    /**
     * Accepte une invitattion pour un défis
     */
    suspend fun acceptChallengeInvite(challengeId: Long): Result<Boolean>

    /**
     * Supprime/refuse un défis
     */
    suspend fun deleteChallengeInvite(challengeId: Long): Result<Boolean>

    /**
     * Envoie une invitation pour un défis
     */
    suspend fun sendChallengeInvite(challengeInvite: ChallengeInvite): Result<Challenge>

    /**
     * Abandonne un défis
     */
    suspend fun surrenderChallenge(challengeId: Long): Result<Boolean>

    /**
     * Applique le réglage des défis pour accepter uniquement les amis
     */
    suspend fun challengeOnlyFriends(): Result<Boolean>

    /**
     * Récupère l'historique des défaites et victoires entre 2 joueurs
     */
    suspend fun getChallengeHistory(
        opponent: Long,
        offset : Int,
        size : Int
    ): Result<ChallengeHistoryGroup>

    /**
     * Récupère le lien de téléchargement des données pour une analyse
     */
    suspend fun getChallengeDealHistory(): Result<GameDealHistory>

    /**
     * Récupère le lien de téléchargement des données pour une analyse
     */
    suspend fun getChallengesDealHistory(challengeId: Long, status: ChallengeStatus): Result<GameDealHistory>
}
