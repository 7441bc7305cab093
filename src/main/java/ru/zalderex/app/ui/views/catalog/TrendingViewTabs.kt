/*
 * Renders two bold tabs driven by one shared integer state: index 0 selects the first tab and
 * index 1 the second. Each click writes its tab's index into that state, so both tabs recompose
 * with the new selection.
 */
package ru.zalderex.app.ui.views.catalog

import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.text.font.FontWeight

@Composable
internal fun TrendingTabs(selectedTab: MutableIntState) {
    // Any other stored value leaves both tabs unselected.
    val mainSelected = selectedTab.intValue == 0
    // remember keeps one click lambda across recompositions rather than creating a new one each
    // time.
    val onMainClick = remember { { selectedTab.intValue = 0 } }
    Tab(selected = mainSelected, onClick = onMainClick) {
        Text(text = "Главное", fontWeight = FontWeight.Bold)
    }
    val categoriesSelected = selectedTab.intValue == 1
    val onCategoriesClick = remember { { selectedTab.intValue = 1 } }
    Tab(selected = categoriesSelected, onClick = onCategoriesClick) {
        Text(text = "Категории", fontWeight = FontWeight.Bold)
    }
}
