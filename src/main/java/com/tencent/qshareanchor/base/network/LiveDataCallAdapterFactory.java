/*
 * Retrofit factory that returns LiveDataCallAdapter for service methods declared as
 * LiveData<ApiResponse<T>>. For any other raw return type it returns null, so Retrofit tries other
 * factories. It throws when LiveData's type argument is not ApiResponse or when ApiResponse is
 * raw.
 */
package com.tencent.qshareanchor.base.network;

import androidx.lifecycle.LiveData;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class LiveDataCallAdapterFactory extends CallAdapter.Factory {
    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(returnType, "returnType");
        Intrinsics.checkNotNullParameter(annotations, "annotations");
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        if (!Intrinsics.areEqual(CallAdapter.Factory.getRawType(returnType), LiveData.class)) {
            return null;
        }
        // The cast needs a parameterized LiveData return type; the upper bound turns "? extends X"
        // into X.
        Type parameterUpperBound = CallAdapter.Factory.getParameterUpperBound(0, (ParameterizedType) returnType);
        if (!Intrinsics.areEqual(CallAdapter.Factory.getRawType(parameterUpperBound), ApiResponse.class)) {
            throw new IllegalArgumentException("type must be a resource");
        } else if (parameterUpperBound instanceof ParameterizedType) {
            // For example, LiveData<ApiResponse<UserResp>> gives UserResp as the body type.
            Type bodyType = CallAdapter.Factory.getParameterUpperBound(0, (ParameterizedType) parameterUpperBound);
            Intrinsics.checkNotNullExpressionValue(bodyType, "bodyType");
            return new LiveDataCallAdapter(bodyType);
        } else {
            throw new IllegalArgumentException("resource must be parameterized");
        }
    }
}
