// A stand-in for the shop's HTTP server (the API of WargaApiService), for tests and the start
// command only. It serves the catalogue in stubs/catalog.json with its placeholder pictures in
// stubs/img, and keeps users, tokens and orders in memory. Payment is a billing service: orders are
// created unpaid and nothing marks them paid.
package ru.zalderex.stubs

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import ru.zalderex.app.models.Banner
import ru.zalderex.app.models.OrderModel
import ru.zalderex.app.models.PaymentLinkModel
import ru.zalderex.app.models.Product
import ru.zalderex.app.models.ProfileModel
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

class ShopStub(private val catalogFile: File = findCatalog()) {

    private class User(val id: Int, val name: String, val phone: String, val email: String, val password: String)

    private val gson = Gson()
    private lateinit var baseUrl: String
    private lateinit var categories: JsonObject
    private lateinit var products: List<Product>
    private lateinit var banners: List<Banner>
    private lateinit var brands: List<String>
    private val users = mutableListOf<User>()
    private val tokens = mutableMapOf<String, User>()
    private val orders = mutableListOf<OrderModel>()

    /** Starts on 127.0.0.1 (port 0 picks a free one) and returns the base URL, with a trailing slash. */
    fun start(port: Int = 0): String {
        val http = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0)
        baseUrl = "http://127.0.0.1:${http.address.port}/"
        val catalog = JsonParser.parseString(catalogFile.readText().replace("{base}", baseUrl)).asJsonObject
        categories = catalog.getAsJsonObject("categories")
        products = gson.fromJson(catalog["products"], object : TypeToken<List<Product>>() {}.type)
        banners = gson.fromJson(catalog["banners"], object : TypeToken<List<Banner>>() {}.type)
        brands = gson.fromJson(catalog["brands"], object : TypeToken<List<String>>() {}.type)
        // No executor: one dispatcher thread handles every request, so the state needs no locks.
        http.createContext("/") { exchange ->
            try {
                handle(exchange)
            } catch (e: Exception) {
                e.printStackTrace()
                reply(exchange, 500, mapOf("error" to e.toString()))
            }
        }
        http.start()
        return baseUrl
    }

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path.removePrefix("/") // percent-decoded
        val post = ex.requestMethod == "POST"
        when {
            !post && path == "api/all_items" -> reply(ex, 200, products)
            !post && path == "api/new_items" -> reply(ex, 200, products.filter { it.new_item == 1 })
            !post && path == "api/sale_items" -> reply(ex, 200, products.filter { (it.old_price ?: 0) != 0 })
            !post && path == "api/categories" -> reply(ex, 200, categories)
            !post && path == "api/get_banners" -> reply(ex, 200, banners)
            !post && path == "api/all_brands" -> reply(ex, 200, brands)
            !post && path.startsWith("api/items/") -> {
                // A category with subcategories gives the products of all categories below it.
                val names = subtreeNames(path.removePrefix("api/items/"), categories)
                    ?: setOf(path.removePrefix("api/items/"))
                reply(ex, 200, products.filter { it.item_category in names })
            }
            post && path == "api/register" -> register(ex, body(ex))
            post && path == "api/login" -> {
                val body = body(ex)
                val user = users.find { it.email.equals(body.str("email").trim(), true) && it.password == body.str("password") }
                if (user == null) reply(ex, 401, mapOf("error" to "Неверный email или пароль"))
                else reply(ex, 200, profile(user))
            }
            post && path == "api/forgot-password" -> {
                val email = body(ex).str("email").trim()
                if (users.any { it.email.equals(email, true) }) reply(ex, 200, mapOf("message" to "Письмо отправлено на $email"))
                else reply(ex, 404, mapOf("error" to "Пользователь не найден"))
            }
            post && path == "api/get_user_orders" -> {
                val user = tokens[body(ex).str("jwt_token")]
                if (user == null) reply(ex, 401, mapOf("error" to "Unauthorized"))
                else reply(ex, 200, orders.filter { it.user_id == user.id }.sortedByDescending { it.order_id })
            }
            post && path == "api/get-invoice-link" -> invoice(ex)
            !post && path.startsWith("pay/") -> {
                val order = orders.find { it.order_id.toString() == path.removePrefix("pay/") }
                if (order == null) reply(ex, 404, mapOf("error" to "Заказ не найден"))
                else send(ex, 200, "text/html", "<html><body><h1>Оплата заказа №${order.order_id}</h1>" +
                    "<p>Сумма: ${order.order_amount}₽. Это заглушка платёжного сервиса.</p></body></html>")
            }
            !post && path.startsWith("img/") -> {
                val file = File(catalogFile.parentFile, path).takeIf { it.isFile && it.parentFile.name == "img" }
                if (file == null) reply(ex, 404, mapOf("error" to "Нет картинки /$path"))
                else sendBytes(ex, 200, "image/${file.extension}", file.readBytes())
            }
            else -> reply(ex, 404, mapOf("error" to "Not found: ${ex.requestMethod} /$path"))
        }
    }

    private fun register(ex: HttpExchange, body: JsonObject) {
        val email = body.str("email").trim()
        if (email.isEmpty() || body.str("password").isEmpty()) {
            reply(ex, 400, mapOf("error" to "Укажите email и пароль"))
        } else if (users.any { it.email.equals(email, true) }) {
            reply(ex, 409, mapOf("error" to "Пользователь с таким Email уже зарегистрирован"))
        } else {
            val user = User(users.size + 1, body.str("user_name"), body.str("user_phone"), email, body.str("password"))
            users += user
            reply(ex, 200, profile(user))
        }
    }

    /** Each login or registration gets a fresh token; earlier tokens stay valid. */
    private fun profile(user: User): ProfileModel {
        val token = UUID.randomUUID().toString()
        tokens[token] = user
        return ProfileModel(user.id, user.name, user.email, user.phone, token)
    }

    private fun invoice(ex: HttpExchange) {
        val user = tokens[ex.requestHeaders.getFirst("Authorization").orEmpty().removePrefix("Bearer ")]
            ?: return reply(ex, 401, mapOf("error" to "Unauthorized"))
        val data = body(ex).getAsJsonObject("orderData")
            ?: return reply(ex, 400, mapOf("error" to "Нет orderData"))
        val cart = data.getAsJsonArray("cart")?.map { it.asJsonObject }.orEmpty()
        if (cart.isEmpty()) return reply(ex, 400, mapOf("error" to "Корзина пуста"))
        val id = orders.size + 1
        val link = "${baseUrl}pay/$id"
        orders += OrderModel(
            order_id = id,
            user_id = user.id,
            order_amount = cart.sumOf { it["price"].asInt * it["quantity"].asInt },
            order_items = cart.joinToString("\n") {
                "${it.str("name")} (${it.str("color")}, ${it.str("size")}) × ${it["quantity"].asInt} — ${it["price"].asInt * it["quantity"].asInt}₽"
            },
            order_delivery_type = data.str("deliveryType"),
            delivery_address = data.str("address"),
            receiver_name = data.str("firstName"),
            receiver_phone = data.str("phone"),
            order_date = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.ROOT).format(Date()),
            order_status = "Создан",
            track_number = "",
            payment_link = link,
            receiver_email = data.str("email"),
            // An empty service is stored as null.
            delivery_service = data.str("deliveryService").ifEmpty { null }
        )
        reply(ex, 200, PaymentLinkModel(link))
    }

    /** Names of the category [name] and all below it, or null when no category has that name. */
    private fun subtreeNames(name: String, level: JsonObject): Set<String>? {
        for ((key, value) in level.entrySet()) {
            val items = (value as? JsonObject)?.get("items") as? JsonObject
            if (key == name) return setOf(key) + (items?.let { allNames(it) } ?: emptySet())
            items?.let { subtreeNames(name, it) }?.let { return it }
        }
        return null
    }

    private fun allNames(level: JsonObject): Set<String> = level.entrySet().flatMap { (key, value) ->
        listOf(key) + (((value as? JsonObject)?.get("items") as? JsonObject)?.let { allNames(it) } ?: emptySet())
    }.toSet()

    private fun body(ex: HttpExchange): JsonObject {
        val text = ex.requestBody.readBytes().toString(Charsets.UTF_8)
        return runCatching { JsonParser.parseString(text).asJsonObject }.getOrElse { JsonObject() }
    }

    private fun JsonObject.str(key: String): String =
        get(key)?.takeIf { it.isJsonPrimitive }?.asString ?: ""

    private fun reply(ex: HttpExchange, code: Int, value: Any) =
        send(ex, code, "application/json", if (value is JsonElement) value.toString() else gson.toJson(value))

    private fun send(ex: HttpExchange, code: Int, type: String, text: String) =
        sendBytes(ex, code, "$type; charset=utf-8", text.toByteArray(Charsets.UTF_8))

    private fun sendBytes(ex: HttpExchange, code: Int, type: String, bytes: ByteArray) {
        ex.responseHeaders.set("Content-Type", type)
        ex.sendResponseHeaders(code, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    companion object {
        /** stubs/catalog.json in the working directory or the nearest folder above it. */
        fun findCatalog(): File {
            var dir: File? = File(System.getProperty("user.dir")).absoluteFile
            while (dir != null) {
                File(dir, "stubs/catalog.json").takeIf { it.isFile }?.let { return it }
                dir = dir.parentFile
            }
            error("stubs/catalog.json not found from ${System.getProperty("user.dir")}")
        }

        /** Starts the stand-in on the port given as the first argument (default 8080) and keeps running. */
        @JvmStatic
        fun main(args: Array<String>) {
            val url = ShopStub().start(args.firstOrNull()?.toInt() ?: 8080)
            println(url)
        }
    }
}
