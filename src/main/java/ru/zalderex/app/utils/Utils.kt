package ru.zalderex.app.utils

/**
 * Удаляет HTML разметку из строки, заменяя теги <br> на переносы строк.
 */
fun String.withoutHtmlTags(): String =
    this.replace(Regex("<br\\s*/?>"), "\n").replace(Regex("<[^>]+>"), "")
