/*
 * Builds the shared Gson instance with lenient parsing, no HTML escaping and nulls written out.
 * Primitive number fields are routed through NumberJsonDeserializer, and List and its subtypes
 * through ArrayJsonDeserializer. A factory wraps the adapter Gson would pick for every type, so
 * that reads which fail are logged and produce null.
 */
package com.tencent.qshareanchor.base.json

import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonWriter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.tencent.qshareanchor.base.log.LogUtil

import java.lang.reflect.Type

val gson: Gson = GsonBuilder()
        .excludeFieldsWithModifiers(8,128,64)
        .setLenient()
        .disableHtmlEscaping()
        .serializeNulls().apply {
            // Only the primitive classes are registered, so a boxed field such as a Kotlin Int?
            // seen as java.lang.Integer keeps Gson's default number handling.
            registerTypeAdapter(Short::class.javaPrimitiveType!! as Type, NumberJsonDeserializer(Short::class.javaPrimitiveType!!))
            registerTypeAdapter(Int::class.javaPrimitiveType!! as Type, NumberJsonDeserializer(Int::class.javaPrimitiveType!!))
            registerTypeAdapter(Long::class.javaPrimitiveType!! as Type, NumberJsonDeserializer(Long::class.javaPrimitiveType!!))
            registerTypeAdapter(Float::class.javaPrimitiveType!! as Type, NumberJsonDeserializer(Float::class.javaPrimitiveType!!))
            registerTypeAdapter(Double::class.javaPrimitiveType!! as Type, NumberJsonDeserializer(Double::class.javaPrimitiveType!!))
            // A hierarchy adapter also matches subtypes, so fields declared as ArrayList or
            // MutableList go through ArrayJsonDeserializer too.
            registerTypeHierarchyAdapter(List::class.java, ArrayJsonDeserializer())
            // Wraps every adapter so that a failing read logs and yields null instead of throwing
            registerTypeAdapterFactory(object : TypeAdapterFactory {
                override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
                    // getDelegateAdapter skips this factory, so the wrapper gets the adapter Gson
                    // would otherwise choose and does not wrap itself again.
                    val delegate = gson.getDelegateAdapter<T>(this, type)
                    return object : TypeAdapter<T>() {
                        override fun write(writer: JsonWriter?, value: T?) {
                            // Writing passes straight through; only the read path is guarded.
                            delegate.write(writer, value)
                        }

                        override fun read(reader: com.google.gson.stream.JsonReader?): T? {
                            try {
                                return delegate.read(reader)
                            } catch (e: Exception) {
                                LogUtil.e("TypeAdapterFactory", e)
                            }
                            return null
                        }
                    }
                }
            })
        }
        .create()
