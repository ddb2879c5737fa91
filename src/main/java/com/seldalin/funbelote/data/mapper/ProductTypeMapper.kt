/*
 * Translates the DTO product type nested in ProductDTO into the domain Product.ProductType,
 * covering coin and diamond products.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.ProductDTO.ProductTypeDTO
import com.seldalin.funbelote.domain.model.Product

class ProductTypeMapper : Mapper<ProductTypeDTO, Product.ProductType> {
    /**
     * This exhaustive when has no else, so a new ProductTypeDTO value fails compilation here until
     * it is mapped.
     */
    override fun mapFromDTO(dto: ProductTypeDTO): Product.ProductType =
        when (dto) {
            ProductTypeDTO.COINS -> Product.ProductType.COINS
            ProductTypeDTO.DIAMONDS -> Product.ProductType.DIAMONDS
        }

    override fun mapToDTO(data: Product.ProductType): ProductTypeDTO {
        TODO("not implemented")
    }
}
