/*
 * Holds one user's id, name, email, phone and JWT token string.
 */
package ru.zalderex.app.models

data class ProfileModel(
    val user_id: Int,
    val user_name: String,
    val user_email: String,
    val user_phone: String,
    val jwt_token: String
)
