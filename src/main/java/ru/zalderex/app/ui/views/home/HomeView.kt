package ru.zalderex.app.ui.views.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import ru.zalderex.app.models.Banner
import ru.zalderex.app.models.FavoriteCategoryEntity
import ru.zalderex.app.models.OrderModel
import ru.zalderex.app.models.Product
import ru.zalderex.app.ui.components.CatalogProductView
import ru.zalderex.app.ui.components.FavoriteCategoryCard
import ru.zalderex.app.ui.components.OrderItemView
import ru.zalderex.app.viewmodels.CatalogViewModel
import ru.zalderex.app.viewmodels.ProfileViewModel

/**
 * Home tab: banners, recommended products, the user's favourite categories and active orders, and
 * the Telegram link. Titled sections with nothing to show are left out.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeView(
    catalogViewModel: CatalogViewModel,
    profileViewModel: ProfileViewModel,
    favoriteIds: Set<Long>,
    favoriteCategories: List<FavoriteCategoryEntity>,
    onProductFavoriteToggle: (Product) -> Unit,
    onProductClick: (Product) -> Unit,
    onCategoryClick: (String) -> Unit,
    onFavoriteCategoriesClick: () -> Unit,
    onOrderClick: (OrderModel) -> Unit,
    onFavoritesClick: () -> Unit,
    onCartClick: () -> Unit
) {
    LaunchedEffect(Unit) {
        catalogViewModel.fetchBanners()
        catalogViewModel.fetchAllProducts()
    }
    val banners by catalogViewModel.allBanners.collectAsState()
    val products by catalogViewModel.recommendedProducts.collectAsState()
    val activeOrders by profileViewModel.activeOrders.collectAsState()
    val uriHandler = LocalUriHandler.current
    Scaffold(
        topBar = {
            TopAppBar(title = HomeViewLambdas.title, actions = { TopAppBarActions(onFavoritesClick, onCartClick)(this) })
        }
    ) { padding ->
        LazyColumn(
            modifier = Modifier.padding(padding),
            contentPadding = PaddingValues(vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            item {
                HomeRow { items(banners) { banner -> BannerCard(banner) } }
            }
            if (products.isNotEmpty()) {
                item { Column(modifier = Modifier.padding(horizontal = 16.dp), content = HomeViewLambdas.recommendedTitle) }
                item {
                    HomeRow {
                        items(products) { product ->
                            // The card fills its width, so the row gives each one a fixed width.
                            Box(modifier = Modifier.width(160.dp)) {
                                CatalogProductView(
                                    product = product,
                                    isFavorite = favoriteIds.contains(product.item_id),
                                    onFavoriteToggle = ToggleProductFavoriteAction(onProductFavoriteToggle, product),
                                    onClick = ProductDetailAction(onProductClick, product)
                                )
                            }
                        }
                    }
                }
            }
            if (favoriteCategories.isNotEmpty()) {
                item {
                    Row(modifier = Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                        Column(modifier = Modifier.weight(1f), content = HomeViewLambdas.favoriteCategoriesTitle)
                        TextButton(onClick = FavoriteCategoriesAction(onFavoriteCategoriesClick)) { Text("Все") }
                    }
                }
                item {
                    HomeRow { items(favoriteCategories) { category -> FavoriteCategoryCard(category, ProductsAction(onCategoryClick, category)) } }
                }
            }
            if (activeOrders.isNotEmpty()) {
                item { Column(modifier = Modifier.padding(horizontal = 16.dp), content = HomeViewLambdas.activeOrdersTitle) }
                items(activeOrders) { order -> OrderItemView(order, OrderDetailAction(onOrderClick, order)) }
            }
            item {
                Card(
                    onClick = OpenTelegramAction(uriHandler),
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    content = HomeViewLambdas.telegramLabel
                )
            }
        }
    }
}

// A horizontally scrolling row with the screen's side margins.
@Composable
private fun HomeRow(content: LazyListScope.() -> Unit) {
    LazyRow(
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        content = content
    )
}

@Composable
private fun BannerCard(banner: Banner) {
    Card(modifier = Modifier.size(width = 300.dp, height = 150.dp), shape = RoundedCornerShape(20.dp)) {
        Box(modifier = Modifier.fillMaxSize()) {
            AsyncImage(
                model = banner.banner_image,
                contentDescription = banner.banner_name,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            Box(modifier = Modifier.fillMaxSize().background(Brush.verticalGradient(listOf(Color.Transparent, Color.Black.copy(alpha = 0.7f)))))
            Column(modifier = Modifier.align(Alignment.BottomStart).padding(12.dp)) {
                Text(banner.banner_name, color = Color.White, fontWeight = FontWeight.Bold)
                Text(banner.banner_description, color = Color.White, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}

@Composable
internal fun HomeSectionTitle(title: String) {
    Text(title, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
}
