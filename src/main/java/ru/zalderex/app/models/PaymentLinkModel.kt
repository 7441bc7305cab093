/*
 * Holds a single invoice URL string.
 */
package ru.zalderex.app.models

data class PaymentLinkModel(val invoice_url: String)
