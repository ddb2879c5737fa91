/*
 * Pulls the number of connected followed players out of a FriendsConnectedDTO and returns it as a
 * plain Int.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.FriendsConnectedDTO

class ConnectedFriendsMapper : Mapper<FriendsConnectedDTO, Int> {
    override fun mapFromDTO(dto: FriendsConnectedDTO): Int {
        return dto.nbConnectedFollowed
    }

    override fun mapToDTO(data: Int): FriendsConnectedDTO {
        TODO("not implemented")
    }
}
