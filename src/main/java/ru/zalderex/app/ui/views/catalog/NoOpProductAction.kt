/*
 * Supplies a product callback that ignores its argument and does nothing.
 */
package ru.zalderex.app.ui.views.catalog

import androidx.compose.runtime.Composable
import ru.zalderex.app.models.Product

@Composable
internal fun NoOpProductAction(): (Product) -> Unit = { _ -> }
