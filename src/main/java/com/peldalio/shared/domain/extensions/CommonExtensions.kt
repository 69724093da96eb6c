package com.peldalio.shared.domain.extensions

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

/**
 * Collects the string contents of the elements, including string values of objects
 * and string items of arrays held in those objects.
 */
fun List<JsonElement>.toStringContent(): List<String> {
    // Order follows the input: each element's own string comes before the strings found inside it,
    // and duplicates are kept.
    val content: MutableList<String> = mutableListOf()
    for (item in this) {
        if (item is JsonPrimitive && item.isString) {
            content.add(item.content)
        }
        // Only elements that are maps are searched one level deep; numbers, booleans and nested
        // objects below that level are skipped.
        if (item is Map<*, *>) {
            for (value in item.values) {
                if (value is JsonPrimitive && value.isString) {
                    content.add(value.content)
                } else if (value is JsonArray) {
                    value.forEach {
                        if (it is JsonPrimitive && it.isString) {
                            content.add(it.content)
                        }
                    }
                }
            }
        }
    }
    return content
}
