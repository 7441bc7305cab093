/*
 * Forwards to the profile view model's order request and returns nothing.
 */
package ru.zalderex.app

import ru.zalderex.app.viewmodels.ProfileViewModel

internal fun loadUserOrders(profileViewModel: ProfileViewModel) {
    profileViewModel.getUserOrders()
}
