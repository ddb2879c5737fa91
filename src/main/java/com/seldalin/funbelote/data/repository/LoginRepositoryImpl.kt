/*
 * Handles sign-in and account upgrade for each login type by sending provider-specific requests
 * through the network layer and mapping the returned DTOs into domain results. Facebook and Google
 * sessions are checked and silently restored through two external account managers, while FUN and
 * GUEST need no provider. Device details for requests come from the Android build, default locale
 * and default time zone. A session token is kept only in memory, and the last login is stored as
 * JSON in shared preferences together with an admin access flag and a flag read by
 * shouldCryptSavedLogin.
 */
package com.seldalin.funbelote.data.repository

import com.seldalin.funbelote.BuildConfig
import android.os.Build

import com.seldalin.funbelote.data.local.SharedPref
import com.seldalin.funbelote.data.mapper.LoginFacebookMapper
import com.seldalin.funbelote.data.mapper.LoginGoogleMapper
import com.seldalin.funbelote.data.mapper.LoginResultMapper
import com.seldalin.funbelote.data.mapper.PromoteFacebookMapper
import com.seldalin.funbelote.data.mapper.PromoteFunMapper
import com.seldalin.funbelote.data.mapper.PromoteGoogleMapper
import com.seldalin.funbelote.data.mapper.SimpleResponseMapper
import com.seldalin.funbelote.data.mapper.StartupChecksMapper
import com.seldalin.funbelote.data.mapper.UserMapper
import com.seldalin.funbelote.data.mapper.VerifyEmailMapper
import com.seldalin.funbelote.data.mapper.VerifyPromoteResponseMapper
import com.seldalin.funbelote.data.model.CreateGuestDTO
import com.seldalin.funbelote.data.model.ResetPasswordRequestDTO
import com.seldalin.funbelote.data.model.login.DeviceInfoDTO
import com.seldalin.funbelote.data.model.login.LoginFunDTO
import com.seldalin.funbelote.data.remote.DataNetwork
import com.seldalin.funbelote.domain.model.LoginResult
import com.seldalin.funbelote.domain.model.Result
import com.seldalin.funbelote.domain.model.StartupChecks
import com.seldalin.funbelote.domain.model.User
import com.seldalin.funbelote.domain.model.VerifyEmail
import com.seldalin.funbelote.domain.model.VerifyPromoteResponse
import com.seldalin.funbelote.domain.model.login.LoginData
import com.seldalin.funbelote.domain.model.login.LoginType
import com.seldalin.funbelote.domain.repository.LoginRepository
import com.seldalin.funbelote.domain.repository.UserPrefRepository
import com.seldalin.funbelote.service.login.ExternalAccountLoginManager
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import java.util.Locale
import java.util.TimeZone

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Both external managers share one type, so the constructor order alone decides which one serves
 * Facebook and which serves Google.
 */
class LoginRepositoryImpl(private val sharedPref: SharedPref,
                          private val dataNetwork: DataNetwork,
                          private val facebookLoginManager: ExternalAccountLoginManager,
                          private val googleLoginManager: ExternalAccountLoginManager,
                          private val userPrefRepository: UserPrefRepository) : LoginRepository {

    /**
     * Lives only in this instance and is never written to preferences, so it is empty until
     * saveUserToken runs and is lost with the object.
     */
    private var sessionToken = ""

    /**
     * FUN and GUEST share the same email and password request. Only a success is mapped through
     * LoginResultMapper; any other result is returned through its errorResult without mapping.
     */
    override suspend fun login(data: LoginData, deviceInfo: DeviceInfoDTO): Result<LoginResult> {
        val result = when(data.loginType) {
            LoginType.FACEBOOK -> {
                dataNetwork.loginFacebook(LoginFacebookMapper().mapToDTO(data, deviceInfo))
            }
            LoginType.FUN, LoginType.GUEST -> {
                dataNetwork.loginFun(LoginFunDTO(data.email, data.password, deviceInfo))
            }
            LoginType.GOOGLE -> {
                dataNetwork.loginGoogle(LoginGoogleMapper().mapToDTO(data, deviceInfo))
            }
            LoginType.APPLE -> {
                throw NotImplementedError()
            }
        }
        return if (result is Result.Success) {
            Result.Success(LoginResultMapper().mapFromDTO(result.dataSuccess))
        } else {
            result.errorResult
        }
    }

    /**
     * Builds the request from the login data plus the existing user id and maps the returned user
     * through UserMapper via automaticMapper.
     */
    override suspend fun promote(data: LoginData, userId: Long): Result<User> {
        val result = when(data.loginType) {
            LoginType.FACEBOOK -> {
                dataNetwork.promoteFacebook(PromoteFacebookMapper().mapToDTO(data, userId))
            }
            LoginType.FUN, LoginType.GUEST -> {
                dataNetwork.promoteFun(PromoteFunMapper().mapToDTO(data, userId))
            }
            LoginType.GOOGLE -> {
                dataNetwork.promoteGoogle(PromoteGoogleMapper().mapToDTO(data, userId))
            }
            LoginType.APPLE -> {
                throw NotImplementedError()
            }
        }
        return result.automaticMapper(UserMapper())
    }

    /**
     * Mirrors promote, with the same DTOs and the same per-type choice, but calls the verify
     * endpoints and maps with VerifyPromoteResponseMapper.
     */
    override suspend fun promoteVerify(data: LoginData, userId: Long): Result<VerifyPromoteResponse> {
        val result = when(data.loginType) {
            LoginType.FACEBOOK -> {
                dataNetwork.promoteVerifyFacebook(PromoteFacebookMapper().mapToDTO(data, userId))
            }
            LoginType.FUN, LoginType.GUEST -> {
                dataNetwork.promoteVerifyFun(PromoteFunMapper().mapToDTO(data, userId))
            }
            LoginType.GOOGLE -> {
                dataNetwork.promoteVerifyGoogle(PromoteGoogleMapper().mapToDTO(data, userId))
            }
            LoginType.APPLE -> {
                throw NotImplementedError()
            }
        }
        return result.automaticMapper(VerifyPromoteResponseMapper())
    }

    /**
     * FUN and GUEST report connected unconditionally, since no provider session is involved.
     */
    override suspend fun isConnectedToProvider(loginType: LoginType) =
            when (loginType) {
                LoginType.FACEBOOK -> facebookLoginManager.isConnected()
                LoginType.FUN, LoginType.GUEST -> true
                LoginType.GOOGLE -> googleLoginManager.isConnected()
                LoginType.APPLE -> throw NotImplementedError()
            }

    /**
     * FUN and GUEST yield null, so callers must handle a null result for those types.
     */
    override suspend fun signInSilentlyToProvider(loginType: LoginType) =
            when (loginType) {
                LoginType.FACEBOOK -> facebookLoginManager.signInSilently()
                LoginType.FUN, LoginType.GUEST -> {
                    null
                }
                LoginType.GOOGLE -> googleLoginManager.signInSilently()
                LoginType.APPLE -> throw NotImplementedError()
            }

    override fun getDeviceInfo(): DeviceInfoDTO {
        val version = Build.VERSION.SDK_INT
        // Passing false asks for the standard-time short name, so the name does not change during
        // daylight saving.
        val timezone = TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT)
        // rawOffset is in milliseconds and excludes daylight saving; for example, UTC+2 gives
        // 7200000 / 1000 = 7200 seconds.
        val gmt = TimeZone.getDefault().rawOffset / 1000
        // displayCountry is the country name localized to the default locale, while language is
        // the ISO language code.
        val country = Locale.getDefault().displayCountry
        val language = Locale.getDefault().language
        return DeviceInfoDTO(BuildConfig.VERSION_NAME, "android", version, timezone, gmt, "android", country, language, false)
    }

    /**
     * referrerId may be null and is passed through unchanged in the request DTO.
     */
    override suspend fun createGuestAccount(deviceInfo: DeviceInfoDTO, referrerId: Long?): Result<User> {
        val result = dataNetwork.createGuestAccount(
                CreateGuestDTO(deviceInfo, referrerId))
        return result.automaticMapper(UserMapper())
    }

    override fun saveUserToken(token: String) {
        sessionToken = token
    }

    override fun getUserToken(): String = sessionToken

    /**
     * Saves the whole LoginData as JSON under USER_LOGIN and writes SAVED_LOGIN_CRYPTED as false,
     * so shouldCryptSavedLogin returns false after any save.
     */
    override suspend fun saveLogin(data: LoginData) {
        // KotlinJsonAdapterFactory lets Moshi build the LoginData adapter by reflection; a new
        // Moshi instance is created on each call.
        val json = Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(LoginData::class.java).toJson(data)
        sharedPref.setString("USER_LOGIN", json)
        sharedPref.setBoolean("SAVED_LOGIN_CRYPTED", false)
    }

    /**
     * Reads and parses on the IO dispatcher. The result is null when the stored value is blank,
     * when parsing throws, or when fromJson itself returns null.
     */
    override suspend fun getLogin(): LoginData? =
            withContext(Dispatchers.IO) {
                val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                val json = sharedPref.getString("USER_LOGIN", "")
                if (json.isNotBlank()) {
                    try {
                        moshi.adapter(LoginData::class.java).fromJson(json)
                    } catch (e: Exception) {
                        null
                    }
                } else {
                    null
                }
            }

    override suspend fun clearLogin() {
        // The key is overwritten with an empty string rather than removed, which getLogin treats
        // as blank and returns null; the crypt flag is left as it was.
        sharedPref.setString("USER_LOGIN", "")
    }

    override suspend fun resetPassword(email: String): Result<Boolean> {
        val result = dataNetwork.resetPassword(ResetPasswordRequestDTO(email))
        // SimpleResponseMapper reduces the response to a Boolean success value.
        return result.automaticMapper(SimpleResponseMapper())
    }

    override suspend fun verifyEmail(email: String): Result<VerifyEmail> {
        val result = dataNetwork.verifyEmail(email)
        return result.automaticMapper(VerifyEmailMapper())
    }

    override suspend fun startupChecks(): Result<StartupChecks> {
        val result = dataNetwork.startupChecks()
        return result.automaticMapper(StartupChecksMapper())
    }

    /**
     * Defaults to false until setAdminPageAccess runs; nothing in this class sets it back to
     * false.
     */
    override fun getAdminPageAccess() =
            sharedPref.getBoolean("ADMIN_PAGE_ACCESS", false)

    override suspend fun setAdminPageAccess() {
        sharedPref.setBoolean("ADMIN_PAGE_ACCESS", true)
    }

    /**
     * Defaults to true when the flag has never been written, and becomes false once saveLogin has
     * run.
     */
    override fun shouldCryptSavedLogin() =
            sharedPref.getBoolean("SAVED_LOGIN_CRYPTED", true)
}
