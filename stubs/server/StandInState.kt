// Stand-in for the game server (not rebuilt): the one in-memory state of a StandInServer instance —
// accounts, session tokens, the startup-check switches and each user's outgoing event queue.
// Nothing is persisted; a new server instance starts empty.
package stubs.server

import java.util.UUID
import java.util.concurrent.atomic.AtomicLong
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

/**
 * An account; [password] is what the player typed (a guest's is its id as text), or what the app
 * sent encrypted when it set it (promotion, password change).
 */
class Account(
    val id: Long,
    var email: String,
    var password: String,
    var type: String,
    var displayName: String,
    val creationDate: Long,
) {
    var coins = 0
    var xp = 0
    var level = 1
    var unlockedTrainingLevel = 1
    var role = "user"
    var avatar: String? = null
    /** The Facebook user id an account signs in with, if any. */
    var facebookId: String? = null
    /** PlayerProfileDTO fields (id aside). */
    val profile = mutableMapOf<String, Any?>(
        "birthdate" to null, "country" to null, "description" to null, "firstname" to null,
        "gender" to null, "lastname" to null, "town" to null,
    )
    /** SettingsDTO fields. */
    val settings = mutableMapOf<String, Any?>(
        "displayCardsValues" to true, "music" to true, "sounds" to true, "newsletter" to false,
        "cardSkin" to "classic", "backCardSkin" to "default-blue", "promos" to false,
        "cardSingleton" to false, "animationSpeed" to 1.0f, "trickCollectionDelay" to 1.0f,
    )
    /** Skins the player may pick (CardSettingsDTO names). */
    val cardSkins = mutableListOf("classic", "funbelote")
    val cardBackSkins = mutableListOf("default-blue", "default-black")
}

/** A store product: [units] coins, plus [bonus] coins until [expirationDate] (ms). */
class Product(val id: String, val name: String, val units: Int, val promo: Boolean, val expirationDate: Long, val bonus: Int?)

/** One event of the envelope UntreatedEventDTO {timestamp, type, data}. */
class Event(val timestamp: Long, val type: String, val data: Map<String, Any?>?) {
    fun toJson(): Map<String, Any?> = mapOf("timestamp" to timestamp, "type" to type, "data" to data)
}

class StandInState {
    private val ids = AtomicLong(1000)
    val accounts = mutableMapOf<Long, Account>()
    private val tokens = mutableMapOf<String, Long>()

    // Switches the tests flip (startup check)
    @Volatile var maintenance = false
    /** android.currentVersion / requiredVersion of check.txt; the app is 1.8.3. */
    @Volatile var currentVersion = "1.8.3"
    @Volatile var requiredVersion = "1.8.3"

    /** The store catalogue; the promo offer and the bonus end two days after the server starts. */
    val products = System.currentTimeMillis().let { start ->
        listOf(
            Product("coins_1000", "1 000 coins", 1000, false, start + 172_800_000, null),
            Product("coins_5000", "5 000 coins", 5000, false, start + 172_800_000, 1250),
            Product("coins_12000", "12 000 coins", 12000, false, start + 172_800_000, null),
            Product("offer_3000", "Offer", 3000, true, start + 172_800_000, null),
        )
    }
    /** Purchase tokens whose receipt was credited. */
    val usedPurchaseTokens = mutableSetOf<String>()

    /** Events not yet delivered, per user id; the socket takes them, the polling cursor drops them. */
    private val queues = mutableMapOf<Long, MutableList<Event>>()
    private var lastTimestamp = 0L

    @Synchronized
    fun createAccount(type: String, namePrefix: String): Account {
        val id = ids.incrementAndGet()
        val account = Account(id, "", id.toString(), type, "$namePrefix$id", System.currentTimeMillis())
        accounts[id] = account
        return account
    }

    /**
     * The account a login names: the client sends the e-mail and password AES-encrypted
     * (AESCrypt.cryptLogin), or the e-mail as the server gave it with the encrypted password
     * (a guest). Both are compared by encrypting the stored values the same way.
     */
    @Synchronized
    fun findLogin(email: String, password: String): Account? {
        val account = accounts.values.firstOrNull { it.email.isNotEmpty() && (it.email == email || Aes.crypt(it.email) == email) }
        // Accounts made by a Google or Facebook sign-in have no password
        return account?.takeIf { it.password.isNotEmpty() && (Aes.crypt(it.password) == password || it.password == password) }
    }

    /** The account whose e-mail is [email], sent plain or encrypted; archived accounts aside. */
    @Synchronized
    fun findEmail(email: String): Account? = accounts.values.firstOrNull {
        it.type != "archived" && it.email.isNotEmpty() && (it.email == email || Aes.crypt(it.email) == email)
    }

    /** Points the session [token] at [account] (a guest merged into a previous account). */
    @Synchronized
    fun rebind(token: String, account: Account) {
        tokens[token] = account.id
    }

    @Synchronized
    fun newToken(account: Account): String = UUID.randomUUID().toString().also { tokens[it] = account.id }

    /** Whether [accountId] has a session (a player connected). */
    @Synchronized
    fun hasSession(accountId: Long): Boolean = accountId in tokens.values

    @Synchronized
    fun accountOfToken(token: String?): Account? = token?.let { tokens[it] }?.let { accounts[it] }

    /** Queues an event for [userId] with a timestamp above every earlier one; returns it. */
    @Synchronized
    fun enqueue(userId: Long, type: String, data: Map<String, Any?>?): Event {
        lastTimestamp = maxOf(System.currentTimeMillis(), lastTimestamp + 1)
        val event = Event(lastTimestamp, type, data)
        queues.getOrPut(userId) { mutableListOf() }.add(event)
        return event
    }

    /** Removes and returns the queued events of [userId] (for the socket). */
    @Synchronized
    fun drain(userId: Long): List<Event> = queues.remove(userId).orEmpty()

    /** The queued events newer than [after]; those at or before it were received (polling). */
    @Synchronized
    fun pollAfter(userId: Long, after: Long): List<Event> {
        val queue = queues[userId] ?: return emptyList()
        queue.removeAll { it.timestamp <= after }
        return queue.toList()
    }
}

/**
 * The app's AESCrypt.crypt, encrypting only: PBKDF2 of the string resource private_crypt_key with
 * AESCrypt.SALT, AES/CBC with its fixed IV, upper-case hex. PKCS5 is the JDK's name for the PKCS7
 * padding the app asks for (the same bytes for AES blocks).
 */
object Aes {
    private const val KEY = "funbelote-local-key" // src/main/res/values/strings.xml private_crypt_key
    private const val SALT = "YOUR_SALT_HERE" // AESCrypt.SALT
    private const val IV = "0123456789123456" // AESCrypt's IV

    private val secretKey by lazy {
        val spec = PBEKeySpec(KEY.toCharArray(), SALT.toByteArray(), 1024, 256)
        SecretKeySpec(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).encoded, "AES")
    }

    fun crypt(text: String): String {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, IvParameterSpec(IV.toByteArray()))
        return cipher.doFinal(text.toByteArray()).joinToString("") { "%02X".format(it) }
    }
}
