/*
 * Shows the whole product list under a search field and narrows it to what the user types. The
 * view model's allProducts flow feeds the grid, and one remembered text state is both written by
 * the field and read by filterProducts. Each keystroke therefore recomposes the grid with the
 * current text applied. Taps on cards, hearts and the top-bar icons go straight to the callbacks
 * passed in.
 */
package ru.zalderex.app.ui.views.search

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import ru.zalderex.app.models.Product
import ru.zalderex.app.ui.views.catalog.CatalogGrid
import ru.zalderex.app.ui.views.catalog.CatalogGridContent
import ru.zalderex.app.ui.views.catalog.CatalogSearchField
import ru.zalderex.app.ui.views.catalog.TrendingTopBarActions
import ru.zalderex.app.ui.views.catalog.filterProducts
import ru.zalderex.app.viewmodels.CatalogViewModel

/**
 * All products, filtered by name as the user types. initialSearchTerm (e.g. a brand) fills the
 * field at first; on the Search tab it is null and the field starts empty.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchView(
    viewModel: CatalogViewModel,
    initialSearchTerm: String? = null,
    favoriteIds: Set<Long>,
    onProductFavoriteToggle: (Product) -> Unit,
    onProductClick: (Product) -> Unit,
    onFavoritesClick: () -> Unit,
    onCartClick: () -> Unit
) {
    // Keyed on Unit, so the fetch starts once when the view enters composition and is not repeated
    // on recomposition; until it completes the grid shows whatever allProducts already holds.
    LaunchedEffect(Unit) { viewModel.fetchAllProducts() }
    val allProducts by viewModel.allProducts.collectAsState()
    // remember without a key keeps the typed text across recompositions, so a later change to
    // initialSearchTerm does not reset the field.
    val searchText = remember { mutableStateOf(initialSearchTerm ?: "") }
    Scaffold(
        topBar = {
            TopAppBar(title = { Text("Поиск") }, actions = { TrendingTopBarActions(onFavoritesClick, onCartClick) })
        }
    ) { padding ->
        Column(modifier = Modifier.padding(padding)) {
            CatalogSearchField(searchText)
            // The field writes into the same state object that filterProducts reads here, so edits
            // reach the grid without a callback.
            CatalogGrid(content = CatalogGridContent(filterProducts(allProducts, searchText.value), favoriteIds, onProductFavoriteToggle, onProductClick))
        }
    }
}
