/*
 * Declares the login operations. Synchronous checks cover session state, admin access and the
 * username, password, email and confirmation inputs. Suspending calls return Result wrappers for
 * the maintenance check, email lookup, guest-account creation, login, account promotion, password
 * reset and disconnection.
 */
package com.seldalin.funbelote.domain.usecase

import com.seldalin.funbelote.domain.model.LoginResult
import com.seldalin.funbelote.domain.model.Result
import com.seldalin.funbelote.domain.model.User
import com.seldalin.funbelote.domain.model.VerifyEmail
import com.seldalin.funbelote.domain.model.VerifyPromoteResponse
import com.seldalin.funbelote.domain.model.login.LoginData

interface LoginUseCase {

    fun isLogged(): Boolean

    fun getAdminPageAccess(): Boolean

    fun isUserNameValid(username: String): Boolean

    fun isPasswordValid(password: String): Boolean

    fun isEmailValid(email: String): Boolean

    fun arePasswordIdentical(password: String, passwordConfirm: String): Boolean

    /**
     * The return type is nullable, so callers must handle a missing LoginData.
     */
    suspend fun getLogin() : LoginData?

    suspend fun checkServerMaintenance() : Result<Unit>

    suspend fun verifyEmailExist(email: String): Result<VerifyEmail>

    suspend fun promoteVerify(promote: LoginData): Result<VerifyPromoteResponse>

    suspend fun promote(promote: LoginData, userId: Long, shouldSecure: Boolean): Result<User>

    suspend fun loginFromSaved(): Result<LoginResult>

    suspend fun login(login: LoginData, shouldSecure: Boolean): Result<LoginResult>

    suspend fun resetPassword(email: String): Result<Boolean>

    suspend fun createGuestAccount(referrerId: String?): Result<LoginResult>

    suspend fun disconnect() : Result<Boolean>
}
