/*
 * Gson deserializer that turns a JSON array into a List. It takes the element type from the
 * requested generic type and deserializes each element through the context. Input that is not an
 * array, or a type with no resolvable element type, yields an empty list instead of an error.
 */
package com.tencent.qshareanchor.base.json

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

class ArrayJsonDeserializer : com.google.gson.JsonDeserializer<List<*>?> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): List<*> {
        if (!json.isJsonArray()) return emptyList<Any>()
        val array = json.getAsJsonArray()
        var type: Type? = null
        if (typeOfT is ParameterizedType)
            type = typeOfT.actualTypeArguments[0]
        else if (typeOfT is WildcardType && typeOfT.upperBounds.isNotEmpty())
            if (typeOfT.upperBounds[0] is ParameterizedType)
                type = (typeOfT.upperBounds[0] as ParameterizedType).actualTypeArguments[0]

        // A raw List or Collection type carries no type argument, so type stays null here and even
        // a non-empty JSON array comes back as an empty list.
        if (type == null) return emptyList<Any>()

        val data = ArrayList<Any>()
        array.forEach {
            val convert = context.deserialize<Any>(it, type)
            data.add(convert)
        }
        return data
    }
}
