package com.tencent.qshareanchor.base.network;

import androidx.lifecycle.LiveData;

import c.f.b.k;

import e.b_2;
import e.c_2;
import e.d_2;
import e.r;

import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Adapts each call into LiveData that receives exactly one ApiResponse, built from either the
 * response or the failure.
 */
public final class LiveDataCallAdapter<R extends BaseResponse> implements c_2<R, LiveData<ApiResponse<R>>> {
    private final Type responseType;

    public LiveDataCallAdapter(Type responseType) {
        k.b(responseType, "responseType");
        this.responseType = responseType;
    }

    @Override
    public Type responseType() {
        return this.responseType;
    }

    @Override
    public LiveData<ApiResponse<R>> adapt(final b_2<R> call) {
        k.b(call, "call");
        return new LiveData<ApiResponse<R>>() {
            // Atomic, so the call starts only once per LiveData; later reactivations post nothing
            // new.
            private AtomicBoolean started = new AtomicBoolean(false);

            @Override
            protected void onActive() {
                super.onActive();
                // The call is enqueued only the first time the LiveData becomes active
                if (this.started.compareAndSet(false, true)) {
                    enqueue();
                }
            }

            private final void enqueue() {
                call.a(new d_2<R>() {
                    @Override
                    public void onResponse(b_2<R> call, r<R> response) {
                        k.b(call, "call");
                        k.b(response, "response");
                        // postValue works from any thread, so it does not matter which thread runs
                        // the callback.
                        postValue(ApiResponse.Companion.create(response));
                    }

                    @Override
                    public void onFailure(b_2<R> call, Throwable t) {
                        k.b(call, "call");
                        k.b(t, "t");
                        postValue(ApiResponse.Companion.create(t));
                    }
                });
            }
        };
    }
}
