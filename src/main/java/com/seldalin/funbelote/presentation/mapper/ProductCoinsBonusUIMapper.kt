/*
 * Converts a coin bonus for the presentation layer. The amount is copied, and endDate, a
 * millisecond count since the epoch, becomes a java.util.Date; for example, 0 becomes the epoch
 * instant.
 */
package com.seldalin.funbelote.presentation.mapper

import com.seldalin.funbelote.domain.model.ProductCoinBonus
import com.seldalin.funbelote.presentation.model.ProductCoinBonusUI
import java.util.Date

class ProductCoinsBonusUIMapper : MapperUI<ProductCoinBonus, ProductCoinBonusUI> {
    override fun mapFromDomain(domain: ProductCoinBonus): ProductCoinBonusUI =
        ProductCoinBonusUI(
            amount = domain.amount,
            endDate = Date(domain.endDate)
        )

    override fun mapToDomain(view: ProductCoinBonusUI): ProductCoinBonus = TODO("not implemented")
}
