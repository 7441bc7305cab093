/*
 * Room row for one saved address; an id of 0 lets Room assign the key, and dateAdded defaults to
 * the creation time.
 */
package ru.zalderex.app.models

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "saved_addresses")
data class AddressEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val address: String,
    val dateAdded: Long = System.currentTimeMillis()
)
