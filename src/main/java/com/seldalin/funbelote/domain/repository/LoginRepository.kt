/*
 * Declares the account contract: stored login data, startup checks, server login, email
 * verification, account promotion, password reset, guest creation, provider sign-in, and
 * synchronous accessors for device info, the user token and admin-page access. Remote-style calls
 * return Result, while stored-login and provider calls return plain or nullable values.
 */
package com.seldalin.funbelote.domain.repository

import com.seldalin.funbelote.data.model.login.DeviceInfoDTO
import com.seldalin.funbelote.domain.model.LoginResult
import com.seldalin.funbelote.domain.model.Result
import com.seldalin.funbelote.domain.model.StartupChecks
import com.seldalin.funbelote.domain.model.User
import com.seldalin.funbelote.domain.model.VerifyEmail
import com.seldalin.funbelote.domain.model.VerifyPromoteResponse
import com.seldalin.funbelote.domain.model.login.LoginData
import com.seldalin.funbelote.domain.model.login.LoginType

/**
 * Login repository
 *
 */
interface LoginRepository {
    /**
     * The return type is nullable, so callers must handle getting no login data.
     */
    suspend fun getLogin(): LoginData?
    suspend fun saveLogin(login: LoginData)
    suspend fun clearLogin()
    suspend fun startupChecks(): Result<StartupChecks>
    suspend fun login(login: LoginData, deviceInfo: DeviceInfoDTO): Result<LoginResult>
    suspend fun verifyEmail(email: String): Result<VerifyEmail>
    suspend fun promoteVerify(promote: LoginData, userId: Long): Result<VerifyPromoteResponse>
    /**
     * This takes the same LoginData and userId as promoteVerify, but returns a User instead of a
     * VerifyPromoteResponse.
     */
    suspend fun promote(promote: LoginData, userId: Long): Result<User>
    suspend fun resetPassword(email: String): Result<Boolean>
    /**
     * referrerId is nullable, so a guest account can be requested without one.
     */
    suspend fun createGuestAccount(deviceInfo: DeviceInfoDTO, referrerId: Long?): Result<User>

    suspend fun signInSilentlyToProvider(loginType: LoginType): LoginData?
    fun getAdminPageAccess(): Boolean
    suspend fun setAdminPageAccess()
    fun getDeviceInfo(): DeviceInfoDTO
    fun getUserToken(): String
    fun saveUserToken(token: String)
    suspend fun isConnectedToProvider(loginType: LoginType): Boolean
    fun shouldCryptSavedLogin(): Boolean
}
