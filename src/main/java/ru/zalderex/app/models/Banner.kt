/*
 * Banner data parsed from api/get_banners JSON, with field names matching its keys.
 */
package ru.zalderex.app.models

data class Banner(
    val banner_name: String,
    val banner_description: String,
    val banner_path: String,
    val banner_image: String
)
