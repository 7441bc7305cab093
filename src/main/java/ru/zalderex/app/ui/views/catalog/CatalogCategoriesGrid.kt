/*
 * Adds catalog content to a lazy grid: a brands card first, then one cell per category from the
 * given State, each drawn by CatalogCategoryView. A category counts as favorite when its name is
 * in the given set, so categories that share a name also share the flag. Taps are passed to the
 * caller's callbacks with the tapped category bound.
 */
package ru.zalderex.app.ui.views.catalog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.zalderex.app.models.CategoryNode
import ru.zalderex.app.ui.components.CatalogCategoryView

fun LazyGridScope.CatalogCategoriesGrid(
    onNavigateToBrands: () -> Unit,
    categories: State<List<CategoryNode>>,
    favoriteCategoryNames: Set<String>,
    onToggleCategoryFavorite: (CategoryNode) -> Unit,
    onNavigateToCategory: (CategoryNode) -> Unit) {
    // Brands entry spans the full width of the two-column grid.
    item(span = { GridItemSpan(2) }) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onNavigateToBrands),
            shape = RoundedCornerShape(20.dp)
        ) {
            Row(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Weight gives the title all the width left after the spacer and chevron, so the
                // chevron stays at the right edge and a long title is cut to one line with an
                // ellipsis.
                Text(
                    text = "Бренды",
                    style = MaterialTheme.typography.titleMedium,
                    modifier = Modifier.weight(1f),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(">", style = MaterialTheme.typography.headlineMedium)
            }
        }
    }

    // No key is given, so cells are identified by position, and any state remembered inside a cell
    // follows its index rather than its category when the list changes.
    items(categories.value) { category ->
        CatalogCategoryView(
            category = category,
            isFavorite = favoriteCategoryNames.contains(category.name),
            onFavoriteToggle = { onToggleCategoryFavorite(category) },
            onClick = { onNavigateToCategory(category) })
    }
}
