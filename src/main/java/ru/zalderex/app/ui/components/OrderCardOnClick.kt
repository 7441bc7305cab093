package ru.zalderex.app.ui.components

// Click handler for an order card that does nothing.
object OrderCardOnClick : () -> Unit { override fun invoke() {} }
