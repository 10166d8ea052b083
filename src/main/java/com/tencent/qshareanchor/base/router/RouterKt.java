/*
 * A holder class with no members.
 */
package com.tencent.qshareanchor.base.router;

public final class RouterKt {
}
