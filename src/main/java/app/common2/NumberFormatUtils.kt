package app.common2

import java.text.DecimalFormat

object NumberFormatUtils {
    fun Double.formatDouble(): String {
        // Rounds half-even to one decimal and drops a zero fraction: 2.25 gives "2.2", 3.0 gives
        // "3".
        val df = DecimalFormat("#.#")
        val value = df.format(this).trimTrailingZeros()
        return value
    }

    /**
     * 小数部分为0时只保留整数部分，否则原样保留
     */
    fun String.trimTrailingZeros(): String {
        var stringBuilder = StringBuilder()
        try {
            // Without a "." indexOf is -1 and substring throws, so the catch returns the string
            // unchanged. "5.00" becomes "5"; "5.10" stays.
            val integerString: String = this.substring(0, this.indexOf("."))
            val decimalsString: String = this.substring(this.indexOf("."), this.length)
            if (decimalsString.toFloat() > 0) {
                stringBuilder.append(integerString)
                stringBuilder.append(decimalsString)
            } else {
                stringBuilder.append(integerString)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            stringBuilder = StringBuilder(this)
        }
        return stringBuilder.toString()
    }

    @JvmStatic
    fun main(args: Array<String>) {
        print("获得的字符串" + "0.0".trimTrailingZeros())
    }

}

/** This number in Chinese numerals (ChineseNumerals.toChineseNumber). */
fun Int.toChineseNumber(): String = ChineseNumerals.toChineseNumber(this)
