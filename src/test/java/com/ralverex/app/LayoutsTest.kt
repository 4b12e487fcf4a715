/*
 * Inflates each view-binding class once under Robolectric, using one inflater that carries the app
 * theme. A generated inflate call binds right after inflating, so a required view that is absent
 * makes it throw, and a view of another type fails its cast; either one fails the test. Beyond
 * that, the test checks only where the tournament card's root sits.
 */
package com.ralverex.app

import android.view.LayoutInflater
import android.view.ContextThemeWrapper
import com.ralverex.app.databinding.ActivityMainBinding
import com.ralverex.app.databinding.ActivityRegisterBinding
import com.ralverex.app.databinding.DialogDepositBinding
import com.ralverex.app.databinding.DialogNoInternetBinding
import com.ralverex.app.databinding.DialogNotificationsBinding
import com.ralverex.app.databinding.DialogWithdrawBinding
import com.ralverex.app.databinding.ItemEarnLinkBinding
import com.ralverex.app.databinding.ItemNotificationBinding
import com.ralverex.app.databinding.ItemRoomBinding
import com.ralverex.app.databinding.ItemTournamentBinding
import com.ralverex.app.databinding.ItemTransactionBinding
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Every layout holds each view its binding class looks up, with the binding's view types. */
@RunWith(RobolectricTestRunner::class)
class LayoutsTest {

    @Test
    fun everyBindingBindsToItsLayout() {
        // The app theme is applied so that theme attributes the layouts refer to can resolve while
        // inflating.
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        ActivityMainBinding.inflate(inflater)
        ActivityRegisterBinding.inflate(inflater)
        DialogDepositBinding.inflate(inflater)
        DialogNoInternetBinding.inflate(inflater)
        DialogNotificationsBinding.inflate(inflater)
        DialogWithdrawBinding.inflate(inflater)
        ItemEarnLinkBinding.inflate(inflater)
        ItemNotificationBinding.inflate(inflater)
        ItemRoomBinding.inflate(inflater)
        ItemTransactionBinding.inflate(inflater)
        val card = ItemTournamentBinding.inflate(inflater)
        // The tournament card's root view is itself the view bound as cardTournament, not a child
        // of it.
        assertSame(card.root, card.cardTournament)
    }
}
