/*
 * Renders five bottom navigation bar items: Home, Catalog, Search, Trending and Profile. An item
 * is marked selected only when the current route string equals its screen's route, so a null route
 * or any other route selects none of them. Each click runs the matching Navigate*Action. Its
 * options object decides how far the back stack is popped.
 */
package ru.zalderex.app

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.automirrored.filled.TrendingUp
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import ru.zalderex.app.ui.Screen

/**
 * Must be called inside a RowScope, such as a navigation bar's content, because it is an extension
 * on RowScope. The caller passes in the current route.
 */
@Composable
fun RowScope.NavigationBarItems(currentRoute: String?, navController: NavHostController) {
    // Home pops inclusively, so tapping it while on Home replaces that entry instead of stacking a
    // second Home.
    NavigationBarItem(
        selected = currentRoute == Screen.Home.route,
        onClick = NavigateHomeAction(navController),
        icon = {
            Icon(Icons.Default.Home, contentDescription = null)
        },
        label = {
            Text(stringResource(R.string.nav_home))
        }
    )
    // Catalog, Search, Trending and Profile all pop back to Home non-inclusively, so Home stays
    // beneath whichever tab is open.
    NavigationBarItem(
        selected = currentRoute == Screen.Catalog.route,
        onClick = NavigateCatalogAction(navController),
        icon = {
            Icon(Icons.AutoMirrored.Default.List, contentDescription = null)
        },
        label = {
            Text(stringResource(R.string.nav_catalog))
        }
    )
    NavigationBarItem(
        selected = currentRoute == Screen.Search.route,
        onClick = NavigateSearchAction(navController),
        icon = {
            Icon(Icons.Default.Search, contentDescription = null)
        },
        label = {
            Text(stringResource(R.string.nav_search))
        }
    )
    NavigationBarItem(
        selected = currentRoute == Screen.Trending.route,
        onClick = NavigateTrendingAction(navController),
        icon = {
            Icon(Icons.AutoMirrored.Default.TrendingUp, contentDescription = null)
        },
        label = {
            Text(stringResource(R.string.nav_trending))
        }
    )
    NavigationBarItem(
        selected = currentRoute == Screen.Profile.route,
        onClick = NavigateProfileAction(navController),
        icon = {
            Icon(Icons.Default.AccountCircle, contentDescription = null)
        },
        label = {
            Text(stringResource(R.string.nav_profile))
        }
    )
}
