/*
 * Chooses what the profile destination shows from the login state: a signed-in user gets a profile
 * summary with links to its sub-screens, and anyone else gets the login form. Every value arrives
 * as a Compose State that is read inside the composable call, so a change to any state that was
 * read recomposes this content. Both branches share one view model and one navigation controller.
 */
package ru.zalderex.app

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ru.zalderex.app.models.FavoriteCategoryEntity
import ru.zalderex.app.models.FavoriteItem
import ru.zalderex.app.models.OrderModel
import ru.zalderex.app.ui.Screen
import ru.zalderex.app.ui.views.account.LoginView
import ru.zalderex.app.ui.views.profile.ProfileView
import ru.zalderex.app.viewmodels.ProfileViewModel

/**
 * Holds State handles rather than plain values, so each read in invoke sees the current value and
 * subscribes this composition to it.
 */
internal class ProfileDestinationContent(
    private val profileViewModel: ProfileViewModel,
    private val isLoggedInState: State<Boolean>,
    private val fullNameState: State<String>,
    private val emailState: State<String>,
    private val phoneState: State<String>,
    private val userOrdersState: State<List<OrderModel>>,
    private val favoritesState: State<List<FavoriteItem>>,
    private val favoriteCategoriesState: State<List<FavoriteCategoryEntity>>,
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(
        @Suppress("UNUSED_PARAMETER") scope: AnimatedContentScope,
        @Suppress("UNUSED_PARAMETER") entry: NavBackStackEntry,
    ) {
        // The other states are read only in the signed-in branch, so while logged out only this
        // login flag can trigger recomposition here.
        val isLoggedIn by isLoggedInState
        if (isLoggedIn) {
            val fullName by fullNameState
            val email by emailState
            val phone by phoneState
            val userOrders by userOrdersState
            val favorites by favoritesState
            val favoriteCategories by favoriteCategoriesState
            // Only list sizes reach the view; for example, three orders show as an orders count of
            // 3. Logout is delegated to the view model, and if it then reports logged out, the
            // next recomposition switches to the login form.
            ProfileView(
                userName = fullName,
                userEmail = email,
                userPhone = phone,
                ordersCount = userOrders.size,
                favoritesCount = favorites.size,
                favoriteCategoriesCount = favoriteCategories.size,
                onProfileDataClick = { navController.navigate(Screen.ProfileData.route) },
                onFavoritesClick = { navController.navigate(Screen.Favorites.route) },
                onFavoriteCategoriesClick = { navController.navigate(Screen.FavoriteCategories.route) },
                onOrdersClick = { navController.navigate(Screen.Orders.route) },
                onAddressesClick = { navController.navigate(Screen.Addresses.route) },
                onSettingsClick = { navController.navigate(Screen.Settings.route) },
                onAboutClick = { navController.navigate(Screen.AboutApp.route) },
                onSupportClick = { navController.navigate(Screen.Support.route) },
                onLogoutClick = { profileViewModel.userLogout() }
            )
        } else {
            // The login form uses the same view model whose login flag drives this branch, so a
            // successful login reported there replaces this form with the profile view.
            LoginView(
                viewModel = profileViewModel,
                onRegistrationClick = { navController.navigate(Screen.Registration.route) },
                onResetPasswordClick = { navController.navigate(Screen.ResetPassword.route) }
            )
        }
    }
}
