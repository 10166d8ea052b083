/*
 * Models what a page shows: loading, an error with a code and optional message, empty with an
 * optional message, no network, or content. Each state is a nested subclass, and the only data
 * they carry is in Error and Empty.
 */
package com.tencent.qshareanchor.utils.binding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class PageState {

	public static final class Loading extends PageState {
		public Loading() {
			super();
		}
	}

	public static class Error extends PageState {

		public Error(String code, String message) {
			super();
			// Only code is checked, so message may be null.
			Intrinsics.checkNotNullParameter(code, "code");
			this.code = code;
			this.message = message;
		}

		private final String code;
		private final String message;

		public final String getCode() {
			return this.code;
		}

		public final String getMessage() {
			return this.message;
		}
	}

	public static final class Empty extends PageState {
		private final String message;

		public final String getMessage() {
			return this.message;
		}

		public Empty(String message) {
			super();
			this.message = message;
		}

		// bit 0 of mask set means "use the default empty message"
		public Empty(String message, int mask, DefaultConstructorMarker constructorMarker) {
			// With mask 1 the passed message is ignored and the empty string is stored; with mask
			// 0 the given message, even null, is kept.
			this((mask & 1) != 0 ? "" : message);
		}

		public Empty() {
			// The no-argument form therefore gives an empty-string message, not null.
			this((String)null, 1, (DefaultConstructorMarker)null);
		}
	}

	public static final class NoNetWork extends PageState {
		public NoNetWork() {
			super();
		}
	}

	public static final class Content extends PageState {
		public Content() {
			super();
		}
	}

	private PageState() {}

	/**
	 * The marker is ignored; this just calls the private constructor.
	 */
	public PageState(DefaultConstructorMarker constructorMarker) {
		this();
	}

}
