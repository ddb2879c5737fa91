// Stand-in for the game server (not rebuilt): the store and the player's card skins — the product
// catalogue (ProductDTO, with one promo offer), the validation of a store receipt
// (PurchaseRequestDTO -> UserDTO with the product's coins credited, once per purchase token) and
// the skins the player may pick (CardSettingsDTO).
package stubs.server

object ShopRoutes : Router {
    override fun route(call: Call) =
        call.match("GET", "rest/store/products")?.let { call.requireUser(); json(call.state.products.map { productJson(it) }) }
            ?: call.match("POST", "rest/store/receipt")?.let { receipt(call) }
            ?: call.match("GET", "rest/players/skin/card")?.let {
                val user = call.requireUser()
                json(mapOf("cardSkin" to user.cardSkins, "cardBackSkin" to user.cardBackSkins))
            }

    private fun productJson(product: Product): Map<String, Any?> = mapOf(
        "id" to product.id, "name" to product.name, "type" to "COINS", "units" to product.units,
        "promo" to product.promo, "expirationDate" to product.expirationDate,
        "coinsBonus" to product.bonus?.let { mapOf("amount" to it, "endDate" to product.expirationDate) },
    )

    /** The receipt is the store purchase as JSON (PurchaseReceiptDTO) inside the request. */
    private fun receipt(call: Call): okhttp3.mockwebserver.MockResponse {
        val user = call.requireUser()
        @Suppress("UNCHECKED_CAST")
        val receipt = Json.read(call.string("receipt")) as? Map<String, Any?>
            ?: throw StandInError(400, "INVALID_INPUT", "BAD_REQUEST", "receipt is not JSON")
        val product = call.state.products.firstOrNull { it.id == receipt["productId"] }
            ?: throw StandInError(404, "PRODUCT_NOT_FOUND", "NOT_FOUND", "no product ${receipt["productId"]}")
        val token = receipt["purchaseToken"] as? String
            ?: throw StandInError(400, "INVALID_INPUT", "BAD_REQUEST", "missing purchaseToken")
        synchronized(call.state) {
            if (!call.state.usedPurchaseTokens.add(token)) {
                throw StandInError(409, "PURCHASE_ALREADY_VALIDATED", "CONFLICT", "purchase $token already credited")
            }
            user.coins += product.units + (product.bonus ?: 0)
        }
        log("purchase of ${product.id} by ${user.id}: ${user.coins} coins")
        return json(userJson(user))
    }
}
