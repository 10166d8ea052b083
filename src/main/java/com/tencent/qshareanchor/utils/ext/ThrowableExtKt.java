package com.tencent.qshareanchor.utils.ext;

import kotlin.jvm.internal.Intrinsics;

import com.tencent.qshareanchor.base.network.ApiException;
import com.tencent.qshareanchor.base.network.NoNetWorkException;
import com.tencent.qshareanchor.utils.binding.PageState;

import retrofit2.HttpException;

import java.io.IOException;

public final class ThrowableExtKt {
	public static final PageState.Error pageState(Throwable throwable) {
		Intrinsics.checkNotNullParameter(throwable, "$this$pageState");
		// Both network types map to NO_NET_WORK and are checked before any other type.
		if (!(throwable instanceof IOException) && !(throwable instanceof NoNetWorkException)) {
			String message;
			// ApiException keeps its own code, and a null message becomes "". Every other
			// throwable yields COMMON_ERROR.
			return throwable instanceof HttpException? new PageState.Error("COMMON_ERROR", "http error " + ((HttpException)throwable).code()): (throwable instanceof ApiException? new PageState.Error(((ApiException)throwable).getCode(), (message = throwable.getMessage()) == null ? "" : message): new PageState.Error("COMMON_ERROR", "common error!"));
		} else {
			return new PageState.Error("NO_NET_WORK", "NO_NET_WORK");
		}


	}
}
