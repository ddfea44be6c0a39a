/*
 * Checks the chat database's unread counters and notification paging under Robolectric. Each test
 * opens the database through DBManager before it runs and closes it afterwards, and makes every
 * read and write through DaoManager inside runBlocking.
 */
package com.galvavik.android.main.chat.db

import com.galvavik.android.main.chat.db.bean.IMConversationBean
import com.galvavik.android.main.chat.db.bean.IMNotifyBean
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ChatDatabaseTest {

    @Before
    fun setUp() {
        DBManager.initDb(RuntimeEnvironment.getApplication(), 7L)
    }

    @After
    fun tearDown() {
        DBManager.closeDb()
    }

    @Test
    fun unreadCountsSumAndClearPerConversation() = runBlocking {
        assertEquals(0, DaoManager.totalUnRead())
        DaoManager.insert(IMConversationBean(1, "like", 100, 3, "a"))
        DaoManager.insert(IMConversationBean(2, "follow", 200, 4, "b"))
        // The two conversations carry unread counts 3 and 4, so the total is 3 + 4 = 7.
        assertEquals(7, DaoManager.totalUnRead())

        DaoManager.clearUnRead(1)

        // Clearing conversation 1 removes only its own 3, leaving the 4 of conversation 2.
        assertEquals(4, DaoManager.totalUnRead())
        assertEquals(0, DaoManager.unRead(1))
        // The order asserted puts conversation 2, the one inserted second, ahead of conversation
        // 1.
        assertEquals(listOf(2, 1), DaoManager.queryConversationAll().map { it.id })
    }

    @Test
    fun notificationsPageNewestFirstAndAllMarkRead() = runBlocking {
        for (i in 1..5) {
            // The timestamps are 10 to 50, so id order and time order agree.
            DaoManager.insert(IMNotifyBean(i.toLong(), timestamp = i * 10L).apply { content = "n$i" })
        }

        // Newest first, the order is 5, 4, 3, 2, 1, so the expected [3, 2] is the second pair of
        // two in that order.
        assertEquals(listOf(3L, 2L), DaoManager.queryNotify(2, 2).map { it.id })
        DaoManager.markAllRead()

        val all = DaoManager.queryNotifyAll()
        assertEquals(5, all.size)
        assertTrue(all.all { it.read })
        // The first notification returned is the newest one, id 5, which shows the full list is
        // newest first too.
        assertEquals("n5", all.first().content)
    }
}
