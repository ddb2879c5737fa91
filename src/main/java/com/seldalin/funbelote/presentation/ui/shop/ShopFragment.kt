/*
 * Runs the shop screen: it shows a coin balance, a two-column product grid and an optional
 * discount offer, all filled from the view model's live data. Tapping a grid item or the offer
 * button stores that product, shows a fullscreen loading and asks the view model to start the
 * purchase with its sku details. The billing service reports the result through a listener
 * registered on the activity. On a purchase, the stored product's coins are animated onto the
 * balance and the products are requested again; each result hides the loading. The listener is
 * removed when the view is destroyed.
 */
package com.seldalin.funbelote.presentation.ui.shop

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.billingclient.api.SkuDetails
import com.google.android.material.snackbar.Snackbar
import com.seldalin.funbelote.R
import com.seldalin.funbelote.hide
import com.seldalin.funbelote.show
import com.seldalin.funbelote.thousandSeparator
import com.seldalin.funbelote.domain.model.Purchase
import com.seldalin.funbelote.presentation.LoadingHandler
import com.seldalin.funbelote.presentation.model.ProductUI
import com.seldalin.funbelote.presentation.ui.BackButtonView
import com.seldalin.funbelote.presentation.ui.CoinView
import com.seldalin.funbelote.presentation.ui.CountDownLabel
import com.seldalin.funbelote.presentation.ui.MediumButtonView
import com.seldalin.funbelote.presentation.ui.account.AuthenticatedOnlyFragment
import com.seldalin.funbelote.presentation.ui.main.ErrorFragment
import com.seldalin.funbelote.presentation.ui.main.PopupManager
import com.seldalin.funbelote.service.billing.BillingService
import com.seldalin.funbelote.service.billing.BillingServiceResult

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

class ShopFragment : AuthenticatedOnlyFragment(R.layout.fragment_shop) {

    /**
     * Assigned only in launchBuyingProcess, just before a purchase starts, and read in onPurchased
     * to know how many coins to add. Nothing resets it, so a purchase callback always uses the
     * last product opened.
     */
    private var openedProduct: ProductUI? = null
    private val shopViewModel by viewModel<ShopViewModel>()
    private val billingService by inject<BillingService<SkuDetails>>()
    /**
     * The handler is fetched on first use and the same instance is then used for both showing and
     * hiding the loading.
     */
    private val loadingHandler: LoadingHandler by lazy { LoadingHandler.getInstance() }
    private val shopAdapter = ShopAdapter()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Coin count and back button management
        shopViewModel.user.let { user ->
            requireView().findViewById<CoinView>(R.id.coin_shop).setCoinNumber(user.coins)
            requireView().findViewById<BackButtonView>(R.id.back_bt_shop).setOnClickListener {
                findNavController().popBackStack()
            }
        }
        // Products list
        with(requireView().findViewById<RecyclerView>(R.id.rv_shop)) {
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = shopAdapter
        }
        // Grid items go through the same buying path as the discount offer button.
        shopAdapter.setOnClickListener { product ->
            launchBuyingProcess(product)
        }
        // Initialize billing service
        billingService.initBillingActivity(requireActivity(), object: BillingServiceResult {
            override fun onPurchased(purchase: Purchase) {
                if (openedProduct != null) { // A paid product has been bought
                    // The coins added are the units plus the bonus amount, or the units alone when
                    // there is no bonus; for example, 1000 units with a 200 bonus animate +1200.
                    requireView().findViewById<CoinView>(R.id.coin_shop).addCoinAnimation(
                        addedCoins = openedProduct?.units!! + (openedProduct?.coinsBonus?.amount ?: 0),
                        onCompleted = {
                            // Coins added successfully
                            Snackbar.make(
                                requireView().findViewById(R.id.cl_shop),
                                R.string.shop_thanks,
                                Snackbar.LENGTH_SHORT
                            ).show()
                        }
                    )
                    // The product list is requested again once the purchase is confirmed, without
                    // waiting for the animation to finish.
                    shopViewModel.getProducts() // reload product list
                } else {
                    // This branch runs when a purchase arrives while no product was opened from
                    // this screen, so no coins are animated.
                    Timber.e("Impossible to validate payment purchase")
                    Snackbar.make(
                        requireView().findViewById(R.id.cl_shop),
                        R.string.shop_error,
                        Snackbar.LENGTH_SHORT
                    ).show()
                }
                loadingHandler.hideLoading()
            }

            override fun onCanceled() {
                Snackbar.make(
                    requireView().findViewById(R.id.cl_shop),
                    R.string.shop_canceled,
                    Snackbar.LENGTH_SHORT
                ).show()
                loadingHandler.hideLoading()
            }

            override fun onError() {
                Snackbar.make(
                    requireView().findViewById(R.id.cl_shop),
                    R.string.shop_error,
                    Snackbar.LENGTH_SHORT
                ).show()
                loadingHandler.hideLoading()
            }
        })
        // Product discount
        shopViewModel.productsDiscountLiveData.observe(viewLifecycleOwner) { discountProduct ->
            requireView().findViewById<View>(R.id.loading_view_shop).hide()
            if (discountProduct != null) {
                // When the offer has no expiration date, the countdown label is hidden instead of
                // started.
                discountProduct.expirationDate?.let { date ->
                    requireView().findViewById<CountDownLabel>(R.id.tv_shop_offer_subtitle).startTimer(date)
                } ?: kotlin.run { requireView().findViewById<View>(R.id.tv_shop_offer_subtitle).hide() }
                // The unit count is formatted by thousandSeparator and prefixed with "+ ".
                requireView().findViewById<TextView>(R.id.tv_shop_offer_unit).text = "+ " + discountProduct.units.thousandSeparator()
                // The price, reward image and click handler are set only when sku details exist;
                // otherwise the offer block is still shown but the button is left untouched.
                discountProduct.skuDetails?.let { skuDetail ->
                    requireView().findViewById<MediumButtonView>(R.id.bt_shop_offer_buy).apply {
                        setButtonText(skuDetail.price)
                        requireView().findViewById<ImageView>(R.id.iv_shop_offer_reward).setImageResource(discountProduct.imageReward)
                        setOnClickListener {
                            launchBuyingProcess(discountProduct)
                        }
                    }
                }
                requireView().findViewById<View>(R.id.include_shop_offer).show()
            } else {
                // A null emission means there is no current offer, so the whole offer block is
                // hidden.
                requireView().findViewById<View>(R.id.include_shop_offer).hide()
            }
        }
        // Product list is loaded
        shopViewModel.productsLiveData.observe(viewLifecycleOwner) { products ->
            requireView().findViewById<View>(R.id.loading_view_shop).hide()
            // The adapter receives the full list on every emission.
            shopAdapter.updateItems(products)
        }
        // Server error
        shopViewModel.errorLiveData.observe(viewLifecycleOwner, Observer { error ->
            requireView().findViewById<View>(R.id.loading_view_shop).hide()
            // Retrying in the error popup loads the products again, while dismissing it leaves the
            // shop by popping the back stack.
            PopupManager.launchPopup(
                fragmentInstance = ErrorFragment.getInstance(serverError = error, showRetry = true),
                fragmentManager = childFragmentManager,
                onAction = { loadProducts() },
                onPop = { findNavController().popBackStack() }
            )
        })
        // Load product list
        loadProducts()
        // Remove shop notification
        shopViewModel.setShopNotificationRead()
    }

    /**
     * Products are requested only when isGuest() is false; for a guest this call triggers no
     * request and no observer update.
     */
    internal fun loadProducts() {
        if (!isGuest()) {
            shopViewModel.getProducts()
        }
    }

    /**
     * A product without sku details cannot be bought: only an error is logged, no loading is shown
     * and openedProduct keeps its previous value.
     */
    private fun launchBuyingProcess(product: ProductUI) {
        product.skuDetails?.let { skuDetail ->
            loadingHandler.showFullscreenLoading(false)
            // It is stored before the purchase starts so that onPurchased can read it when the
            // billing result arrives.
            openedProduct = product
            shopViewModel.launchBuyingProcess(skuDetail)
        } ?: Timber.e("Impossible to launch buying process")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This unregisters the listener set in onActivityCreated, so billing callbacks stop
        // calling requireView, which throws once the view is gone.
        billingService.removeBillingListener()
    }
}
