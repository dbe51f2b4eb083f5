/*
 * Keeps collect and history entries in one SQLite table, album, keyed by albumId and type
 * together. save replaces the row with the same key. Both queries return rows newest-saved first
 * by rowid and map every column into an AlbumRecord. delete removes one entry and clearHistory
 * removes all type 2 rows.
 */
package com.cyrano.tvlauncher.vod.dao

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.cyrano.tvlauncher.vod.domain.AlbumRecord

/**
 * Collect (type 1) and history (type 2) rows, one per albumId and type.
 */
class VodDao(context: Context) {

    /**
     * The application context keeps the helper from holding on to an activity.
     */
    private val helper = object : SQLiteOpenHelper(context.applicationContext, "vod.db", null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            // The composite primary key lets the same album appear once as collect and once as
            // history.
            db.execSQL(
                "CREATE TABLE album (type INTEGER, albumId TEXT, albumType TEXT, albumName TEXT, albumPoster TEXT, " +
                    "collectionTime INTEGER, playIndex INTEGER, albumSourceType TEXT, PRIMARY KEY (albumId, type))"
            )
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
    }

    /** Rows of that type, the last saved first. */
    fun queryAllByType(type: Int): List<AlbumRecord> = query("type = ?", type.toString())

    /**
     * The primary key allows at most one match.
     */
    fun query(albumId: String, type: Int): AlbumRecord? =
        query("albumId = ? AND type = ?", albumId, type.toString()).firstOrNull()

    /** Replaces the row with the same albumId and type. */
    fun save(record: AlbumRecord) {
        val values = ContentValues().apply {
            put("type", record.type)
            put("albumId", record.albumId)
            put("albumType", record.albumType)
            put("albumName", record.albumName)
            put("albumPoster", record.albumPoster)
            put("collectionTime", record.collectionTime)
            put("playIndex", record.playIndex)
            put("albumSourceType", record.albumSourceType)
        }
        // REPLACE deletes the old row and inserts a new one with a higher rowid. So after saving
        // A, B, then A again, queries return A before B.
        helper.writableDatabase.insertWithOnConflict("album", null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    fun delete(albumId: String, type: Int) {
        helper.writableDatabase.delete("album", "albumId = ? AND type = ?", arrayOf(albumId, type.toString()))
    }

    fun clearHistory(context: Context) {
        // "2" is the history type written as text, as the queries bind type.
        helper.writableDatabase.delete("album", "type = ?", arrayOf("2"))
    }

    private fun query(where: String, vararg args: String): List<AlbumRecord> =
        // A replaced row is inserted anew, so the highest rowid is the last saved.
        helper.readableDatabase.query("album", null, where, args, null, null, "rowid DESC").use { c ->
            List(c.count) {
                // The cursor starts before the first row, so each moveToNext steps to the row for
                // this index.
                c.moveToNext()
                // The arguments follow AlbumRecord's constructor order.
                AlbumRecord(
                    c.getInt(c.getColumnIndexOrThrow("type")),
                    c.getString(c.getColumnIndexOrThrow("albumId")),
                    c.getString(c.getColumnIndexOrThrow("albumType")),
                    c.getString(c.getColumnIndexOrThrow("albumName")),
                    c.getString(c.getColumnIndexOrThrow("albumPoster")),
                    c.getLong(c.getColumnIndexOrThrow("collectionTime")),
                    c.getInt(c.getColumnIndexOrThrow("playIndex")),
                    c.getString(c.getColumnIndexOrThrow("albumSourceType"))
                )
            }
        }
}
