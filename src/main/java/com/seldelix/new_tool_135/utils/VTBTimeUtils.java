/*
 * Returns the wall-clock time in epoch milliseconds, boxed as a Long.
 */
package com.seldelix.new_tool_135.utils;

public class VTBTimeUtils {

    // 当前时间（毫秒）
    public static Long currentDateParserLong() {
        return System.currentTimeMillis();
    }
}
