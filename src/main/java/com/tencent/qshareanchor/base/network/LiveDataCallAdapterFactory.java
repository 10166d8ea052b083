package com.tencent.qshareanchor.base.network;

import androidx.lifecycle.LiveData;

import c.f.b.k;

import e.c_2;
import e.s;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Handles only methods returning LiveData<ApiResponse<T>>. Other return types get null, so other
 * adapter factories can be tried.
 */
public final class LiveDataCallAdapterFactory extends c_2.a_2 {
    @Override
    public c_2<?, ?> get(Type returnType, Annotation[] annotations, s retrofit) {
        k.b(returnType, "returnType");
        k.b(annotations, "annotations");
        k.b(retrofit, "retrofit");
        if (!k.a(c_2.a_2.getRawType(returnType), LiveData.class)) {
            return null;
        }
        // For example, LiveData<ApiResponse<UserResponse>> yields the body type UserResponse,
        // while a raw ApiResponse throws.
        Type parameterUpperBound = c_2.a_2.getParameterUpperBound(0, (ParameterizedType) returnType);
        if (!k.a(c_2.a_2.getRawType(parameterUpperBound), ApiResponse.class)) {
            throw new IllegalArgumentException("type must be a resource");
        } else if (parameterUpperBound instanceof ParameterizedType) {
            Type bodyType = c_2.a_2.getParameterUpperBound(0, (ParameterizedType) parameterUpperBound);
            k.a((Object) bodyType, "bodyType");
            return new LiveDataCallAdapter(bodyType);
        } else {
            throw new IllegalArgumentException("resource must be parameterized");
        }
    }
}
