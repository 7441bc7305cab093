/*
 * Wraps the view model's resetState call as a plain no-argument callback.
 */
package ru.zalderex.app.ui.views.cart

import ru.zalderex.app.viewmodels.PaymentViewModel

private class ResetPaymentStateAction(
    private val paymentViewModel: PaymentViewModel
) : () -> Unit {
    override fun invoke() {
        paymentViewModel.resetState()
    }
}
