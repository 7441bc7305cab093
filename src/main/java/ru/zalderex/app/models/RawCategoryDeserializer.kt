/*
 * Builds a RawCategory from a Gson JSON object by reading its image and converting a nested items
 * object into child categories, handing each child back to the Gson context as a RawCategory.
 */
package ru.zalderex.app.models

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class RawCategoryDeserializer : JsonDeserializer<RawCategory> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): RawCategory {
        val obj = json.asJsonObject
        // A missing image key yields an empty string.
        val image = obj.get("image")?.asString ?: ""

        val itemsElement = obj.get("items")
        val itemsMap: Map<String, RawCategory>? = when {
            itemsElement == null || itemsElement.isJsonNull -> null
            // An items array becomes an empty map, while absent or null items give null.
            itemsElement.isJsonArray -> emptyMap()
            itemsElement.isJsonObject -> {
                val jsonObj = itemsElement.asJsonObject
                val map = mutableMapOf<String, RawCategory>()
                jsonObj.entrySet().forEach { (key, value) ->
                    map[key] = context.deserialize(value, RawCategory::class.java)
                }
                map
            }
            else -> null
        }

        return RawCategory(image = image, items = itemsMap)
    }
}
