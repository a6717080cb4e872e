/*
 * Room database holding messages, conversations and notices at schema version 2; every table is
 * reached through the single MessageDao it exposes.
 */
package com.pellelin.xianmai.foot.data

import androidx.room.Database
import androidx.room.RoomDatabase

import com.pellelin.xianmai.entity.NoticeInfo
import com.pellelin.xianmai.foot.model.ConversationEntity
import com.pellelin.xianmai.foot.model.MessageContent

@Database(entities = [MessageContent::class,ConversationEntity::class, NoticeInfo::class], version = 2)
abstract class AppDatabase : RoomDatabase() {
    abstract fun messageDao(): MessageDao


}
