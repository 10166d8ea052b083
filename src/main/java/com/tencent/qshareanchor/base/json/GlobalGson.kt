package com.tencent.qshareanchor.base.json

import com.google.b.c.a_2
import com.google.b.d.c_2
import com.google.b.f
import com.google.b.g
import com.google.b.w
import com.google.b.x
import com.tencent.qshareanchor.base.log.LogUtil

import java.lang.reflect.Type

/**
 * One shared instance; every registration below applies to all JSON read through it.
 */
val gson: f = g()
        .a(8,128,64)
        .c()
        .d()
        .b().apply {
            a(Short::class.javaPrimitiveType!! as Type, NumberJsonDeserializer(Short::class.javaPrimitiveType!!))
            a(Int::class.javaPrimitiveType!! as Type, NumberJsonDeserializer(Int::class.javaPrimitiveType!!))
            a(Long::class.javaPrimitiveType!! as Type, NumberJsonDeserializer(Long::class.javaPrimitiveType!!))
            a(Short::class.javaPrimitiveType!! as Type, NumberJsonDeserializer(Short::class.javaPrimitiveType!!))
            a(Double::class.javaPrimitiveType!! as Type, NumberJsonDeserializer(Double::class.javaPrimitiveType!!))
            // Any List target goes through ArrayJsonDeserializer, so a non-array value becomes an
            // empty list rather than an error.
            a(List::class.java, ArrayJsonDeserializer())
            // Wraps every adapter so that a failing read logs and yields null instead of throwing
            a(object : x {
                override fun <T : Any?> create(gson: f, type: a_2<T>): w<T>? {
                    val delegate = gson.a<T>(this, type)
                    return object : w<T>() {
                        // Writes pass straight through, so write failures still throw; only reads
                        // are guarded.
                        override fun write(writer: c_2?, value: T?) {
                            delegate.write(writer, value)
                        }

                        override fun read(reader: com.google.b.d.a_2?): T? {
                            try {
                                return delegate.read(reader)
                            } catch (e: Exception) {
                                LogUtil.e("TypeAdapterFactory", e)
                            }
                            // Reached only after a logged exception; null stands in for the value
                            // that could not be read.
                            return null
                        }
                    }
                }
            })
        }
        .e()
