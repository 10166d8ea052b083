/*
 * Retrofit CallAdapter that turns a Call into a LiveData emitting one ApiResponse. The request
 * starts lazily when the LiveData first becomes active and is never started again. Both the
 * response and a failure are wrapped by ApiResponse.Companion.create and posted.
 */
package com.tencent.qshareanchor.base.network;

import androidx.lifecycle.LiveData;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;

import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicBoolean;

public final class LiveDataCallAdapter<R extends BaseResponse> implements CallAdapter<R, LiveData<ApiResponse<R>>> {
    /**
     * The body type R that Retrofit uses for conversion, taken by the factory from
     * LiveData<ApiResponse<R>>.
     */
    private final Type responseType;

    public LiveDataCallAdapter(Type responseType) {
        Intrinsics.checkNotNullParameter(responseType, "responseType");
        this.responseType = responseType;
    }

    @Override
    public Type responseType() {
        return this.responseType;
    }

    @Override
    public LiveData<ApiResponse<R>> adapt(final Call<R> call) {
        Intrinsics.checkNotNullParameter(call, "call");
        return new LiveData<ApiResponse<R>>() {
            // One flag per returned LiveData, so each adapted call can start only once.
            private AtomicBoolean started = new AtomicBoolean(false);

            @Override
            protected void onActive() {
                super.onActive();
                // The call is enqueued only the first time the LiveData becomes active
                if (this.started.compareAndSet(false, true)) {
                    // Later reactivations, such as an observer leaving and coming back, do not
                    // enqueue again; new observers get the last posted value from LiveData.
                    enqueue();
                }
            }

            private final void enqueue() {
                // Runs asynchronously; postValue may be called from any thread and delivers the
                // value on the main thread.
                call.enqueue(new Callback<R>() {
                    @Override
                    public void onResponse(Call<R> call, Response<R> response) {
                        Intrinsics.checkNotNullParameter(call, "call");
                        Intrinsics.checkNotNullParameter(response, "response");
                        // Retrofit also calls onResponse for non-2xx HTTP codes, so
                        // create(response) has to tell success from error.
                        postValue(ApiResponse.Companion.create(response));
                    }

                    @Override
                    public void onFailure(Call<R> call, Throwable t) {
                        Intrinsics.checkNotNullParameter(call, "call");
                        Intrinsics.checkNotNullParameter(t, "t");
                        // Receives I/O and conversion failures, including NoNetWorkException from
                        // HttpManager's connectivity check.
                        postValue(ApiResponse.Companion.create(t));
                    }
                });
            }
        };
    }
}
