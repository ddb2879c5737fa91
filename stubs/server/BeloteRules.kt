// Stand-in for the game server (not rebuilt): the plain Belote rules its tables play by — the
// 32 cards as the app writes them ("JH": level 7 8 9 T J Q K A, suit S H D C), the order and
// points of the cards (the app's tables: in trump J 9 A T K Q 8 7, out of trump A T K Q J 9 8 7,
// all-trump and no-trump contracts with their own points),
// the cards a player may play, a trick's winner and value, a deal's score, and the bots' choices.
package stubs.server

/** Seats in playing order: each one's next player is the following one (N, W, S, E). */
val SEATS = listOf("N", "W", "S", "E")

fun nextSeat(seat: String) = SEATS[(SEATS.indexOf(seat) + 1) % 4]

fun sameTeam(a: String, b: String) = (a in "NS") == (b in "NS")

private const val LEVELS = "789TJQKA"
private const val PLAIN_ORDER = "789JQKTA"
private const val TRUMP_ORDER = "78QKTA9J"
private val PLAIN_POINTS = mapOf('A' to 11, 'T' to 10, 'K' to 4, 'Q' to 3, 'J' to 2)
private val TRUMP_POINTS = mapOf('J' to 20, '9' to 14, 'A' to 11, 'T' to 10, 'K' to 4, 'Q' to 3)
private val ALL_TRUMP_POINTS = mapOf('J' to 13, '9' to 9, 'A' to 6, 'T' to 5, 'K' to 3, 'Q' to 2)
private val NO_TRUMP_POINTS = mapOf('A' to 19, 'T' to 10, 'K' to 4, 'Q' to 3, 'J' to 2)

fun newDeck(): List<String> = "SHDC".flatMap { suit -> LEVELS.map { "$it$suit" } }

/**
 * A contract's trump: a suit letter, "TA" (every suit is trump) or "SA" (none), as the app writes
 * auctions.
 */
class Trump(val type: String) {
    fun isTrump(card: String) = type == "TA" || type == card[1].toString()

    fun points(card: String) = when {
        type == "TA" -> ALL_TRUMP_POINTS
        type == "SA" -> NO_TRUMP_POINTS
        isTrump(card) -> TRUMP_POINTS
        else -> PLAIN_POINTS
    }[card[0]] ?: 0

    /** Higher wins: trumps above the led suit, the led suit above the others. */
    fun strength(card: String, led: Char): Int {
        val order = if (isTrump(card)) TRUMP_ORDER else PLAIN_ORDER
        val rank = order.indexOf(card[0])
        return when {
            type != "TA" && isTrump(card) -> rank + 100
            card[1] == led -> rank + 50
            else -> rank
        }
    }

    /** The seat whose card wins a trick [cards] played from [opener] on. */
    fun winner(opener: String, cards: List<String>): String {
        val best = cards.indices.maxByOrNull { strength(cards[it], cards[0][1]) }!!
        var seat = opener
        repeat(best) { seat = nextSeat(seat) }
        return seat
    }

    /**
     * The cards of [hand] that [seat] may play on [trick] (cards played so far from [opener] on):
     * follow the led suit, over-trump in trump, trump when out of the led suit unless the
     * partner wins, over-trumping when possible.
     */
    fun legalCards(hand: List<String>, seat: String, opener: String, trick: List<String>): List<String> {
        if (trick.isEmpty() || hand.size == 1) return hand
        val led = trick[0][1]
        val best = trick.maxOf { strength(it, led) }
        val sameSuit = hand.filter { it[1] == led }
        if (sameSuit.isNotEmpty()) {
            if (!isTrump(trick[0])) return sameSuit
            return sameSuit.filter { strength(it, led) > best }.ifEmpty { sameSuit }
        }
        if (isTrump(trick[0]) || sameTeam(seat, winner(opener, trick))) return hand
        val trumps = hand.filter { isTrump(it) }
        return trumps.filter { strength(it, led) > best }.ifEmpty { trumps }.ifEmpty { hand }
    }
}

/**
 * A deal's score from the points each team made: "NS"/"EW" points, the taker's team, the
 * contract's points (null in Belote, 170 for a capot) and its multiplier (2 coinched, 4
 * surcoinched), and whether one team took every trick. Returns (scoreSN, scoreEW, status).
 */
fun dealScore(points: Map<String, Int>, taker: String, contractPoints: Int?, multiplier: Int, allTricksBy: String?): Triple<Int, Int, String> {
    val takerTeam = if (taker in "NS") "NS" else "EW"
    val other = if (takerTeam == "NS") "EW" else "NS"
    val made = points.getValue(takerTeam)
    val scores = mutableMapOf(takerTeam to 0, other to 0)
    val status: String
    if (contractPoints == null) {
        // Belote: the taker's team must make more than half of the 162 points
        when {
            allTricksBy == takerTeam -> { scores[takerTeam] = 252; status = "capot_success" }
            made > 81 -> { scores[takerTeam] = made; scores[other] = points.getValue(other); status = "contract_success" }
            made == 81 -> { scores[other] = 81; status = "ex_aequo" }
            else -> { scores[other] = 162; status = "dedans" }
        }
    } else {
        // Coinche: the taker's team must make the points it bid (every trick for a capot)
        val capot = contractPoints == 170
        val value = (if (capot) 250 else contractPoints) * multiplier
        val success = if (capot) allTricksBy == takerTeam else made >= contractPoints && made > 81
        if (success) {
            scores[takerTeam] = value + made
            scores[other] = points.getValue(other)
        } else {
            scores[other] = 160 + value
        }
        status = if (capot) (if (success) "capot_success" else "capot_failed")
        else (if (success) "contract_success" else "contract_failed")
    }
    return Triple(scores.getValue("NS"), scores.getValue("EW"), status)
}

/** The bots: plain choices among what the rules allow. */
object Bot {
    /** Belote: takes [suit] holding its jack and another card of it, else passes ("P"). */
    fun take(hand: List<String>, suit: Char): String =
        if ("J$suit" in hand && hand.count { it[1] == suit } >= 2) suit.toString() else "P"

    /** Coinche: opens at 80 in a suit where it holds the jack and two more, else passes. */
    fun bid(hand: List<String>, anyBid: Boolean): String {
        if (anyBid) return "P"
        val suit = "SHDC".firstOrNull { s -> "J$s" in hand && hand.count { it[1] == s } >= 3 }
        return if (suit != null) "80-$suit" else "P"
    }

    /** The cheapest card that takes the trick from the other team, else the cheapest card. */
    fun play(trump: Trump, hand: List<String>, seat: String, opener: String, trick: List<String>): String {
        val legal = trump.legalCards(hand, seat, opener, trick)
            .sortedWith(compareBy({ trump.points(it) }, { trump.strength(it, it[1]) }))
        if (trick.isEmpty() || sameTeam(seat, trump.winner(opener, trick))) return legal.first()
        return legal.firstOrNull { trump.winner(opener, trick + it) == seat } ?: legal.first()
    }
}
