/*
 * Returns the smaller value by compareTo. On a tie, such as 1.0 and 1.00, the first argument is
 * returned.
 */
package com.bravavan.utils;

import java.math.BigDecimal;

public class BigDecimalUtil {

    /**
     * 比较大小,返回小值
     */
    public static BigDecimal min(BigDecimal bigDecimal1, BigDecimal bigDecimal2){
        int result = bigDecimal1.compareTo(bigDecimal2);
        if(result >0){
            return bigDecimal2;
        }
        return bigDecimal1;
    }

}
