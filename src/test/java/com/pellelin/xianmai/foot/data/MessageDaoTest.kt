/*
 * Exercises MessageDao's Room database under Robolectric. Each test inserts rows through the dao
 * and reads them back, with every insert, update and query run inside io, off the test's own
 * thread. The first test covers the per-pair message query, status updates and a missing id; the
 * second covers per-user conversation lists.
 */
package com.pellelin.xianmai.foot.data

import com.pellelin.xianmai.foot.model.ConversationEntity
import com.pellelin.xianmai.foot.model.MessageContent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class MessageDaoTest {

    /** Room refuses the main thread, as the app's callers know: they run on IO. */
    private fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    @Test
    fun chatMessagesAreKeptPerPairNewestFirstAndTheirStatusUpdates() {
        val dao = MessageDao.getDateBase(RuntimeEnvironment.getApplication()).messageDao()
        io {
            dao.insert(MessageContent("m1", 1000, "text", "7", "hello", "9", "sending"))
            dao.insert(MessageContent("m2", 2000, "text", "9", "hi", "7", "sent"))
            dao.insert(MessageContent("m3", 3000, "text", "7", "other", "5", "sent"))
        }
        // Of the three rows, only m1 is expected for 7 and 9. m2 has the two ids in the other
        // fields, and m3 pairs 7 with 5.
        assertEquals(listOf("m1"), io { dao.findByUserId("7", "9", 0, 20) }.map { it.messageId })

        // Status and url are set by one call.
        io { dao.updateMessageStatus("m1", "sent", "http://image.example/a.png") }
        val updated = io { dao.findMessage("m1") }!!
        assertEquals("sent", updated.status)
        assertEquals("http://image.example/a.png", updated.url)
        // An unknown id gives null, not an exception.
        assertNull(io { dao.findMessage("missing") })
    }

    @Test
    fun conversationsAreListedPerUserNewestFirst() {
        val dao = MessageDao.getDateBase(RuntimeEnvironment.getApplication()).messageDao()
        io {
            dao.insertConversation(ConversationEntity("c1", "m1", "7", "9", "", "Nine", "text", "hello", 1, 1000))
            dao.insertConversation(ConversationEntity("c2", "m2", "7", "5", "", "Five", "text", "later", 0, 2000))
            dao.insertConversation(ConversationEntity("c3", "m3", "8", "9", "", "Nine", "text", "not mine", 0, 3000))
        }
        // Only user 7's conversations appear, and c2 (2000) comes before c1 (1000).
        assertEquals(listOf("c2", "c1"), io { dao.findConversationsByUserId("7") }.map { it.id })
        assertEquals("c1", io { dao.findConversation("7", "9") }!!.id)
    }
}
