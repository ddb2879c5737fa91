/*
 * Builds the presentation ProductUI from a domain Product, copying fields in constructor order.
 */
package com.seldalin.funbelote.presentation.mapper

import com.seldalin.funbelote.domain.model.Product
import com.seldalin.funbelote.presentation.model.ProductUI
import java.util.Date

class ProductUIMapper : MapperUI<Product, ProductUI> {

    /**
     * expirationDate is wrapped in a java.util.Date and coinsBonus is converted by a new
     * ProductCoinsBonusUIMapper; a null in either stays null.
     */
    override fun mapFromDomain(domain: Product) = ProductUI(
        domain.id,
        domain.name,
        domain.type,
        domain.units,
        domain.isPromo,
        domain.expirationDate?.let { Date(it) },
        domain.coinsBonus?.let { ProductCoinsBonusUIMapper().mapFromDomain(it) },
        domain.skuDetails
    )

    override fun mapToDomain(view: ProductUI): Product {
        TODO("not implemented")
    }
}
