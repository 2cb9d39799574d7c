/*
 * Builds the Room database stored under the name wallflow_database from AppDatabase, with its
 * coroutine queries run on the supplied dispatcher rather than Room's default executors.
 */
package com.raltelin.wallflow.data.db.di

import android.content.Context
import androidx.room.Room
import com.raltelin.wallflow.data.db.AppDatabase
import kotlinx.coroutines.CoroutineDispatcher

class DatabaseModule {
    fun provideAppDatabase(context: Context, ioDispatcher: CoroutineDispatcher): AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, "wallflow_database")
            .setQueryCoroutineContext(ioDispatcher)
            .build()
}
