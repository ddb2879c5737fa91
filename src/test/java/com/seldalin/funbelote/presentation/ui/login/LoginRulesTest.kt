/*
 * Calls LoginUseCase's validation methods directly, taking the instance from the Koin container
 * that startApp sets up. resetApp runs after each test to tear that container down. Each assertion
 * maps a list of inputs to the expected booleans in order.
 */
package com.seldalin.funbelote.presentation.ui.login

import com.seldalin.funbelote.AppTestRunner
import com.seldalin.funbelote.domain.usecase.LoginUseCase
import com.seldalin.funbelote.resetApp
import com.seldalin.funbelote.startApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler

/** The checks of the sign-up and e-mail forms. */
@RunWith(AppTestRunner::class)
class LoginRulesTest {
    @After
    fun stop() = resetApp()

    @Test
    fun signUpChecks() {
        startApp()
        val login = KoinContextHandler.get().get<LoginUseCase>()
        // "ann@" has nothing after the @ and "ann.example.org" has no @, so both fail. The empty
        // string fails as well.
        assertEquals(listOf(true, false, false, false),
            listOf("ann@example.org", "ann@", "ann.example.org", "").map { login.isEmailValid(it) })
        // Four characters pass and three fail, for user names and passwords alike.
        assertEquals(listOf(true, false), listOf("abcd", "abc").map { login.isUserNameValid(it) })
        assertEquals(listOf(true, false), listOf("abcd", "abc").map { login.isPasswordValid(it) })
        // The comparison is case-sensitive: "pass1" and "Pass1" do not count as identical.
        assertEquals(listOf(true, false), listOf("pass1" to "pass1", "pass1" to "Pass1").map { login.arePasswordIdentical(it.first, it.second) })
    }
}
