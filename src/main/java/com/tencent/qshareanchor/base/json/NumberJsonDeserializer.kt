package com.tencent.qshareanchor.base.json

import com.google.b.j
import com.google.b.k
import com.google.b.l
import com.tencent.qshareanchor.base.log.LogUtil

import java.lang.reflect.Type

class NumberJsonDeserializer(private val clazz: Class<*>) : k<Number> {

    override fun deserialize(json: l, typeOfT: Type, context: j): Number {
        // Parses only when json.m() is false and json.c() is non-empty; otherwise the result is a
        // zero of the requested type.
        if (!json.m() && !json.c().isNullOrEmpty()) {
            try {
                // A clazz outside these five returns Int 0.
                when (clazz) {
                    Short::class.javaPrimitiveType -> return json.h()
                    Int::class.javaPrimitiveType -> return json.g()
                    Long::class.javaPrimitiveType -> return json.f()
                    Float::class.javaPrimitiveType -> return json.e()
                    Double::class.javaPrimitiveType -> return json.d()
                    else -> return 0
                }
            } catch (e: NumberFormatException) {
                LogUtil.e("", e)
                return 0
            }
        }
        // Typed zero, so a Long target gets 0L and a Double target gets 0.0.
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
