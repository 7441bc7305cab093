package ru.zalderex.app.ui.views.home

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ru.zalderex.app.R

// Composable lambdas used by HomeView, created once and shared between compositions
internal object HomeViewLambdas {
  /**
   * Each value is built once when the object is first loaded, so every composition reuses the same
   * instance.
   */
  internal val title: @Composable () -> Unit = { Text(stringResource(R.string.nav_home)) }

  internal val favoritesIcon: @Composable () -> Unit = {
    Icon(painter = painterResource(id = R.drawable.ic_heart_outlined), contentDescription = stringResource(id = R.string.favorites), modifier = Modifier.size(24.dp))
  }

  internal val cartIcon: @Composable () -> Unit = {
    Icon(painter = painterResource(id = R.drawable.ic_shopping_cart), contentDescription = "Корзина", modifier = Modifier.size(24.dp))
  }

  /**
   * The section titles and the Telegram label take a ColumnScope receiver, so they fit only slots
   * that expect column content.
   */
  internal val recommendedTitle: @Composable ColumnScope.() -> Unit = { HomeSectionTitle("Рекомендуем") }

  internal val favoriteCategoriesTitle: @Composable ColumnScope.() -> Unit = { HomeSectionTitle("Избранные категории") }

  internal val activeOrdersTitle: @Composable ColumnScope.() -> Unit = { HomeSectionTitle("Активные заказы") }

  internal val telegramLabel: @Composable ColumnScope.() -> Unit = {
    Text("Наш канал в Telegram", modifier = Modifier.padding(16.dp), fontWeight = FontWeight.Bold)
  }
}
