/*
 * Computes a weight-based freight charge and tests freight-type code strings against three fixed
 * codes; every method is static.
 */
package com.bravavan.jbean.category;

import java.math.BigDecimal;

public class CalUtil {
	
	// 包邮
	private static final String FREE_FEIGHT = "1";
	// 普通运费
	private static final String NORMAL_FEIGHT = "0";
	// 模版运费
	private static final String TEMPLATE_FEIGHT = "2";

	/**
	 * 件重量/物流模板免费重量/首重价格/续重/续重单价
	 */
	public static BigDecimal calFreight(BigDecimal orderWeight, BigDecimal freeWeight, BigDecimal firstPrice, BigDecimal addWeight, BigDecimal addPrice) {
		BigDecimal unitPrice = new BigDecimal("0");
		BigDecimal chargePrice = new BigDecimal("0");
		
		if (orderWeight.compareTo(freeWeight) > 0) {
			BigDecimal subValue = new BigDecimal("0");
			// Extra weight is charged per started step. For example, weight 6, free weight 1 and
			// step 2 leave 5, which is 2 steps with remainder 1 and so rounds up to 3; a first
			// price of 10 plus 3 × step price 3 gives 19. A zero step throws ArithmeticException.
			BigDecimal[] value = orderWeight.subtract(freeWeight).divideAndRemainder(addWeight);
			
			if (value[1].compareTo(new BigDecimal("0")) > 0) {
				unitPrice = subValue.add(value[0]).add(new BigDecimal("1"));
			}
			else {
				unitPrice = subValue.add(value[0]);
			}
			
			chargePrice = firstPrice.add(unitPrice.multiply(addPrice));
		}
		else {
			chargePrice = firstPrice;
		}

		return chargePrice;
	}
	
	/**
	 * A null type returns false, because equals is called on the constant.
	 */
	public static boolean isFreeFreight(String freightType) {
		return FREE_FEIGHT.equals(freightType);
	}
	
	public static boolean isNormalFreight(String freightType) {
		return NORMAL_FEIGHT.equals(freightType);
	}
	
	public static boolean isTemplateFreight(String freightType) {
		return TEMPLATE_FEIGHT.equals(freightType);
	}

}
