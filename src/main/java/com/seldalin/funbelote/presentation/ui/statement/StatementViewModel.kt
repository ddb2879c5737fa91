/*
 * Loads notifications for the statement screen in pages of STATEMENT_SIZE and adds each page to
 * one list, which is published through statementLiveData. Failures are reported through
 * errorLiveData. getNotifications tracks the offset and whether the last page has been reached,
 * and sends the ids of each loaded page to be marked read. Creating the view model also records
 * the notifications screen with the achievement use case.
 */
package com.seldalin.funbelote.presentation.ui.statement

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.seldalin.funbelote.BaseViewModel
import com.seldalin.funbelote.LiveEvent
import com.seldalin.funbelote.domain.model.analytics.AnalyticsScreen
import com.seldalin.funbelote.domain.usecase.AccountUseCase
import com.seldalin.funbelote.domain.usecase.AchievementUseCase
import com.seldalin.funbelote.domain.usecase.NotificationUseCase
import com.seldalin.funbelote.presentation.mapper.NotificationUIMapper
import com.seldalin.funbelote.presentation.mapper.ServerErrorUIMapper
import com.seldalin.funbelote.presentation.mapper.UserUIMapper
import com.seldalin.funbelote.presentation.model.NotificationUI
import com.seldalin.funbelote.presentation.model.ServerErrorUI
import com.seldalin.funbelote.presentation.model.UserUI

import kotlinx.coroutines.launch

class StatementViewModel(
    private val notificationUseCase: NotificationUseCase,
    private val accountUseCase: AccountUseCase,
    private val achievementUseCase: AchievementUseCase
) :
    BaseViewModel() {

  /**
   * Set after each successful page and cleared on reload; while true, later calls return without a
   * request.
   */
  private var statementReachMax = false
  val statementLiveData = MutableLiveData<List<NotificationUI>>()
  val errorLiveData = LiveEvent<ServerErrorUI>()

  private var statementOffset = STATEMENT_SIZE
  private val statements = mutableListOf<NotificationUI>()

  init {
    viewModelScope.launch {
      achievementUseCase.setAchievementState(AnalyticsScreen.NOTIFICATIONS.screenName)
    }
  }

  /**
   * With reload true, the offset, flag and list are reset, so page zero is fetched.
   */
  fun getNotifications(reload: Boolean) {
    if (reload) {
      statementOffset = 0
      statementReachMax = false
      statements.clear()
    } else {
      statementOffset += STATEMENT_SIZE
    }
    if (statementReachMax) {
      return
    }
    // E.g. offset 20 with totalSize 25 gives 20 + 10 = 30 ≥ 25, so this is the last page; with
    // totalSize 20, offset 10 is already the last one.
    viewModelSuspendCallResult(
        { notificationUseCase.getNotifications(statementOffset, STATEMENT_SIZE) },
        {
          // Last page reached once this page's end covers the total size
          statementReachMax = it.offset + STATEMENT_SIZE >= it.totalSize
          // Appends to the list that reload clears, so pages build up in order.
          statements.addAll(it.items.map { NotificationUIMapper().mapFromDomain(it) })
          // The same mutable list instance is assigned on every page.
          statementLiveData.value = statements
          if (it.items.isNotEmpty()) {
            setReadNotification(it.items.map { it.id })
          }
        },
        {
          // A failed next-page call takes back its increment, so the next call asks for the same
          // page.
          if (!reload) {
            statementOffset -= STATEMENT_SIZE
          }
          errorLiveData.value = ServerErrorUIMapper().mapFromDomain(it)
        })
  }

  /**
   * Maps the saved user again on each read.
   */
  val user: UserUI
    get() = UserUIMapper().mapFromDomain(accountUseCase.getSavedUser())

  private fun setReadNotification(idsRead: List<Long>) {
    // No success or error handler is passed, so the result is not used here.
    viewModelSuspendCallResult({ notificationUseCase.setNotificationRead(idsRead) })
  }

  companion object {
    const val STATEMENT_SIZE = 10
  }
}
