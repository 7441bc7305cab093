/*
 * Holds the catalog data that screens observe, as read-only StateFlows. Each one is backed by a
 * private mutable flow and filled by a matching fetch method. Each fetch launches a coroutine in
 * viewModelScope and calls one API method. A flow's value is replaced only on a successful
 * response with a non-null body; failed responses, null bodies and exceptions keep the previous
 * value and just print a stack trace. Every flow starts as an empty list, and no fetch triggers
 * another, so callers must start each fetch they need.
 */
package ru.zalderex.app.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ru.zalderex.app.WargaApplication
import ru.zalderex.app.data.WargaApiService
import ru.zalderex.app.models.Banner
import ru.zalderex.app.models.BrandModel
import ru.zalderex.app.models.CategoryNode
import ru.zalderex.app.models.Product
import ru.zalderex.app.models.parseCategoryNodes

class CatalogViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * The constructor casts the given Application to WargaApplication, so any other Application
     * type throws ClassCastException when the ViewModel is created.
     */
    private val apiService: WargaApiService = (application as WargaApplication).apiService

    private val _categories = MutableStateFlow<List<CategoryNode>>(emptyList())
    /**
     * The mutable flow is exposed under the StateFlow type, so observers get only a read-only view
     * and values change only through the fetch methods.
     */
    val categories: StateFlow<List<CategoryNode>> = _categories

    private val _categoryProducts = MutableStateFlow<List<Product>>(emptyList())
    val categoryProducts: StateFlow<List<Product>> = _categoryProducts

    private val _allProducts = MutableStateFlow<List<Product>>(emptyList())
    val allProducts: StateFlow<List<Product>> = _allProducts

    private val _recommendedProducts = MutableStateFlow<List<Product>>(emptyList())
    val recommendedProducts: StateFlow<List<Product>> = _recommendedProducts

    private val _newProducts = MutableStateFlow<List<Product>>(emptyList())
    val newProducts: StateFlow<List<Product>> = _newProducts

    private val _saleProducts = MutableStateFlow<List<Product>>(emptyList())
    val saleProducts: StateFlow<List<Product>> = _saleProducts

    private val _allBrands = MutableStateFlow<List<BrandModel>>(emptyList())
    val allBrands: StateFlow<List<BrandModel>> = _allBrands

    private val _allBanners = MutableStateFlow<List<Banner>>(emptyList())
    val allBanners: StateFlow<List<Banner>> = _allBanners

    fun fetchCategories() {
        viewModelScope.launch {
            try {
                val response = apiService.getCategories()
                if (response.isSuccessful) {
                    response.body()?.let { map ->
                        val tree = parseCategoryNodes(map)
                        val sortedTree = tree.map { it.sortedRecursively() }
                            .sortedBy { it.name.lowercase() }
                        _categories.value = sortedTree
                    }
                }
            } catch (e: Exception) {
                // On an exception, categories keeps whatever tree it held before, which is the
                // empty list if no fetch has succeeded yet.
                e.printStackTrace()
            }
        }
    }

    fun fetchAllProducts() {
        viewModelScope.launch {
            try {
                val response = apiService.getAllProducts()
                if (response.isSuccessful) {
                    response.body()?.let { products ->
                        _allProducts.value = products
                        // The recommended list is a random permutation of the same products and is
                        // reshuffled on every successful fetch, while allProducts keeps the
                        // server's order.
                        _recommendedProducts.value = products.shuffled()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Each call overwrites categoryProducts, so if calls for two categories overlap, the response
     * that finishes last wins, whichever was asked for first.
     */
    fun fetchProducts(categoryName: String) {
        viewModelScope.launch {
            try {
                val response = apiService.getProductsByCategory(categoryName)
                if (response.isSuccessful) {
                    response.body()?.let { products ->
                        _categoryProducts.value = products
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun fetchSaleProducts() {
        viewModelScope.launch {
            try {
                val response = apiService.getSaleProducts()
                if (response.isSuccessful) {
                    response.body()?.let { products ->
                        _saleProducts.value = products
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun fetchNewProducts() {
        viewModelScope.launch {
            try {
                val response = apiService.getNewProducts()
                if (response.isSuccessful) {
                    response.body()?.let { products ->
                        _newProducts.value = products
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun fetchBrands() {
        viewModelScope.launch {
            try {
                val response = apiService.getAllBrands()
                if (response.isSuccessful) {
                    // Each element of the body is wrapped in a BrandModel, keeping the server's
                    // order.
                    response.body()?.let { names ->
                        _allBrands.value = names.map { BrandModel(it) }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun fetchBanners() {
        viewModelScope.launch {
            try {
                val response = apiService.getBanners()
                if (response.isSuccessful) {
                    // Banners are stored as returned, with no sorting or filtering.
                    response.body()?.let { banners ->
                        _allBanners.value = banners
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
