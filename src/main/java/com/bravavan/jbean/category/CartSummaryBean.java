/*
 * Prices shipping for one shop's lines held in logostocs, where each line is tagged free, normal
 * or template freight. getFreightType classifies the whole list into one code, and getTotalFreight
 * computes the matching price map. Normal lines take the cheapest positive flat price per carrier;
 * template lines that share a board are charged once on their summed weight, and template lines
 * with a unique board are charged one by one and summed. assignTocList rebuilds the shared
 * partition lists before each template or mix calculation. convertMapToBean turns a price map into
 * labelled options and marks the cheapest one selected.
 */
package com.bravavan.jbean.category;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

/* 运费计算规则
 * 
 *  普通物流
 *  模板物流Map	
 *  混合物流		
 * */

public class CartSummaryBean {

	/**
	 * Display labels that convertMapToBean puts in front of each price; a key with no label is
	 * shown as the raw key.
	 */
	private static final String SURFACE_STR = "物流";
	private static final String EXPRESS_STR = "快递";
	private static final String EMS_STR = "EMS";
	private static final String TOTAL_STR = "总运费";

	/**
	 * Keys of the price maps. Each of the three carrier keys holds -1 when no price applies, and
	 * freight holds a single total.
	 */
	private static final String SURFACE_PRICE = "surface";
	private static final String EXPRESS_PRICE = "express";
	private static final String EMS_PRICE = "ems";
	private static final String FREE_FREIGHT = "freeFreight";
	private static final String TOTAL_FREIGHT = "freight";

	// 卖家免运费
	private static final String SELLER_BEAR_FREIGHT = "1";
	// 买家承担运费
	private static final String BUYER_BEAR_FREIGH = "0";

	// 买家承担运费，使用普通运费
	private static final String BUYER_NORMAL_FREIGHT = "2";
	// 买家承担运费，使用模板运费
	private static final String BUYER_TEMPLATE_FREIGHT = "3";
	// 买家承担运费，使用混合运费计算
	private static final String BUYER_MIX_FREIGHT = "4";

	/**
	 * Copied into each ShopDeliveryBean that convertMapToBean builds.
	 */
	private String shopId;
	private String shopName;
	private String logostocsPrice;
	private String remark;

	/**
	 * Source lines for every pricing method. A null or empty list makes getFreightType return the
	 * seller-bears code, and the calculations return -1 or zero prices.
	 */
	private List<ShopLogostoc> logostocs;
	/**
	 * These lists are cleared and refilled by each assignTocList call.
	 */
	private List<ShopLogostoc> normalTocs = new ArrayList<ShopLogostoc>();
	/**
	 * Non-free lines with the template code; normalTocs receives every other non-free type,
	 * including unrecognised codes.
	 */
	private List<ShopLogostoc> templateTocs = new ArrayList<ShopLogostoc>();
	/**
	 * Template lines whose first board id is shared with another template line, or the sole
	 * template line when there is only one.
	 */
	private List<ShopLogostoc> sameTemplateTocs = new ArrayList<ShopLogostoc>();
	/**
	 * Template lines whose board id no other template line shares; calDiffTemplateFreight prices
	 * them one by one.
	 */
	private List<ShopLogostoc> diffTemplateTocs = new ArrayList<ShopLogostoc>();
	// 以模版规则ID为key，该ID物品的集合为value
	Map<String, List<ShopLogostoc>> templateMap = new HashMap<String, List<ShopLogostoc>>();

	/**
	 * Cart lines added through addShoppingCartItem or replaced as a whole by setItems.
	 */
	private List<ShoppingCartSummary> items = new ArrayList<ShoppingCartSummary>();

	/**
	 * Groups template lines by the board id of their first board item. Example with ids A, B, A:
	 * the first A enters diffTemplateTocs, matches the third line, and both move to
	 * sameTemplateTocs under key A. B finds no match and stays in diffTemplateTocs. The third line
	 * is skipped because it is already grouped.
	 */
	private void assignTocList(List<ShopLogostoc> shopLogostocs) {
		normalTocs.clear();
		templateTocs.clear();
		sameTemplateTocs.clear();
		diffTemplateTocs.clear();
		templateMap.clear();
		// 将物品规则分类
		if (null != shopLogostocs && ! shopLogostocs.isEmpty()) {
			for (ShopLogostoc logo : shopLogostocs) {
				// 过滤掉免运费的物品
				if (! CalUtil.isFreeFreight(logo.getLogostocType())) {
					if (CalUtil.isTemplateFreight(logo.getLogostocType())) {
						templateTocs.add(logo);
					}
					else {
						normalTocs.add(logo);
					}
				}
			}
		}
		
		// 判断多个物品是否使用同一运费模版
		if (templateTocs != null && templateTocs.size() == 1) {
			sameTemplateTocs.add(templateTocs.get(0));
			BigDecimal boardId = templateTocs.get(0).getFreightBoardItems().get(0).getBoardId();
			if (sameTemplateTocs.size() > 0) {
				templateMap.put(boardId.toString(), sameTemplateTocs);
			}
		}
		else {
			// Each outer line is removed from tmpList before the inner scan, so it never matches
			// itself; lines that an earlier line already grouped are excluded by the
			// sameTemplateTocs check.
			List<ShopLogostoc> tmpList = new ArrayList<ShopLogostoc>(templateTocs);
			for (int i = 0; i < templateTocs.size(); i++) {
				ShopLogostoc logo1 = templateTocs.get(i);
				BigDecimal boardId = logo1.getFreightBoardItems().get(0).getBoardId();
				// Skipping lines that are already grouped means each group is built once, starting
				// from its first member.
				if (sameTemplateTocs.contains(logo1)) {
					continue;
				}
				List<ShopLogostoc> groupTocs = new ArrayList<ShopLogostoc>();
				// Each line starts out as different and leaves diffTemplateTocs once a match is
				// found.
				diffTemplateTocs.add(logo1);
				tmpList.remove(logo1);
				
				for (int j = 0; j < tmpList.size(); j++) {
					BigDecimal boardId2 = tmpList.get(j).getFreightBoardItems().get(0).getBoardId();
					ShopLogostoc logo2 = tmpList.get(j);
					if (boardId.compareTo(boardId2) == 0 && ! templateMap.containsKey(boardId) && ! sameTemplateTocs.contains(logo2)) {
						
						if (! sameTemplateTocs.contains(logo1)) {
							sameTemplateTocs.add(logo1);	
							groupTocs.add(logo1);
						}
						sameTemplateTocs.add(logo2);
						groupTocs.add(logo2);
						if (diffTemplateTocs.contains(logo1)) {
							diffTemplateTocs.remove(logo1);
						}
					}
				}
				
				// A non-empty group holds the outer line plus at least one match, so every stored
				// group has two or more lines.
				if (groupTocs.size() > 0) {
					templateMap.put(boardId.toString(), groupTocs);
				}
			}
		}
	}
	
	// 计算模版不同的费用，就是各个物品费用总和
	private Map<String, Double> calDiffTemplateFreight(List<ShopLogostoc> diffTemplateTocs) {
		// Adds up each line's own calFreight result per carrier code: 0 is express, 1 is EMS and 2
		// is surface. For example, two lines priced 10 and 12 by express give express 22; if only
		// one of them has an EMS entry, emsCount 1 is less than 2, so EMS becomes -1.
		Map<String, Double> result = new HashMap<String, Double>();
		int surfaceCount = 0;
		int emsCount = 0;
		int expressCount = 0;
		if (diffTemplateTocs != null && ! diffTemplateTocs.isEmpty()) {
			BigDecimal surface = new BigDecimal("0");
			BigDecimal ems = new BigDecimal("0");
			BigDecimal express = new BigDecimal("0");
			
			BigDecimal surfaceTotal = new BigDecimal("0");
			BigDecimal emsTotal = new BigDecimal("0");
			BigDecimal expressTotal = new BigDecimal("0");
			
			for (ShopLogostoc logo : diffTemplateTocs) {
				List<XmallFreightBoardItem> list = logo.getFreightBoardItems();
				BigDecimal orderWeight = logo.getPrtWeight();

				for (XmallFreightBoardItem freight : list) {
					String freightType = freight.getFreightType();
					
					if ("0".equals(freightType)) {
						expressTotal = CalUtil.calFreight(orderWeight, freight.getDefaultHeight(), freight.getFirstPrice(),
								freight.getAddHeight(), freight.getAddPrice());
						express = express.add(expressTotal);
						expressCount++;
						
						result.put(EXPRESS_PRICE, express.doubleValue());
					}
					else if ("1".equals(freightType)) {
						emsTotal = CalUtil.calFreight(orderWeight, freight.getDefaultHeight(), freight.getFirstPrice(),
								freight.getAddHeight(), freight.getAddPrice());
						ems = ems.add(emsTotal);
						emsCount++;
						
						result.put(EMS_PRICE, ems.doubleValue());
					}
					else if ("2".equals(freightType)) {
						surfaceTotal = CalUtil.calFreight(orderWeight, freight.getDefaultHeight(), freight.getFirstPrice(),
								freight.getAddHeight(), freight.getAddPrice());
						surface = surface.add(surfaceTotal);
						surfaceCount++;
						
						result.put(SURFACE_PRICE, surface.doubleValue());
						
					}
				}
			}
		}
		else {
			result.put(SURFACE_PRICE, Double.valueOf("-1"));
			result.put(EXPRESS_PRICE, Double.valueOf("-1"));
			result.put(EMS_PRICE, Double.valueOf("-1"));
		}
		
		// A type that some item's board lacks has no price for these items.
		if (diffTemplateTocs != null && ! diffTemplateTocs.isEmpty()) {
			if (expressCount < diffTemplateTocs.size()) {
				result.put(EXPRESS_PRICE, Double.valueOf("-1"));
			}
			if (emsCount < diffTemplateTocs.size()) {
				result.put(EMS_PRICE, Double.valueOf("-1"));
			}
			if (surfaceCount < diffTemplateTocs.size()) {
				result.put(SURFACE_PRICE, Double.valueOf("-1"));
			}
		}
		
		// Seeded with -1 so the returned map always has all three carrier keys, which the get
		// calls in calMixFreight rely on.
		Map<String, Double> resultMap = new HashMap<String, Double>();
		resultMap.put(SURFACE_PRICE, Double.valueOf("-1"));
		resultMap.put(EXPRESS_PRICE, Double.valueOf("-1"));
		resultMap.put(EMS_PRICE, Double.valueOf("-1"));
		
		Set<String> set = result.keySet();
		for (String key : set) {
			resultMap.put(key, result.get(key));
		}
		
		return resultMap;
	}

	/**
	 * Sums three parts: the cheapest positive normal price, the cheapest positive of the three
	 * carriers for each same-board group, and the cheapest positive of the per-line sums for
	 * diffTemplateTocs. getMinPrice returns 0 when nothing is positive, so an unpriced part adds
	 * nothing. For example, normal 8, one group at 15 and diff 22 give freight 45.
	 */
	private Map<String, Double> calMixFreight(List<ShopLogostoc> shopLogostocs) {
		// Must run first, since the lists read below come from this partition.
		assignTocList(shopLogostocs);
		
		Map<String, Double> normal = calNormalFreight(normalTocs);
		
		double template = 0;
		if (templateMap.size() > 0) {
			for (Entry<String, List<ShopLogostoc>> entry : templateMap.entrySet()) {
				Map<String, Double> templateMix = calSameTemplateFreight(entry.getValue());
				template += getMinPrice(templateMix.get(SURFACE_PRICE), templateMix.get(EMS_PRICE), templateMix.get(EXPRESS_PRICE));
			}
		}
			
		Map<String, Double> diff = calDiffTemplateFreight(diffTemplateTocs);
		
		double normalFreight = getMinPrice(normal.get(SURFACE_PRICE), normal.get(EMS_PRICE), normal.get(EXPRESS_PRICE));
		double diffFreight = getMinPrice(diff.get(SURFACE_PRICE), diff.get(EMS_PRICE), diff.get(EXPRESS_PRICE));
		
		Map<String, Double> total = new HashMap<String, Double>();
		total.put(TOTAL_FREIGHT, normalFreight + template + diffFreight);
		
		return total;
	}

	// 计算普通物流，返回一个map，包含物流/ems/快递各自的最低价格
	private Map<String, Double> calNormalFreight(List<ShopLogostoc> shopLogostocs) {

		// Keeps the smallest positive price per carrier across the lines rather than a sum. For
		// example, express prices 12, 0 and 8 give 8, and all zeros give -1.
		Map<String, Double> result = new HashMap<String, Double>();

		double surface = 0;
		double ems = 0;
		double express = 0;
	
		if (null != shopLogostocs && ! shopLogostocs.isEmpty()) {
			for (ShopLogostoc shopLogostoc : shopLogostocs) {
				BigDecimal expressprice = shopLogostoc.getExpressprice();
				BigDecimal surfacePrice = shopLogostoc.getSurfacePrice();
				BigDecimal emsPrice = shopLogostoc.getEmsprice();
				
				express = getMinPrice(expressprice.doubleValue(), express, 0);
				surface = getMinPrice(surfacePrice.doubleValue(), surface, 0);
				ems = getMinPrice(emsPrice.doubleValue(), ems, 0);
			}
		}
		else {
			result.put(SURFACE_PRICE, Double.valueOf("-1"));
			result.put(EXPRESS_PRICE, Double.valueOf("-1"));
			result.put(EMS_PRICE, Double.valueOf("-1"));
		}

		// Zero means no line had a positive price for this carrier, so it is marked -1.
		if (surface > 0) {
			result.put(SURFACE_PRICE, surface);
		}
		else {
			result.put(SURFACE_PRICE, Double.valueOf("-1"));
		}
		
		if (ems > 0) {
			result.put(EMS_PRICE, ems);
		}
		else {
			result.put(EMS_PRICE, Double.valueOf("-1"));
		}
		
		if (express > 0) {
			result.put(EXPRESS_PRICE, express);
		}
		else {
			result.put(EXPRESS_PRICE, Double.valueOf("-1"));
		}

		return result;
	}

	// 按同一个模板的总重量计算费用，返回一个map，包含物流/ems/快递各自的价格
	private Map<String, Double> calSameTemplateFreight(List<ShopLogostoc> shopLogostocs) {

		// Charges the whole group once on its summed weight, using only the first line's board
		// items, with null weights counted as zero. For example, weights 1.5 and 2.0 give 3.5; an
		// express entry with free weight 1, first price 10, step 1 and step price 4 then gives 10
		// + 3 × 4 = 22.
		Map<String, Double> result = new HashMap<String, Double>();
		
		if (null != shopLogostocs && ! shopLogostocs.isEmpty()) {
			BigDecimal totalWeight = new BigDecimal("0");
			for (ShopLogostoc shopLogostoc : shopLogostocs) {
				BigDecimal orderWeight = shopLogostoc.getPrtWeight();
				orderWeight = orderWeight == null ? new BigDecimal("0") : orderWeight;
				totalWeight = totalWeight.add(orderWeight);
			}
	
			List<XmallFreightBoardItem> list = shopLogostocs.get(0).getFreightBoardItems();
			// If the board lists a carrier code twice, the later entry's price is kept.
			for (XmallFreightBoardItem freight : list) {
				String freightType = freight.getFreightType();
	
				BigDecimal surface = new BigDecimal("0");
				BigDecimal ems = new BigDecimal("0");
				BigDecimal express = new BigDecimal("0");
	
				if ("0".equals(freightType)) {
					express = CalUtil.calFreight(totalWeight, freight.getDefaultHeight(), freight.getFirstPrice(),
							freight.getAddHeight(), freight.getAddPrice());
					
					result.put(EXPRESS_PRICE, express.doubleValue());
				}
				else if ("1".equals(freightType)) {
					ems = CalUtil.calFreight(totalWeight, freight.getDefaultHeight(), freight.getFirstPrice(),
							freight.getAddHeight(), freight.getAddPrice());
					
					result.put(EMS_PRICE, ems.doubleValue());
				}
				else if ("2".equals(freightType)) {
					surface = CalUtil.calFreight(totalWeight, freight.getDefaultHeight(), freight.getFirstPrice(),
							freight.getAddHeight(), freight.getAddPrice());
					
					result.put(SURFACE_PRICE, surface.doubleValue());
				}
			}
		}
		else {
			result.put(SURFACE_PRICE, Double.valueOf("-1"));
			result.put(EXPRESS_PRICE, Double.valueOf("-1"));
			result.put(EMS_PRICE, Double.valueOf("-1"));
		}
		
		// A carrier missing from the first line's board keeps its -1 default.
		Map<String, Double> resultMap = new HashMap<String, Double>();
		resultMap.put(SURFACE_PRICE, Double.valueOf("-1"));
		resultMap.put(EXPRESS_PRICE, Double.valueOf("-1"));
		resultMap.put(EMS_PRICE, Double.valueOf("-1"));
		
		Set<String> set = result.keySet();
		for (String key : set) {
			resultMap.put(key, result.get(key));
		}
		return resultMap;
	}
	
	// 获得对个数值中的最小正数
	private double getMinPrice(double n1, double n2, double n3) {
		// Zero stands both for nothing found yet and for the result when no argument is positive.
		// For example, (-1, 5, 3) gives 3 and (-1, -1, 0) gives 0.
		double result = 0;
		
		if (n1 > 0) {
			result = n1;
		}
		
		if (n2 > 0) {
			if (result == 0) {
				result = n2;
			}
			else {
				result = Math.min(n2, result);
			}
		}
		
		if (n3 > 0) {
			if (result == 0) {
				result = n3;
			}
			else {
				result = Math.min(n3, result);
			}
		}
		
		return result;
	}

	public void addShoppingCartItem(ShoppingCartSummary item) {
		items.add(item);
	}

	// 将map转化为运费BEAN
	public ShopDeliveryBean convertMapToBean(Map<String, Double> amount) {
		// Every entry becomes an option labelled with its carrier name, its value and 元. Options
		// follow HashMap iteration order.
		ShopDeliveryBean bean = new ShopDeliveryBean();

		bean.setShopId(shopId);

		Set<String> keys = amount.keySet();

		double min = 0;
		List<DeliveryTypeBean> list = new ArrayList<DeliveryTypeBean>();
		if (! keys.isEmpty()) {
			Iterator<Entry<String, Double>> it = amount.entrySet().iterator();
			while (it.hasNext()) {
				Entry<String, Double> type = it.next();

				String key = type.getKey();

				String delivery = key;

				if (SURFACE_PRICE.equals(key)) {
					delivery = SURFACE_STR;
				}
				else if (EXPRESS_PRICE.equals(key)) {
					delivery = EXPRESS_STR;
				}
				else if (EMS_PRICE.equals(key)) {
					delivery = EMS_STR;
				}
				else if (TOTAL_FREIGHT.equals(key)) {
					delivery = TOTAL_STR;
				}
				
				double value = type.getValue();

				// A zero min is replaced by the next value; after that, the smallest positive of
				// the two is kept. {surface 8.0, express 12.0} ends at 8.0, and {freight 0.0}
				// stays at 0.0.
				if (min == 0) {
					min = value;
				}
				else {
					min = getMinPrice(min, value, 0);
				}

				DeliveryTypeBean child = new DeliveryTypeBean();
				child.setName(delivery + " " + String.valueOf(value) + "元");
				child.setValue(String.valueOf(value));
				child.setSelected(false);

				list.add(child);
			}
		}

		// Options are matched on the string form of the value, so tied options are all selected.
		if (list != null && list.size() > 0) {
			for (DeliveryTypeBean type : list) {
				if (type.getValue().equals(String.valueOf(min))) {
					type.setSelected(true);
				}
			}
		}

		bean.setChildren(list);
		
		return bean;
	}
	
	public Map<String, Double> getEffectFreightMap(Map<String, Double> map) {
		// Edits and returns the given map, dropping carriers marked -1. All three carrier keys
		// must be present, because unboxing a missing value throws NullPointerException.
		if (map.get(SURFACE_PRICE) < 0) {
			map.remove(SURFACE_PRICE);
		}
		
		if (map.get(EXPRESS_PRICE) < 0) {
			map.remove(EXPRESS_PRICE);
		}
		
		if (map.get(EMS_PRICE) < 0) {
			map.remove(EMS_PRICE);
		}
		
		return map;
	}

	public List<ShopDeliveryBean> getFreeFreight() {
		// Always a zero total, wrapped as the single shop entry.
		Map<String, Double> map = getTotalFreight(0);
		List<ShopDeliveryBean> list = new ArrayList<ShopDeliveryBean>();
		list.add(convertMapToBean(map));
		
		return list;
	}

	public String getFreightType() {
		// free stays true only while every line is free-shipping, so a null or empty list gives
		// the seller-bears code.
		boolean free = true;
		boolean normal=false;
		boolean template=false;
		boolean diff=false;
		boolean firstFound=false;
		BigDecimal firstId=new BigDecimal("0");
		if (logostocs != null && !logostocs.isEmpty()) {
			for(int i=0;i<logostocs.size();i++){
				ShopLogostoc shoplogo=logostocs.get(i);
				// logostocType == 1为包邮，0为普通运费，2为模板运费
				String logostocType = shoplogo.getLogostocType();
				
				if (CalUtil.isFreeFreight(logostocType)) {
					continue;
				}
				else if(CalUtil.isNormalFreight(logostocType)){
					free=false;
					normal=true;
				}
				else if(CalUtil.isTemplateFreight(logostocType)){
					free=false;
					BigDecimal boardId;
					if(!firstFound){
						firstId=shoplogo.getFreightBoardItems().get(0).getBoardId();
						boardId=firstId;
						firstFound=true;
					}
					else{
						boardId=shoplogo.getFreightBoardItems().get(0).getBoardId();
					}
					// Every template line is compared with the first template line's board id, and
					// a zero first id or any mismatch sets diff, which is never cleared. Board ids
					// 7, 7 give the template code; 7, 8, 7 give the mix code.
					if(firstId.compareTo(new BigDecimal("0"))!=0&&firstId.compareTo(boardId)==0){
						template=true;
					}
					else{
						diff=true;
						template=false;
					}	
				}
				else{
					// An unrecognised type marks the cart as buyer-paid without setting a flag, so
					// it falls through to the mix code.
					free = false;
				}			
									
			}			
		}
		// Mix is the default, reached by normal and template lines together or by differing
		// boards.
		String result=BUYER_MIX_FREIGHT;
		if(free){
			result= SELLER_BEAR_FREIGHT; 
		}
		else if(!free && normal && !template&&!diff){
			result=BUYER_NORMAL_FREIGHT;
		}
		else if(!free && template && !normal&&!diff){
			result=BUYER_TEMPLATE_FREIGHT;
		}		
		return result;
	}

	public List<ShoppingCartSummary> getItems() {
		return items;
	}

	public List<ShopLogostoc> getLogostocs() {
		return logostocs;
	}

	public String getLogostocsPrice() {
		return logostocsPrice;
	}

	public String getMaxEmsprice() {
		// Largest EMS price over all lines, free ones included, as a string; 0.0 when there are no
		// lines.
		double max = 0;
		
		if (null != logostocs && ! logostocs.isEmpty()) {
			for (ShopLogostoc logestoc : logostocs) {
				BigDecimal price= logestoc.getEmsprice();			
				max=Math.max(price.doubleValue(), max);
			}
		}
		
		return String.valueOf(max);
	}

	public String getMaxExpressprice() {
		// Same as getMaxEmsprice but for the express price.
		double max = 0;
		
		if (null != logostocs && ! logostocs.isEmpty()) {
			for (ShopLogostoc logestoc : logostocs) {
				BigDecimal price= logestoc.getExpressprice();			
				max=Math.max(price.doubleValue(), max);
			}
		}
		
		return String.valueOf(max);
	}

	public String getMaxSurfacePrice() {
		// Same as getMaxEmsprice but for the surface price.
		double max = 0;
		
		if (null != logostocs && ! logostocs.isEmpty()) {
			for (ShopLogostoc logestoc : logostocs) {
				BigDecimal price= logestoc.getSurfacePrice();			
				max=Math.max(price.doubleValue(), max);
			}
		}
		
		return String.valueOf(max);
	}

	public String getMinEmsprice() {
		// Smallest positive EMS price over all lines, as a string; 0.0 when none is positive.
		double min = 0;
		
		if (null != logostocs && ! logostocs.isEmpty()) {
			for (ShopLogostoc logestoc : logostocs) {
				BigDecimal price= logestoc.getEmsprice();	
				min=getMinPrice(price.doubleValue(), min, 0);
			}
		}
		
		return String.valueOf(min);
	}

	public String getMinExpressprice() {
		// Same as getMinEmsprice but for the express price.
		double min = 0;
		
		if (null != logostocs && ! logostocs.isEmpty()) {
			for (ShopLogostoc logestoc : logostocs) {
				BigDecimal price= logestoc.getExpressprice();
				min=getMinPrice(price.doubleValue(), min, 0);
			}
		}
		
		return String.valueOf(min);
	}

	public String getMinSurfacePrice() {
		// Same as getMinEmsprice but for the surface price.
		double min = 0;
		
		if (null != logostocs && ! logostocs.isEmpty()) {
			for (ShopLogostoc logestoc : logostocs) {
				BigDecimal price= logestoc.getSurfacePrice();			
				min=getMinPrice(price.doubleValue(), min, 0);	
			}
		}
		
		return String.valueOf(min);
	}
	
	public List<ShopDeliveryBean> getMixFreight() {
		// The map holds only the freight total, so the bean has a single option.
		Map<String, Double> map = getTotalFreight(3);
		List<ShopDeliveryBean> list = new ArrayList<ShopDeliveryBean>();
		list.add(convertMapToBean(map));
		
		return list;
	}

	public List<ShopDeliveryBean> getNormalFreight() {
		// Carriers without a positive price have already been removed, so only priced options
		// appear.
		Map<String, Double> map = getTotalFreight(1);
		List<ShopDeliveryBean> list = new ArrayList<ShopDeliveryBean>();
		list.add(convertMapToBean(map));
		
		return list;
	}
	
	public String getRemark() {
		return remark;
	}

	public String getShopId() {
		return shopId;
	}

	public String getShopName() {
		return shopName;
	}

	public List<ShopDeliveryBean> getTemplateFreight() {
		// Priced from sameTemplateTocs only, so lines with a unique board add nothing here.
		Map<String, Double> map = getTotalFreight(2);
		List<ShopDeliveryBean> list = new ArrayList<ShopDeliveryBean>();
		list.add(convertMapToBean(map));
		
		return list;
	}

	// 获取运费
	public Map<String, Double> getTotalFreight(int deliveryType) {
		// 0 is free, 1 normal, 2 template and 3 mix; any other code returns an empty map. These
		// int codes differ from the strings getFreightType returns. Codes 1 and 2 return carrier
		// maps with -1 entries removed, while 0 and 3 return only the freight key.
		Map<String, Double> resultMap = new HashMap<String, Double>();
		
		switch (deliveryType) {
		case 0:
			resultMap.put(TOTAL_FREIGHT, Double.valueOf(0));
			break;
		case 1:
			resultMap = calNormalFreight(logostocs);
			resultMap = getEffectFreightMap(resultMap);
			break;
		case 2:
			assignTocList(logostocs);
			// assignTocList must run first to fill sameTemplateTocs from the current logostocs.
			resultMap = calSameTemplateFreight(sameTemplateTocs);
			resultMap = getEffectFreightMap(resultMap);
			break;
		case 3:
			resultMap = calMixFreight(logostocs);
			break;
		default:
			break;
		}

		return resultMap;
	}

	public boolean isAllFreeShipping() {
		// Also true for a null or empty list, which getFreightType treats as all free.
		return SELLER_BEAR_FREIGHT.equals(getFreightType());
	}

	public void setItems(List<ShoppingCartSummary> items) {
		this.items = items;
	}

	/**
	 * The list is stored as given, and the partition lists are rebuilt from it on each template or
	 * mix calculation.
	 */
	public void setLogostocs(List<ShopLogostoc> logostocs) {
		this.logostocs = logostocs;
	}

	public void setLogostocsPrice(String logostocsPrice) {
		this.logostocsPrice = logostocsPrice;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}
}
