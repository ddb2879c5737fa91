/*
 * Callbacks reporting a consumed purchase, a user cancellation, or a billing failure.
 */
package com.seldalin.funbelote.service.billing

import com.seldalin.funbelote.domain.model.Purchase

interface BillingServiceResult {
  fun onPurchased(purchase: Purchase)
  fun onCanceled()
  fun onError()
}
