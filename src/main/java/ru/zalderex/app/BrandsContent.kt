package ru.zalderex.app

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ru.zalderex.app.ui.Screen
import ru.zalderex.app.ui.views.catalog.BrandsView

/**
 * Body of the brands route; the brand list comes from a CatalogViewModel of this destination's own.
 */
internal class BrandsContent(private val navController: NavHostController) {
    @Composable
    operator fun invoke(
        @Suppress("UNUSED_PARAMETER") composableScope: AnimatedContentScope,
        @Suppress("UNUSED_PARAMETER") entry: NavBackStackEntry
    ) {
        // A brand opens the search with its name as the term.
        BrandsView(
            viewModel = viewModel(),
            onBrandClick = { brand -> navController.navigate(Screen.SearchWithTerm.createRoute(brand.brand_name)) },
            onBack = NavigateBackAction(navController)
        )
    }
}
