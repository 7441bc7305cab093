package ru.zalderex.app.models

// Модель брендов
data class BrandModel(
    val brand_name: String
)
