/*
 * Places two fixed-size icon buttons in the caller's row, favorites then cart, each passing its
 * click unchanged to the matching navigation callback. It holds no state, so the caller decides
 * what each navigation does.
 */
package ru.zalderex.app.ui.views.catalog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.zalderex.app.R

@Composable
internal fun RowScope.TrendingTopBarActions(onNavigateToFavorites: () -> Unit, onNavigateToCart: () -> Unit) {
    IconButton(onClick = onNavigateToFavorites) {
        Icon(painter = painterResource(id = R.drawable.ic_heart_outlined), contentDescription = stringResource(id = R.string.favorites), modifier = Modifier.size(24.dp))
    }
    IconButton(onClick = onNavigateToCart) {
        // Unlike the favorites label, this accessibility description is a fixed literal rather
        // than a string resource.
        Icon(painter = painterResource(id = R.drawable.ic_shopping_cart), contentDescription = "Корзина", modifier = Modifier.size(24.dp))
    }
}
