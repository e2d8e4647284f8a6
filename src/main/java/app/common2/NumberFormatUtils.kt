/*
 * Formats doubles to at most one decimal place and drops a zero fractional part; text that cannot
 * be split at a decimal point is returned as given.
 */
package app.common2

import java.text.DecimalFormat

object NumberFormatUtils {
    fun Double.formatDouble(): String {
        // "#.#" rounds half-even to one decimal, so 2.25 gives "2.2", and whole numbers come out
        // with no point.
        val df = DecimalFormat("#.#")
        val value = trimTrailingZeros(df.format(this))
        return value
    }

    /**
     * 小数部分为0时只保留整数部分，否则原样保留
     */
    fun trimTrailingZeros(value: String): String {
        var stringBuilder = StringBuilder()
        try {
            // "3.0" splits into "3" and ".0" and returns "3", while "3.50" is kept whole; with no
            // ".", indexOf gives -1, substring throws and the catch returns the input.
            val integerString: String = value.substring(0, value.indexOf("."))
            val decimalsString: String = value.substring(value.indexOf("."), value.length)
            if (decimalsString.toFloat() > 0) {
                stringBuilder.append(integerString)
                stringBuilder.append(decimalsString)
            } else {
                stringBuilder.append(integerString)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            stringBuilder = StringBuilder(value)
        }
        return stringBuilder.toString()
    }

    @JvmStatic
    fun main(args: Array<String>) {
        print("获得的字符串" + trimTrailingZeros("0.0"))
    }

}

/** This number in Chinese numerals (ChineseNumerals.toChineseNumber). */
fun Int.toChineseNumber(): String = ChineseNumerals.toChineseNumber(this)
