/*
 * Builds the app's root Compose UI. It gathers three view models, a preference flow and four
 * database DAO flows into Compose state, and shows a welcome screen until a stored flag says it
 * was seen. After that it renders a scaffold with a bottom navigation bar and a navigation host.
 * Products from the catalog's full and per-category lists are merged into one remembered map keyed
 * by item id. The navigation builder and navigateToProduct share that map, and the helper
 * functions below toggle favorites in the database and search the category tree.
 */
package ru.zalderex.app

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.zalderex.app.models.CategoryNode
import ru.zalderex.app.models.FavoriteCategoryEntity
import ru.zalderex.app.models.Product
import ru.zalderex.app.models.toFavoriteItem
import ru.zalderex.app.ui.Screen
import ru.zalderex.app.ui.views.WelcomeView
import ru.zalderex.app.viewmodels.CatalogViewModel
import ru.zalderex.app.viewmodels.PaymentViewModel
import ru.zalderex.app.viewmodels.ProfileViewModel

@Composable
fun WargaApp() {
    val application = LocalContext.current.applicationContext as WargaApplication
    val catalogViewModel: CatalogViewModel = viewModel()
    val profileViewModel: ProfileViewModel = viewModel()
    val paymentViewModel: PaymentViewModel = viewModel()
    // The initial value true keeps the welcome screen hidden until the stored value is read, so a
    // first launch shows it only once false is emitted.
    val welcomeShown by application.userPreferences.welcomeScreenShown.collectAsState(initial = true)
    val isLoggedIn = profileViewModel.isLoggedIn.collectAsState(initial = false)
    val token = profileViewModel.jwtToken.collectAsState(initial = "")
    val fullName = profileViewModel.userFullName.collectAsState(initial = "")
    val userEmail = profileViewModel.userEmail.collectAsState(initial = "")
    val userPhone = profileViewModel.userPhone.collectAsState(initial = "")
    val favoriteItems = application.database.favoriteItemDao().getAll().collectAsState(initial = emptyList())
    val cartItems = application.database.cartItemDao().getAll().collectAsState(initial = emptyList())
    val favoriteCategories = application.database.favoriteCategoryDao().getAll().collectAsState(initial = emptyList())
    val addresses = application.database.addressDao().getAll().collectAsState(initial = emptyList())
    val userOrders = profileViewModel.userOrders.collectAsState()
    val scope = rememberCoroutineScope()
    // Recomputed only when the favorites list changes, so membership checks run against a set
    // instead of scanning the list on every recomposition.
    val favoriteIds = remember(favoriteItems.value) { favoriteItems.value.map { it.item_id }.toSet() }
    val favoriteCategoryNames = remember(favoriteCategories.value) { favoriteCategories.value.map { it.category }.toSet() }
    val allProducts by catalogViewModel.allProducts.collectAsState()
    val categoryProducts by catalogViewModel.categoryProducts.collectAsState()
    // Every loaded product, keyed by item id
    val productStore = remember { mutableMapOf<Long, Product>() }

    // Keyed on the list, so the effect runs again on each new emission. Entries are added or
    // overwritten and never removed, so the map only grows.
    LaunchedEffect(allProducts) {
        allProducts.forEach { product ->
            productStore[product.item_id] = product
        }
    }

    // Runs independently of the effect above. When both lists hold the same id, whichever effect
    // ran last decides the stored product.
    LaunchedEffect(categoryProducts) {
        categoryProducts.forEach { product ->
            productStore[product.item_id] = product
        }
    }

    val categories = catalogViewModel.categories.collectAsState()

    // The early return comes before rememberNavController, so no navigation state exists while the
    // welcome screen is showing.
    if (!welcomeShown) {
        WelcomeView(onFinished = {
            scope.launch {
                // The work runs in the composition's scope and is cancelled if WargaApp leaves the
                // composition before it finishes.
                MarkWelcomeScreenShown(application)(this)
            }
        })
        return
    }

    val navController = rememberNavController()

    // The current route is read from the back stack state, so the bar recomposes whenever the
    // destination changes.
    Scaffold(bottomBar = {
        val currentRoute = navController.currentBackStackEntryAsState().value?.destination?.route
        NavigationBar {
            NavigationBarItems(currentRoute, navController)
        }
    }) { paddingValues ->
        NavHost(
            navController = navController,
            startDestination = Screen.Home.route,
            modifier = Modifier.padding(paddingValues)
        ) {
            // The builder returns a function, which is invoked with the NavHost's graph-builder
            // receiver to register the destinations.
            WargaAppNavHostBuilder(
                catalogViewModel = catalogViewModel,
                profileViewModel = profileViewModel,
                favoriteIds = favoriteIds,
                favoriteCategoryNames = favoriteCategoryNames,
                scope = scope,
                app = application,
                productStore = productStore,
                navController = navController,
                favoriteCategoriesState = favoriteCategories,
                categoriesState = categories,
                favoritesState = favoriteItems,
                cartState = cartItems,
                isLoggedInState = isLoggedIn,
                fullNameState = fullName,
                emailState = userEmail,
                phoneState = userPhone,
                userOrdersState = userOrders,
                paymentViewModel = paymentViewModel,
                addressesState = addresses,
                jwtTokenState = token
            )(this)
        }
    }
}

/**
 * Decides from the set passed in, not from a fresh database read. If id 42 is in the set, its row
 * is deleted; otherwise the product is converted and inserted.
 */
internal fun toggleProductFavorite(
    scope: CoroutineScope,
    favoriteProductIds: Set<Long>,
    application: WargaApplication,
    product: Product
) {
    scope.launch {
        if (favoriteProductIds.contains(product.item_id)) {
            application.database.favoriteItemDao().deleteByItemId(product.item_id)
        } else {
            application.database.favoriteItemDao().insert(product.toFavoriteItem())
        }
    }
}

/**
 * Matches by category name only. Inserting stores the name together with the category image.
 */
internal fun toggleCategoryFavorite(
    scope: CoroutineScope,
    favoriteCategoryNames: Set<String>,
    application: WargaApplication,
    category: CategoryNode
) {
    scope.launch {
        if (favoriteCategoryNames.contains(category.name)) {
            application.database.favoriteCategoryDao().deleteByName(category.name)
        } else {
            application.database.favoriteCategoryDao().insert(
                FavoriteCategoryEntity(category.name, category.image)
            )
        }
    }
}

/**
 * Depth-first search that checks a node before its children and finishes one subtree before moving
 * to the next sibling. It returns the first match, or null for an empty list. For example, if
 * "Shoes" sits under the second top-level node and also under the third, the match under the
 * second node is returned.
 */
internal fun findCategory(targetName: String, candidates: List<CategoryNode>): CategoryNode? {
    for (category in candidates) {
        if (category.name == targetName) {
            return category
        }

        val nestedMatch = findCategory(targetName, category.items)
        if (nestedMatch != null) {
            return nestedMatch
        }
    }

    return null
}

internal fun navigateToProduct(
    productStore: MutableMap<Long, Product>,
    navController: NavHostController,
    product: Product
) {
    // The product is stored before navigating because the route carries only its item id.
    productStore[product.item_id] = product
    navController.navigate(Screen.ProductDetail.createRoute(product.item_id))
}
