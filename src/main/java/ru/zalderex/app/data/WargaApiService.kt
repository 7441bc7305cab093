/*
 * Declares the shop's HTTP API for Retrofit and builds clients for it. Catalogue, category, banner
 * and brand data are fetched with GET, while account, order, device-token and payment calls POST a
 * body of string pairs or raw request bytes. Every call is a suspend function returning Response,
 * so callers check the status and body themselves. create() picks the base URL, then returns a
 * client cached for that URL whose Gson parses categories through RawCategoryDeserializer.
 */
package ru.zalderex.app.data

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import ru.zalderex.app.models.Banner
import ru.zalderex.app.models.OrderModel
import ru.zalderex.app.models.PaymentLinkModel
import ru.zalderex.app.models.Product
import ru.zalderex.app.models.ProfileModel
import ru.zalderex.app.models.RawCategory
import ru.zalderex.app.models.RawCategoryDeserializer

interface WargaApiService {

    @GET("api/all_items")
    suspend fun getAllProducts(): Response<List<Product>>

    @GET("api/new_items")
    suspend fun getNewProducts(): Response<List<Product>>

    @GET("api/sale_items")
    suspend fun getSaleProducts(): Response<List<Product>>

    /**
     * Categories come as a JSON object keyed by string, and each value is parsed by the registered
     * RawCategoryDeserializer.
     */
    @GET("api/categories")
    suspend fun getCategories(): Response<Map<String, RawCategory>>

    @GET("api/get_banners")
    suspend fun getBanners(): Response<List<Banner>>

    @POST("api/get_user_orders")
    suspend fun getUserOrders(@Body data: Map<String, String>): Response<List<OrderModel>>

    @POST("api/register")
    suspend fun register(@Body registerData: Map<String, String>): Response<ProfileModel>

    @POST("api/login")
    suspend fun login(@Body loginData: Map<String, String>): Response<ProfileModel>

    @POST("api/checkin")
    suspend fun sendDeviceToken(@Body data: Map<String, String>): Response<Unit>

    @GET("api/all_brands")
    suspend fun getAllBrands(): Response<List<String>>

    @GET("api/items/{categoryName}")
    suspend fun getProductsByCategory(@Path("categoryName") categoryName: String): Response<List<Product>>

    @POST("api/forgot-password")
    suspend fun forgotPassword(@Body data: Map<String, String>): Response<Unit>

    /**
     * The caller passes the whole Authorization header value, and the RequestBody is sent as given
     * without going through the Gson converter.
     */
    @POST("api/get-invoice-link")
    suspend fun getInvoiceLink(
        @Header("Authorization") auth: String,
        @Body data: RequestBody
    ): Response<PaymentLinkModel>

    companion object {
        const val BASE_URL = "https://shop.example/"

        val gson: Gson = GsonBuilder()
            .registerTypeAdapter(RawCategory::class.java, RawCategoryDeserializer())
            .create()

        // Built on the first create() call for each base URL, and shared thereafter.
        private val instances = HashMap<String, WargaApiService>()
        private fun build(baseUrl: String): WargaApiService =
            Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(WargaApiService::class.java)

        // The system property warga.baseUrl, when set, overrides BASE_URL (e.g. the shop's stand-in).
        @Synchronized
        fun create(): WargaApiService {
            val baseUrl = System.getProperty("warga.baseUrl") ?: BASE_URL
            // Because create is synchronized, two threads asking for the same URL share one build;
            // a different property value later adds a second cached client instead of replacing
            // the first.
            return instances.getOrPut(baseUrl) { build(baseUrl) }
        }
    }
}
