/*
 * Builds a domain Product from its DTO. The product type is converted through ProductTypeMapper
 * and the optional coin bonus through ProductCoinsBonusMapper.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.ProductDTO
import com.seldalin.funbelote.domain.model.Product

class ProductMapper : Mapper<ProductDTO, Product> {
    /**
     * promo is renamed isPromo. A product without coinsBonus gets a null bonus, because the bonus
     * mapper runs only inside ?.let.
     */
    override fun mapFromDTO(dto: ProductDTO): Product =
        Product(
            id = dto.id,
            name = dto.name,
            type = ProductTypeMapper().mapFromDTO(dto.type),
            units = dto.units,
            isPromo = dto.promo,
            expirationDate = dto.expirationDate,
            coinsBonus = dto.coinsBonus?.let { ProductCoinsBonusMapper().mapFromDTO(it) }
        )

    override fun mapToDTO(data: Product): ProductDTO {
        TODO("not implemented")
    }
}
