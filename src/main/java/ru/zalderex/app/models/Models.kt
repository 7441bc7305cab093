/*
 * Converts a Product into favorite and cart records by copying its fields, and builds a category
 * tree from nested raw category maps.
 */
package ru.zalderex.app.models

fun Product.toFavoriteItem() = FavoriteItem(
    item_id = item_id,
    item_name = item_name,
    item_price = item_price,
    item_description = item_description,
    item_category = item_category,
    item_pictures = item_pictures,
    item_color = item_color,
    item_size = item_size,
    old_price = old_price,
    new_item = new_item
)

/**
 * Copies the product fields unchanged; quantity and the chosen color and size come from the
 * caller.
 */
fun Product.toCartItem(quantity: Int, selectedColor: String, selectedSize: String) = CartItemEntity(
    productId = item_id,
    productName = item_name,
    productPrice = item_price,
    productDescription = item_description,
    productCategory = item_category,
    productPictures = item_pictures,
    productColor = item_color,
    productSize = item_size,
    quantity = quantity,
    selectedColor = selectedColor,
    selectedSize = selectedSize
)

fun parseCategoryNodes(dict: Map<String, RawCategory>): List<CategoryNode> {
    // Recurses into each entry's items, treating null as an empty map so leaf categories get an
    // empty child list.
    return dict.map { (name, raw) ->
        CategoryNode(name, raw.image, parseCategoryNodes(raw.items ?: emptyMap()))
    }
}
