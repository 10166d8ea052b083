/*
 * Converts a string of whole cents into a decimal price string, or returns an empty string when
 * the input is not all digits or cannot be parsed.
 */
package com.tencent.qshareanchor.utils

import com.tencent.qshareanchor.base.log.LogUtil
import java.math.BigDecimal

object PriceUtils {
    fun formatPrice(price: String): String {
        var result = ""
        try {
            if (isNumber(price)) {
                // Division by 100 is exact: "1999" gives 19.99. An empty or over-long digit string
                // passes isNumber, toLong throws, and the result stays empty.
                result = BigDecimal.valueOf(price.toLong())
                    .divide(BigDecimal(100)).toString()
            }
        } catch (e: Throwable) {
            LogUtil.e(e.toString())
            LogUtil.d(e.message ?: "", e)
        }
        return result
    }

    fun isNumber(str: String): Boolean {
        val len = str.length
        for (i in 0 until len) {
            println(str[i])
            when {
                Character.isDigit(str[i]) -> {
                }
                else -> return false
            }
        }
        return true
    }

}
