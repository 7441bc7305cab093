/*
 * Builds the navigation graph by adding one composable destination per Screen route to a
 * NavGraphBuilder. The class implements (NavGraphBuilder) -> Unit, so an instance can be passed
 * wherever a graph-building lambda is expected, and calling it runs every registration below.
 * Constructor values are passed unchanged into per-screen content objects. Plain sets such as
 * favoriteIds stay fixed for the life of the instance, while the State holders let screens read
 * current values when they compose. Many screens receive the same productStore map and the same
 * navController, so they share one Long-to-Product map and one back stack.
 */
package ru.zalderex.app

import androidx.compose.runtime.State
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import kotlinx.coroutines.CoroutineScope
import ru.zalderex.app.models.AddressEntity
import ru.zalderex.app.models.CartItemEntity
import ru.zalderex.app.models.CategoryNode
import ru.zalderex.app.models.FavoriteCategoryEntity
import ru.zalderex.app.models.FavoriteItem
import ru.zalderex.app.models.OrderModel
import ru.zalderex.app.models.Product
import ru.zalderex.app.ui.Screen
import ru.zalderex.app.viewmodels.CatalogViewModel
import ru.zalderex.app.viewmodels.PaymentViewModel
import ru.zalderex.app.viewmodels.ProfileViewModel

// Registers every app screen as a destination of the NavHost graph.
internal class WargaAppNavHostBuilder(
    private val catalogViewModel: CatalogViewModel,
    private val profileViewModel: ProfileViewModel,
    private val favoriteIds: Set<Long>,
    private val favoriteCategoriesState: State<List<FavoriteCategoryEntity>>,
    private val scope: CoroutineScope,
    private val app: WargaApplication,
    private val productStore: MutableMap<Long, Product>,
    private val navController: NavHostController,
    private val favoriteCategoryNames: Set<String>,
    private val categoriesState: State<List<CategoryNode>>,
    private val favoritesState: State<List<FavoriteItem>>,
    private val cartState: State<List<CartItemEntity>>,
    private val isLoggedInState: State<Boolean>,
    private val fullNameState: State<String>,
    private val emailState: State<String>,
    private val phoneState: State<String>,
    private val userOrdersState: State<List<OrderModel>>,
    private val paymentViewModel: PaymentViewModel,
    private val addressesState: State<List<AddressEntity>>,
    private val jwtTokenState: State<String>
) : (NavGraphBuilder) -> Unit {
    /**
     * Each lambda constructs a fresh content object every time its destination composes and calls
     * it at once with the animated-content receiver (this) and the back stack entry. Nothing is
     * cached between compositions here.
     */
    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        navGraphBuilder.composable(Screen.Home.route) { entry -> HomeContent(catalogViewModel, profileViewModel, favoriteIds, favoriteCategoriesState, scope, app, productStore, navController)(this, entry) }
        // Here the content object becomes the receiver through with, and invoke(entry) is called
        // on it with only the entry. Favorites and FavoriteCategories use the same pattern instead
        // of the two-argument call.
        navGraphBuilder.composable(Screen.Catalog.route) { entry -> with(CatalogComposable(catalogViewModel, favoriteIds, favoriteCategoryNames, scope, app, navController, productStore)) { invoke(entry) } }
        // CategoryView declares a "name" argument configured by CategoryViewNameArgument. The
        // entry goes both to the constructor and to the call, so the content can read the argument
        // while it is being built. Products and OrderDetail do the same.
        navGraphBuilder.composable(Screen.CategoryView.route, listOf(navArgument("name", CategoryViewNameArgument))) { backStackEntry -> CategoryViewContent(backStackEntry, catalogViewModel, favoriteIds, favoriteCategoryNames, categoriesState, scope, app, productStore, navController)(this, backStackEntry) }
        navGraphBuilder.composable(Screen.Products.route, listOf(navArgument("categoryName", ProductsCategoryNameArgument))) { backStackEntry -> ProductsContent(backStackEntry, catalogViewModel, favoriteIds, scope, app, productStore, navController)(this, backStackEntry) }
        // ProductDetail declares a productId argument, but ProductRouteContent receives the entry
        // only at invocation, not in its constructor.
        navGraphBuilder.composable(Screen.ProductDetail.route, listOf(navArgument("productId", ProductDetailIdArgument))) { backStackEntry -> ProductRouteContent(productStore, favoritesState, cartState, scope, app, navController)(this, backStackEntry) }
        // Search and SearchWithTerm share one content class. Only SearchWithTerm declares the
        // "term" argument, so the same content serves entries with and without a search term.
        navGraphBuilder.composable(Screen.Search.route) { entry -> SearchRouteContent(catalogViewModel, favoriteIds, scope, app, productStore, navController)(this, entry) }
        navGraphBuilder.composable(Screen.SearchWithTerm.route, listOf(navArgument("term", SearchTermArgument))) { backStackEntry -> SearchRouteContent(catalogViewModel, favoriteIds, scope, app, productStore, navController)(this, backStackEntry) }
        navGraphBuilder.composable(Screen.Trending.route) { entry -> TrendingContent(favoriteIds, scope, app, productStore, navController)(this, entry) }
        navGraphBuilder.composable(Screen.Brands.route) { entry -> BrandsContent(navController)(this, entry) }
        // Profile receives the login flag and each contact field as a separate State, along with
        // orders and both favorites lists, so it can show whatever they currently hold.
        navGraphBuilder.composable(Screen.Profile.route) { entry -> ProfileDestinationContent(profileViewModel, isLoggedInState, fullNameState, emailState, phoneState, userOrdersState, favoritesState, favoriteCategoriesState, navController)(this, entry) }
        navGraphBuilder.composable(Screen.Registration.route) { entry -> RegistrationDestinationContent(profileViewModel, navController)(this, entry) }
        navGraphBuilder.composable(Screen.ResetPassword.route) { entry -> ResetPasswordDestinationContent(profileViewModel, navController)(this, entry) }
        // Cart and ProceedOrder receive the same cartState instance, so both read one cart list.
        // ProceedOrder also gets the addresses, the login flag and the token State.
        navGraphBuilder.composable(Screen.Cart.route) { entry -> CartScreen(navController, cartState, scope, app)(this, entry) }
        navGraphBuilder.composable(Screen.ProceedOrder.route) { entry -> ProceedOrderScreen(paymentViewModel, navController, cartState, isLoggedInState, addressesState, jwtTokenState)(this, entry) }
        navGraphBuilder.composable(Screen.Favorites.route) { entry -> with(FavoritesComposable(favoritesState, productStore, navController, scope, app)) { invoke(entry) } }
        navGraphBuilder.composable(Screen.FavoriteCategories.route) { entry -> with(FavoriteCategoriesComposable(favoriteCategoriesState, scope, app, navController)) { invoke(entry) } }
        // Orders and OrderDetail share userOrdersState. OrderDetail receives that same list plus
        // its entry, which carries the declared orderId argument.
        navGraphBuilder.composable(Screen.Orders.route) { entry -> OrdersContent(jwtTokenState, profileViewModel, userOrdersState, navController)(this, entry) }
        navGraphBuilder.composable(Screen.OrderDetail.route, listOf(navArgument("orderId", OrderIdArgument))) { backStackEntry -> OrderDetailContent(backStackEntry, userOrdersState, navController)(this, backStackEntry) }
        navGraphBuilder.composable(Screen.ProfileData.route) { entry -> ProfileDataContent(fullNameState, emailState, phoneState, profileViewModel, navController)(this, entry) }
        navGraphBuilder.composable(Screen.Addresses.route) { entry -> AddressesContent(addressesState, scope, app, navController)(this, entry) }
        // Settings, AboutApp and Support take only navController and receive none of the shared
        // state.
        navGraphBuilder.composable(Screen.Settings.route) { entry -> SettingsContent(navController)(this, entry) }
        navGraphBuilder.composable(Screen.AboutApp.route) { entry -> AboutAppContent(navController)(this, entry) }
        navGraphBuilder.composable(Screen.Support.route) { entry -> SupportContent(navController)(this, entry) }
    }
}
