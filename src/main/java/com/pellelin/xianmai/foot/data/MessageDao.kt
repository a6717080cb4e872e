/*
 * Room DAO for the local chat store: messages found by file_id, per-friend conversations with
 * unread counts, and community notices filtered by area. Its companion opens the database through
 * AppDatabase and registers the migration that adds the notice table, so existing version-1 files
 * open at version 2. The builder does not allow main-thread queries, so Room rejects these
 * blocking methods on the main thread.
 */
package com.pellelin.xianmai.foot.data

import android.content.Context

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Room
import androidx.room.Update
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.pellelin.xianmai.entity.NoticeInfo
import com.pellelin.xianmai.foot.model.ConversationEntity
import com.pellelin.xianmai.foot.model.MessageContent

@Dao
interface MessageDao {

    /**
     * SQLite reads LIMIT a,b as offset a and count b, so pageIndex is a row offset: 20 and 10 give
     * rows 21–30. Only messages from userId to friendId match, and IN with one string acts as
     * equality.
     */
    @Query("SELECT * FROM message_content WHERE user_id IN (:userId) AND friend_id IN (:friendId) ORDER BY send_time DESC LIMIT :pageIndex,:pageSize")
    fun findByUserId(userId: String, friendId: String, pageIndex: Int, pageSize: Int): List<MessageContent>

    /**
     * A row with the same primary key is overwritten instead of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(message: MessageContent)

    /**
     * The whole list is written with the same replace rule as single inserts.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMessageList(messages: List<MessageContent>)

    /**
     * Every row with this file_id is updated; a caller that omits url writes NULL into cloud_url.
     */
    @Query("UPDATE message_content SET send_status =:status , cloud_url =:url WHERE file_id = :messageId")
    fun updateMessageStatus(messageId: String, status: String, url: String? = null)

    /**
     * Returns null when no row has this file_id.
     */
    @Query("SELECT * FROM message_content WHERE file_id = :messageId")
    fun findMessage(messageId: String): MessageContent?

    /**
     * The newest 10 messages between the two users, sent either way, newest first.
     */
    @Query("SELECT * FROM message_content WHERE (user_id = :userId AND friend_id = :friendId) OR (user_id = :friendId AND friend_id = :userId) ORDER BY send_time DESC LIMIT 10")
    fun getMessage(userId: String, friendId: String): List<MessageContent>

    /**
     * Older messages between the two users, either way, newest first: offset is a row count, so
     * offset 10, size 10 gives rows 11–20.
     */
    @Query("SELECT * FROM message_content WHERE (user_id = :userId AND friend_id = :friendId) OR (user_id = :friendId AND friend_id = :userId) ORDER BY send_time DESC LIMIT :offset, :pageSize")
    fun getHistoryMessage(userId: String, friendId: String, offset: Int, pageSize: Int): List<MessageContent>

    /**
     * Same replace-on-conflict write as insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveMessage(message: MessageContent)

    /**
     * Writes the send result into the message sender sent to receiver: its status, the time the
     * chat service gave it and its text.
     */
    @Query("UPDATE message_content SET send_status = :status, send_time = :timestamp, text = :text WHERE file_id = :messageId AND user_id = :sender AND friend_id = :receiver")
    fun update(messageId: String, status: String, timestamp: Long, sender: String, receiver: String, text: String)

    /**
     * Clears the unread count of the user's conversation with friendId.
     */
    @Query("UPDATE message_conversation SET unread = 0 WHERE user_id = :userId AND friend_id = :friendId")
    fun markMessageRead(userId: String, friendId: String)

    /**
     * Newest conversation first, ordered by its time column.
     */
    @Query("SELECT * FROM message_conversation WHERE user_id =:userId ORDER BY time DESC")
    fun findConversationsByUserId(userId: String): List<ConversationEntity>

    /**
     * Returns null when the user has no conversation with this friend.
     */
    @Query("SELECT * FROM message_conversation WHERE user_id =:userId AND friend_id =:friendId")
    fun findConversation(userId: String, friendId: String): ConversationEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertConversation(entity: ConversationEntity)

    /**
     * Matches the row by primary key and changes nothing if it does not exist, unlike
     * insertConversation.
     */
    @Update
    fun updateConversation(entity: ConversationEntity)

    /**
     * A notice with an existing id replaces the stored one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertNoticeInfo(noticeInfo: NoticeInfo)

    /**
     * Matches notices of the issue type posted at the station or in the city. A null station or
     * location makes its comparison NULL, so that side matches nothing; with both null the result
     * is empty.
     */
    @Query("SELECT * FROM community_notice_info WHERE issue_type = :issueType AND ( station = :station OR city IN (:location)) ORDER BY time DESC")
    fun findNoticeInfo(location: String? = null, station: String? = null, issueType: String): List<NoticeInfo>


    companion object {
        // Each call builds a new database instance on the fixed file name, with the 1→2 migration
        // added.
        fun getDateBase(applicationContext: Context) = Room.databaseBuilder(
            applicationContext,
            AppDatabase::class.java, "database-name"
        ).addMigrations(MIGRATION_1_2).build()

        // Only creates the notice table; its columns, nullability and primary key must match what
        // Room expects for NoticeInfo, or Room's schema check fails when the database opens.
        private val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    """
CREATE TABLE `community_notice_info` (
         `id`  INTEGER NOT NULL, `audit_date`  TEXT NOT NULL, `time`  INTEGER NOT NULL,
         `avatar` TEXT, `city` TEXT NOT NULL,`content` TEXT,`issue_id` INTEGER NOT NULL,
         `issue_user_id` INTEGER NOT NULL, `issue_type` TEXT NOT NULL,`name` TEXT,
         `nick_name` TEXT,`phone` TEXT ,`real_phone` TEXT,`release_type` TEXT NOT NULL,
         `station` TEXT NOT NULL ,PRIMARY KEY(`id`)
)
                    """
                )
            }
        }
    }
}
