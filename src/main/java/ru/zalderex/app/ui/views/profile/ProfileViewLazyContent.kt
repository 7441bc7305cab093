/*
 * Fills the profile screen's lazy list with nine rows in a fixed order: a header with the user's
 * name, email and phone, the favorites, categories and orders counters, the navigation rows, and
 * the logout row. The class is itself a function of LazyListScope, so a caller builds it once with
 * values and callbacks and then invokes it with the list scope. Nothing is computed here; every
 * argument is passed through to its row unchanged.
 */
package ru.zalderex.app.ui.views.profile

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState

/*
 * Наполнение LazyColumn экрана профиля: шапка с данными пользователя,
 * счётчики избранного и заказов, пункты навигации и выход из аккаунта.
 */
internal class ProfileViewLazyContent(
    private val onNavigateToProfileData: () -> Unit,
    private val fullName: String,
    private val email: String,
    private val phone: String,
    private val onNavigateToFavorites: () -> Unit,
    private val favoritesCount: Int,
    private val onNavigateToFavoriteCategories: () -> Unit,
    private val favoriteCategoriesCount: Int,
    private val onNavigateToOrders: () -> Unit,
    private val ordersCount: Int,
    private val onNavigateToAddresses: () -> Unit,
    private val onNavigateToAboutApp: () -> Unit,
    private val onNavigateToSettings: () -> Unit,
    private val logoutConfirmation: MutableState<Boolean>
): (LazyListScope) -> Unit {
    /**
     * Rows are added without keys, so the list tells them apart by position and the call order
     * here is the display order.
     */
    override fun invoke(lazyColumn: LazyListScope) {
        // The header and the profile data row at the next-but-three call share
        // onNavigateToProfileData, so both open the same screen.
        lazyColumn.item { ProfileViewProfileItem(onNavigateToProfileData, fullName, email, phone)(this) }
        lazyColumn.item { ProfileViewFavoritesItem(onNavigateToFavorites, favoritesCount)(this) }
        lazyColumn.item { ProfileViewCategoriesItem(onNavigateToFavoriteCategories, favoriteCategoriesCount)(this) }
        // The first three rows are objects invoked with the item scope, while these take plain
        // arguments and need no scope.
        lazyColumn.item { OrdersItem(ordersCount, onNavigateToOrders) }
        lazyColumn.item { ProfileDataItem(onNavigateToProfileData) }
        lazyColumn.item { AddressesItem(onNavigateToAddresses) }
        lazyColumn.item { AboutAppItem(onNavigateToAboutApp) }
        lazyColumn.item { SettingsItem(onNavigateToSettings) }
        // The MutableState itself is passed rather than its value, so the logout row can change it
        // and the state's owner sees the change.
        lazyColumn.item { LogoutItem(logoutConfirmation) }
    }
}
