/*
 * Copies a product's coin bonus, its amount and end date, from the DTO into the domain
 * ProductCoinBonus without changing either value.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.ProductCoinBonusDTO
import com.seldalin.funbelote.domain.model.ProductCoinBonus

class ProductCoinsBonusMapper : Mapper<ProductCoinBonusDTO, ProductCoinBonus> {
    /**
     * ProductMapper calls this when a product's DTO carries a coinsBonus.
     */
    override fun mapFromDTO(dto: ProductCoinBonusDTO): ProductCoinBonus =
        ProductCoinBonus(
            amount = dto.amount,
            endDate = dto.endDate,
        )

    override fun mapToDTO(data: ProductCoinBonus): ProductCoinBonusDTO {
        TODO("not implemented")
    }
}
