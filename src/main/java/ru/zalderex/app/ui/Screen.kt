/*
 * Defines every route string the navigation graph knows, as a sealed set of objects. Routes with a
 * {placeholder} also have createRoute to fill it in. Text goes through Uri.encode, so "a/b"
 * becomes "a%2Fb" and is never read as two path segments. Long and Int ids are written as plain
 * digits, which need no encoding.
 */
package ru.zalderex.app.ui

import android.net.Uri

// The app's navigation destinations. Arguments are URL-encoded, so names with spaces, slashes or
// Cyrillic letters reach their screen intact.
sealed class Screen(val route: String) {
    object Home : Screen("Home")
    object Catalog : Screen("Catalog")
    /**
     * {name} is the key CategoryViewContent reads from the entry's arguments.
     */
    object CategoryView : Screen("CategoryView/{name}") {
        fun createRoute(name: String) = "CategoryView/${Uri.encode(name)}"
    }
    /**
     * {categoryName} is the key ProductsContent reads.
     */
    object Products : Screen("Products/{categoryName}") {
        fun createRoute(categoryName: String) = "Products/${Uri.encode(categoryName)}"
    }
    object ProductDetail : Screen("ProductDetail/{productId}") {
        fun createRoute(productId: Long) = "ProductDetail/$productId"
    }
    object Search : Screen("Search")
    object SearchWithTerm : Screen("SearchWithTerm/{term}") {
        fun createRoute(term: String) = "SearchWithTerm/${Uri.encode(term)}"
    }
    object Trending : Screen("Trending")
    object Brands : Screen("Brands")
    object Profile : Screen("Profile")
    object Registration : Screen("Registration")
    object ResetPassword : Screen("ResetPassword")
    object Cart : Screen("Cart")
    object ProceedOrder : Screen("ProceedOrder")
    object Favorites : Screen("Favorites")
    object FavoriteCategories : Screen("FavoriteCategories")
    object Orders : Screen("Orders")
    /**
     * OrderDetailContent reads this id with getInt, so it has to stay an Int.
     */
    object OrderDetail : Screen("OrderDetail/{orderId}") {
        fun createRoute(orderId: Int) = "OrderDetail/$orderId"
    }
    object ProfileData : Screen("ProfileData")
    object Addresses : Screen("Addresses")
    object Settings : Screen("Settings")
    object AboutApp : Screen("AboutApp")
    object Support : Screen("Support")
}
