/*
 * Holds one order, with its items stored as a single newline-separated string.
 */
package ru.zalderex.app.models

data class OrderModel(
    val order_id: Int,
    val user_id: Int,
    val order_amount: Int,
    val order_items: String,
    val order_delivery_type: String,
    val delivery_address: String,
    val receiver_name: String,
    val receiver_phone: String,
    val order_date: String,
    val order_status: String,
    val track_number: String,
    val payment_link: String,
    val receiver_email: String,
    val delivery_service: String?
) {
    /**
     * Trims each line and drops blank ones, so a trailing newline adds no empty entry.
     */
    fun getOrderItemsList(): List<String> {
        return order_items
            .split("\n")
            .map { it.trim() }
            .filter { it.isNotEmpty() }
    }
}
