/*
 * Spells a whole number from 0 to 9999 in Chinese numerals. It first writes every digit with its
 * place unit, then deletes the unit after each zero, merges repeated zeros, trims zeros at the
 * ends and drops the leading one before ten.
 */
package app.common2;

public class ChineseNumerals {
    public static String toChineseNumber(int num) {
        String[] digits = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

        StringBuilder result = new StringBuilder();
        // Always writes four digit-unit pairs, so 1005 starts as 一千零百零十五; values outside 0 to 9999
        // index past the digit table.
        result.append(digits[num / 1000] + "千");
        result.append(digits[(num / 100) % 10] + "百");
        result.append(digits[(num / 10) % 10] + "十");
        result.append(digits[num % 10]);

        // 删除零后面的单位
        int index = -1;
        // The guard stops a final 零 from deleting past the end; 1005 loses 百 and 十 here, leaving
        // 一千零零五.
        while ((index = result.indexOf("零", index + 1)) != -1) {
            if (index < result.length() - 1) {
                result.deleteCharAt(index + 1);
            }
        }

        // 删除连续的多个零
        index= 0;
        while ((index = result.indexOf("零零", index)) != -1) {
            result.deleteCharAt(index);
        }

        // 删除开头的零
        if(result.length()>1)
        {
            if (result.indexOf("零") == 0) {
                result.deleteCharAt(0);
            }
            // 删除结尾的零
            if (result.lastIndexOf("零") == result.length() - 1) {
                result.deleteCharAt(result.length() - 1);
            }
        }

        // Turns 一十 into 十 only at the start, so 15 reads 十五 while 110 keeps 一百一十.
        if (result.indexOf("一十") == 0) {
            result.deleteCharAt(0);
        }

        return result.toString();
    }
}
