/*
 * Loads shop products and exposes them to the UI through observable holders: regular items go in a
 * list, and one promo item goes in a separate discount holder. Errors are mapped to a UI model and
 * sent as a separate event. Creating the view model records the shop screen for achievements.
 * Purchases go to the use case on a background coroutine, after the checkout is tracked.
 */
package com.seldalin.funbelote.presentation.ui.shop

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.SkuDetails
import com.seldalin.funbelote.BaseViewModel
import com.seldalin.funbelote.LiveEvent
import com.seldalin.funbelote.domain.model.User
import com.seldalin.funbelote.domain.model.analytics.AnalyticsScreen
import com.seldalin.funbelote.domain.usecase.AccountUseCase
import com.seldalin.funbelote.domain.usecase.AchievementUseCase
import com.seldalin.funbelote.domain.usecase.EventTrackingUseCase
import com.seldalin.funbelote.domain.usecase.ShopUseCase
import com.seldalin.funbelote.presentation.mapper.ProductUIMapper
import com.seldalin.funbelote.presentation.mapper.ServerErrorUIMapper
import com.seldalin.funbelote.presentation.model.ProductUI
import com.seldalin.funbelote.presentation.model.ServerErrorUI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ShopViewModel(private val shopUseCase: ShopUseCase,
                    private val accountUseCase: AccountUseCase,
                    private val achievementUseCase: AchievementUseCase,
                    private val eventTrackingUseCase: EventTrackingUseCase) : BaseViewModel() {

    val productsLiveData = MutableLiveData<List<ProductUI>>()
    val productsDiscountLiveData = MutableLiveData<ProductUI>()
    val errorLiveData = LiveEvent<ServerErrorUI>()

    /**
     * Runs once per view model instance and does not block construction, since it is launched in
     * the view model scope.
     */
    init {
        viewModelScope.launch {
            achievementUseCase.setAchievementState(AnalyticsScreen.SHOP.screenName)
        }
    }

    fun getProducts() {
        // The fetch runs in the block, and its outcome is handled by one of the two callbacks.
        viewModelSuspendCallResult(
                block = {
                    shopUseCase.getShopProducts()
                },
                onSuccess = { products ->
                    // Regular products go to the list, the first promo product is shown as the discount offer
                    productsLiveData.value = products.filter { !it.isPromo }.map { ProductUIMapper().mapFromDomain(it) }
                    val productDiscount = products.firstOrNull { it.isPromo }
                    productsDiscountLiveData.value = productDiscount?.let {
                        // When no product is a promo, the discount holder is set to null. For
                        // example, [A, B promo, C promo] gives the list [A] and the discount B.
                        ProductUIMapper().mapFromDomain(it)
                    }
                },
                onError = {
                    errorLiveData.value = ServerErrorUIMapper().mapFromDomain(it)
                }
        )
    }

    /**
     * Reads the saved user again on every access and does not cache it.
     */
    val user: User
        get() = accountUseCase.getSavedUser()

    /**
     * Tracking comes before the purchase, so the checkout is recorded even if the purchase flow
     * fails. The returned Job lets callers wait for or cancel the call.
     */
    fun launchBuyingProcess(skuDetails: SkuDetails): Job = viewModelScope.launch(Dispatchers.IO) {
        trackInitiatedCheckout(skuDetails)
        shopUseCase.launchBuyingProcess(skuDetails)
    }

    private fun trackInitiatedCheckout(skuDetails: SkuDetails) {
        eventTrackingUseCase.trackInitiatedCheckout(skuDetails)
    }

    /**
     * Runs on the caller's thread, without a coroutine.
     */
    fun setShopNotificationRead() {
        shopUseCase.setProductsNotificationRead()
    }
}
