/*
 * Gson deserializer for primitive number types that returns a zero instead of failing on JSON
 * null, empty strings or unparseable text. The target type comes from the class given to the
 * constructor, not from typeOfT.
 */
package com.tencent.qshareanchor.base.json

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.tencent.qshareanchor.base.log.LogUtil

import java.lang.reflect.Type

class NumberJsonDeserializer(private val clazz: Class<*>) : JsonDeserializer<Number> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Number {
        // Parses only when json.isJsonNull() is false and json.getAsString() is non-empty; otherwise the result is a
        // zero of the requested type.
        if (!json.isJsonNull() && !json.getAsString().isNullOrEmpty()) {
            try {
                when (clazz) {
                    // With clazz Int, both the number 12 and the string "12" return 12, while
                    // "abc" throws NumberFormatException and ends in the catch below.
                    Short::class.javaPrimitiveType -> return json.getAsShort()
                    Int::class.javaPrimitiveType -> return json.getAsInt()
                    Long::class.javaPrimitiveType -> return json.getAsLong()
                    Float::class.javaPrimitiveType -> return json.getAsFloat()
                    Double::class.javaPrimitiveType -> return json.getAsDouble()
                    else -> return 0
                }
            } catch (e: NumberFormatException) {
                LogUtil.e("", e)
                // This fallback is the Int 0 whatever clazz is, unlike the typed zeros returned
                // below.
                return 0
            }
        }
        when (clazz) {
            Short::class.javaPrimitiveType -> return 0.toShort()
            Int::class.javaPrimitiveType -> return 0
            Long::class.javaPrimitiveType -> return 0L
            Float::class.javaPrimitiveType -> return 0f
            Double::class.javaPrimitiveType -> return 0.0
            else -> return 0
        }
    }
}
