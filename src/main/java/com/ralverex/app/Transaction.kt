/*
 * Models one money transaction that Gson maps from JSON, tied to a user through userId.
 */
package com.ralverex.app

import com.google.gson.annotations.SerializedName

data class Transaction(
    val id: Long,
    @SerializedName("userId") val userId: Long,
    val type: String,
    val title: String,
    val date: String,
    val amount: Double,
    val utr: String?,
    val status: String
)
