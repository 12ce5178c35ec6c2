/*
 * Computes the shipping options for one shop's part of a cart from its per-item freight records
 * (logostocs) and turns them into selectable delivery options. getFreightType classifies the items
 * as all free, flat price only, one shared freight template, or mixed. getDeliveryTypeList and
 * getSelectedDelivery switch on that type and call getTotalFreight with a code from 0 to 3. They
 * pass the resulting method-to-price map to convertMapToBean, which marks the cheapest positive
 * option as selected. Nothing is cached: the freight getters rebuild maps and beans from logostocs
 * on every call, and assignTocList refills the shared scratch lists and templateMap before the
 * template and mix calculations read them.
 */
package com.bravavan.jbean.order;

import com.bravavan.jbean.category.CalUtil;
import com.bravavan.jbean.category.DeliveryTypeBean;
import com.bravavan.jbean.category.ShopDeliveryBean;
import com.bravavan.jbean.category.ShoppingCartSummary;
import com.bravavan.jbean.category.XmallFreightBoardItem;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class CartSummaryBean {
	/**
	 * Per-item freight records. Every freight result is derived from this list on demand, and null
	 * or empty counts as no items: the type is "1" and every minimum and maximum is "0.0".
	 */
	private List<ShopLogostoc> logostocs;
	private String logostocsPrice;
	private String shopId;
	private String shopName;
	private String remark;
	/**
	 * Scratch lists that assignTocList clears and refills on each call. They hold valid data only
	 * right after that call, so only methods that call it first (getTotalFreight(2) and
	 * calMixFreight) should read them.
	 */
	private List<ShopLogostoc> normalTocs = new ArrayList<ShopLogostoc>();
	private List<ShopLogostoc> templateTocs = new ArrayList<ShopLogostoc>();
	private List<ShopLogostoc> sameTemplateTocs = new ArrayList<ShopLogostoc>();
	private List<ShopLogostoc> diffTemplateTocs = new ArrayList<ShopLogostoc>();
	/**
	 * Cart item summaries stored for callers; none of the freight calculations read them.
	 */
	private List<ShoppingCartSummary> items = new ArrayList<ShoppingCartSummary>();
	/**
	 * Maps a board id, as a string, to the template items that share it; assignTocList fills it.
	 * With exactly one template item, the value is the sameTemplateTocs list itself rather than a
	 * separate list.
	 */
	Map<String, List<ShopLogostoc>> templateMap = new HashMap<String, List<ShopLogostoc>>();

	/**
	 * Cart freight type codes returned by getFreightType. The cal methods reuse "0", "1" and "2"
	 * to read board item types, where they mean express, EMS and surface.
	 */
	private static final String BUYER_BEAR_FREIGH = "0";
	private static final String SELLER_BEAR_FREIGHT = "1";
	private static final String BUYER_NORMAL_FREIGHT = "2";
	private static final String BUYER_TEMPLATE_FREIGHT = "3";
	private static final String BUYER_MIX_FREIGHT = "4";

	/**
	 * Keys of the method-to-price maps passed between the cal methods, getEffectFreightMap and
	 * convertMapToBean; a value of -1 in the cal methods marks a method as unavailable.
	 */
	private static final String SURFACE_PRICE = "surface";
	private static final String EXPRESS_PRICE = "express";
	private static final String EMS_PRICE = "ems";

	private static final String FREE_FREIGHT = "freeFreight";
	private static final String TOTAL_FREIGHT = "freight";

	/**
	 * Display labels that convertMapToBean puts before each price: total freight, surface
	 * (logistics), express and EMS.
	 */
	private static final String TOTAL_STR = "总运费";
	private static final String SURFACE_STR = "物流";
	private static final String EXPRESS_STR = "快递";
	private static final String EMS_STR = "EMS";

	/**
	 * Appends to whatever list items currently holds, including one handed in through setItems.
	 */
	public void addShoppingCartItem(ShoppingCartSummary item) {
		items.add(item);
	}

	/**
	 * Builds one option per map entry, labelled like "快递 8.0元", and selects the option whose value
	 * string equals the cheapest positive price. curPrice starts from the first entry and is
	 * narrowed with getMinPrice, which ignores non-positive values; for example, {express:8.0,
	 * surface:12.0} gives curPrice 8.0 and selects the express option. Equal prices select several
	 * options, and HashMap iteration leaves the option order unspecified.
	 */
	public ShopDeliveryBean convertMapToBean(Map<String, Double> freightMap) {

		ShopDeliveryBean bean = new ShopDeliveryBean();
		bean.setShopId(shopId);
		Set<String> keys = freightMap.keySet();
		List<DeliveryTypeBean> deliveryTypeList = new ArrayList<DeliveryTypeBean>();
		double curPrice = 0;
		if (!keys.isEmpty()) {
			for (Entry<String, Double> entry : freightMap.entrySet()) {
				String curContent = entry.getKey();
				String str = "";
				if (SURFACE_PRICE.equals(curContent))
					str = SURFACE_STR;
				else if (EXPRESS_PRICE.equals(curContent))
					str = EXPRESS_STR;
				else if (EMS_PRICE.equals(curContent))
					str = EMS_STR;
				else if (TOTAL_FREIGHT.equals(curContent))
					str = TOTAL_STR;
				else
					str = curContent;
				double val = entry.getValue();
				// A curPrice of zero means nothing has been kept yet. The free map {freight:0.0}
				// therefore ends at 0.0, so its single option still matches "0.0" and is selected.
				if (curPrice == 0) {
					curPrice = val;
				} else {
					curPrice = getMinPrice(curPrice, val, 0);
				}
				DeliveryTypeBean deliveryType = new DeliveryTypeBean();
				deliveryType.setName(str + " " + val + "元");
				deliveryType.setValue(String.valueOf(val));
				deliveryType.setSelected(false);
				deliveryTypeList.add(deliveryType);
			}
		}
		if (deliveryTypeList != null && deliveryTypeList.size() > 0) {
			for (int i = 0; i < deliveryTypeList.size(); i++) {
				DeliveryTypeBean temBean = deliveryTypeList.get(i);
				// Both sides are String.valueOf forms of the same doubles, so a price equal to
				// curPrice always matches.
				if (temBean.getValue().equals(String.valueOf(curPrice))) {
					temBean.setSelected(true);
				}
			}
		}
		bean.setChildren(deliveryTypeList);
		return bean;
	}

	/**
	 * A seller-paid ("1") type yields its one free option; an unknown type falls to default and
	 * yields an empty list. Each getter call recomputes the freight.
	 */
	public List<DeliveryTypeBean> getDeliveryTypeList() {
		// Each case flattens the children of the single bean its freight getter returns. The loop
		// conditions call that getter again on each pass.
		List<DeliveryTypeBean> res = new ArrayList<DeliveryTypeBean>();
		switch (this.getFreightType()) {
		case SELLER_BEAR_FREIGHT:
			res.addAll(this.getFreeFreight().get(0).getChildren());
			break;
		case BUYER_NORMAL_FREIGHT:
			for (int i = 0; i < this.getNormalFreight().size(); i++) {
				for (int j = 0; j < this.getNormalFreight().get(i).getChildren().size(); j++) {
					res.add(this.getNormalFreight().get(i).getChildren().get(j));
				}
			}
			break;
		case BUYER_TEMPLATE_FREIGHT:
			for (int i = 0; i < this.getTemplateFreight().size(); i++) {
				for (int j = 0; j < this.getTemplateFreight().get(i).getChildren().size(); j++) {
					res.add(this.getTemplateFreight().get(i).getChildren().get(j));
				}
			}
			break;
		case BUYER_MIX_FREIGHT:
			for (int i = 0; i < this.getMixFreight().size(); i++) {
				for (int j = 0; j < this.getMixFreight().get(i).getChildren().size(); j++) {
					res.add(this.getMixFreight().get(i).getChildren().get(j));
				}
			}
			break;
		default:
			break;
		}
		return res;
	}

	/**
	 * Drops methods priced below zero (the -1 marker), so convertMapToBean offers only available
	 * ones. It edits the given map in place and returns it. It needs all three method keys
	 * present, because a missing key unboxes null and throws; calNormalFreight and
	 * calSameTemplateFreight always supply them.
	 */
	public Map<String, Double> getEffectFreightMap(Map<String, Double> freightMap) {
		if (freightMap.get(SURFACE_PRICE) < 0)
			freightMap.remove(SURFACE_PRICE);
		if (freightMap.get(EXPRESS_PRICE) < 0)
			freightMap.remove(EXPRESS_PRICE);
		if (freightMap.get(EMS_PRICE) < 0)
			freightMap.remove(EMS_PRICE);
		return freightMap;
	}

	/**
	 * Free shipping is a single option, "总运费 0.0元", which convertMapToBean selects.
	 */
	public List<ShopDeliveryBean> getFreeFreight() {
		List<ShopDeliveryBean> beanList;
		Map<String, Double> freeFreightMap = getTotalFreight(0);
		beanList = new ArrayList<ShopDeliveryBean>();
		ShopDeliveryBean freeFreightBean = convertMapToBean(freeFreightMap);
		beanList.add(freeFreightBean);
		return beanList;
	}

	/*
	 * 1:包邮(卖家承担运费) 2:普通运费 3:同一运费模版 4:多个运费模版(或者多个运费模版与普通运费的混合)
	 */
	public String getFreightType() {
		// Walks the items once. Free items are skipped, and flat-price items set normalShipping.
		// Each template item's first board id is compared with the first template item's id; a
		// mismatch or a zero id sets diffTemplateShipping, which no later item clears. Types
		// matching no predicate only clear freeShipping, so a cart made only of such items gives
		// "4". Examples: boards 5 and 5 give "3"; boards 5 and 7 give "4"; a flat-price item plus
		// board 5 gives "4".
		String type = SELLER_BEAR_FREIGHT;
		boolean freeShipping = true;
		boolean normalShipping = false;
		boolean sameTemplateShipping = false;
		boolean diffTemplateShipping = false;
		// 开始解析每个商品的包邮类型
		if (this.logostocs != null && !this.logostocs.isEmpty()) {
			BigDecimal zero = new BigDecimal("0");
			// 用于保存模板id
			BigDecimal templateA = new BigDecimal("0");
			BigDecimal templateB = new BigDecimal("0");
			boolean isFirstTempSet = false;
			freeShipping = true;
			for (int j = 0; j < this.logostocs.size(); j++) {
				ShopLogostoc tco = this.logostocs.get(j);
				String curType = tco.getLogostocType();
				if (CalUtil.isFreeFreight(curType)) {
					continue;
				} else if (CalUtil.isNormalFreight(curType)) {
					normalShipping = true;
					freeShipping = false;
					continue;
				} else if (CalUtil.isTemplateFreight(curType)) {
					// 与第一个模版商品的模版id比较
					if (!isFirstTempSet) {
						// templateB is reassigned right after this, so the first template item
						// compares with itself and counts as same-template unless its id is zero.
						templateA = tco.getFreightBoardItems().get(0).getBoardId();
						isFirstTempSet = true;
					}
					if (isFirstTempSet) {
						templateB = tco.getFreightBoardItems().get(0).getBoardId();
					}
					if (templateA.compareTo(zero) != 0 && templateA.compareTo(templateB) == 0) { // 同一运费模版
						sameTemplateShipping = true;
						freeShipping = false;
					} else {
						diffTemplateShipping = true;
						sameTemplateShipping = false;
						freeShipping = false;
					}
					continue;
				}
				freeShipping = false;
			}
		}
		if (freeShipping) {
			// 都是包邮
			type = SELLER_BEAR_FREIGHT;
		} else if (!freeShipping) {
			// 有不包邮
			if (normalShipping && (!sameTemplateShipping) && (!diffTemplateShipping)) {
				// 只有普通运费
				type = BUYER_NORMAL_FREIGHT;
			} else if (sameTemplateShipping && (!normalShipping) && (!diffTemplateShipping)) {
				// 只有同一运费模板
				type = BUYER_TEMPLATE_FREIGHT;
			} else {
				// 都有
				type = BUYER_MIX_FREIGHT;
			}
		}
		return type;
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

	/**
	 * Largest EMS price across items, starting from 0, so the result is never below "0.0"; a null
	 * price on any item throws. The express and surface variants below follow the same pattern.
	 */
	public String getMaxEmsprice() {
		double maxPrice = 0;
		if (this.logostocs != null && !this.logostocs.isEmpty()) {
			for (ShopLogostoc s : this.logostocs) {
				maxPrice = Math.max(s.getEmsprice().doubleValue(), maxPrice);
			}
		}
		return String.valueOf(maxPrice);
	}

	public String getMaxExpressprice() {
		double maxPrice = 0;
		if (this.logostocs != null && !this.logostocs.isEmpty()) {
			for (ShopLogostoc s : this.logostocs) {
				maxPrice = Math.max(s.getExpressprice().doubleValue(), maxPrice);
			}
		}
		return String.valueOf(maxPrice);
	}

	public String getMaxSurfacePrice() {
		double maxPrice = 0;
		if (this.logostocs != null && !this.logostocs.isEmpty()) {
			for (ShopLogostoc s : this.logostocs) {
				maxPrice = Math.max(s.getSurfacePrice().doubleValue(), maxPrice);
			}
		}
		return String.valueOf(maxPrice);
	}

	/**
	 * Smallest strictly positive EMS price. getMinPrice(price, min, 0) ignores non-positive values
	 * and treats 0 as "nothing yet", so prices 8, 0 and 5 give "5.0", and all-zero prices or no
	 * items give "0.0". The express and surface variants follow the same pattern.
	 */
	public String getMinEmsprice() {
		double minPrice = 0;
		if (this.logostocs != null && !this.logostocs.isEmpty()) {
			for (ShopLogostoc s : this.logostocs) {
				minPrice = getMinPrice(s.getEmsprice().doubleValue(), minPrice, 0);
			}
		}
		return String.valueOf(minPrice);
	}

	public String getMinExpressprice() {
		double minPrice = 0;
		if (this.logostocs != null && !this.logostocs.isEmpty()) {
			for (ShopLogostoc s : this.logostocs) {
				minPrice = getMinPrice(s.getExpressprice().doubleValue(), minPrice, 0);
			}
		}
		return String.valueOf(minPrice);
	}

	public String getMinSurfacePrice() {
		double minPrice = 0;
		if (this.logostocs != null && !this.logostocs.isEmpty()) {
			for (ShopLogostoc s : this.logostocs) {
				minPrice = getMinPrice(s.getSurfacePrice().doubleValue(), minPrice, 0);
			}
		}
		return String.valueOf(minPrice);
	}

	/**
	 * Mixed carts get one option holding the summed cheapest total under the 总运费 label, not a
	 * choice per method.
	 */
	public List<ShopDeliveryBean> getMixFreight() {
		List<ShopDeliveryBean> beanList;
		Map<String, Double> mixFreightMap = getTotalFreight(3);
		beanList = new ArrayList<ShopDeliveryBean>();
		ShopDeliveryBean mixFreightBean = convertMapToBean(mixFreightMap);
		beanList.add(mixFreightBean);
		return beanList;
	}

	/**
	 * Prices every item in logostocs by its flat per-method prices, template and free items
	 * included.
	 */
	public List<ShopDeliveryBean> getNormalFreight() {
		List<ShopDeliveryBean> beanList;
		Map<String, Double> normalFreightMap = getTotalFreight(1);
		beanList = new ArrayList<ShopDeliveryBean>();
		ShopDeliveryBean normalFreightBean = convertMapToBean(normalFreightMap);
		beanList.add(normalFreightBean);
		return beanList;
	}

	public String getRemark() {
		return remark;
	}

	/**
	 * Returns the first selected option of the current type's bean, or null when none is selected,
	 * for example when every method was dropped as unavailable. The beans are rebuilt on each
	 * access, so the result is not the same instance as any option in an earlier
	 * getDeliveryTypeList result.
	 */
	public DeliveryTypeBean getSelectedDelivery() {
		switch (this.getFreightType()) {
		case SELLER_BEAR_FREIGHT:
			for (int i = 0; i < this.getFreeFreight().size(); i++) {
				for (int j = 0; j < this.getFreeFreight().get(i).getChildren().size(); j++) {
					if (this.getFreeFreight().get(i).getChildren().get(j).isSelected()) {
						return this.getFreeFreight().get(i).getChildren().get(j);
					}
				}
			}
			break;
		case BUYER_NORMAL_FREIGHT:
			for (int i = 0; i < this.getNormalFreight().size(); i++) {
				for (int j = 0; j < this.getNormalFreight().get(i).getChildren().size(); j++) {
					if (this.getNormalFreight().get(i).getChildren().get(j).isSelected()) {
						return this.getNormalFreight().get(i).getChildren().get(j);
					}
				}
			}
			break;
		case BUYER_TEMPLATE_FREIGHT:
			for (int i = 0; i < this.getTemplateFreight().size(); i++) {
				for (int j = 0; j < this.getTemplateFreight().get(i).getChildren().size(); j++) {
					if (this.getTemplateFreight().get(i).getChildren().get(j).isSelected()) {
						return this.getTemplateFreight().get(i).getChildren().get(j);
					}
				}
			}
			break;
		case BUYER_MIX_FREIGHT:
			for (int i = 0; i < this.getMixFreight().size(); i++) {
				for (int j = 0; j < this.getMixFreight().get(i).getChildren().size(); j++) {
					if (this.getMixFreight().get(i).getChildren().get(j).isSelected()) {
						return this.getMixFreight().get(i).getChildren().get(j);
					}
				}
			}
			break;
		}
		return null;
	}

	public String getShopId() {
		return shopId;
	}

	public String getShopName() {
		return shopName;
	}

	/**
	 * assignTocList runs inside getTotalFreight(2), so sameTemplateTocs is current before these
	 * items are priced as one shipment.
	 */
	public List<ShopDeliveryBean> getTemplateFreight() {
		List<ShopDeliveryBean> beanList;
		Map<String, Double> templateFreightMap = getTotalFreight(2);
		beanList = new ArrayList<ShopDeliveryBean>();
		ShopDeliveryBean templateFreightBean = convertMapToBean(templateFreightMap);
		beanList.add(templateFreightBean);
		return beanList;
	}

	/**
	 * Codes are 0 free, 1 flat price, 2 same template and 3 mix; any other code returns an empty
	 * map, which yields a bean with no options. Only codes 1 and 2 strip unavailable methods, and
	 * code 3 returns only the total key.
	 */
	public Map<String, Double> getTotalFreight(int type) {
		Map<String, Double> freightMap = new HashMap<String, Double>();
		switch (type) {
		case 0:
			freightMap.put(TOTAL_FREIGHT, 0.0);
			break;
		case 1:
			freightMap = calNormalFreight(this.logostocs);
			freightMap = getEffectFreightMap(freightMap);
			break;
		case 2:
			assignTocList(this.logostocs);
			freightMap = calSameTemplateFreight(this.sameTemplateTocs);
			freightMap = getEffectFreightMap(freightMap);
			break;
		case 3:
			freightMap = calMixFreight(this.logostocs);
			break;
		}
		return freightMap;
	}

	/**
	 * True for type "1", which includes a null or empty item list.
	 */
	public boolean isAllFreeShipping() {
		boolean isAllFree = false;
		isAllFree = getFreightType().equals("1");
		return isAllFree;
	}

	/**
	 * Clears all scratch state, then splits non-free items into template items and everything
	 * else; flat-price and unrecognised types both go to normalTocs. Template items are grouped by
	 * first board id: an id shared by two or more items becomes a templateMap entry and joins
	 * sameTemplateTocs, while an id held by one item goes to diffTemplateTocs. A cart with exactly
	 * one template item treats that item as its own same-template group.
	 */
	private void assignTocList(List<ShopLogostoc> logostocs2) {
		normalTocs.clear(); templateTocs.clear(); sameTemplateTocs.clear(); diffTemplateTocs.clear(); templateMap.clear();
		// 拆分包邮商品和非包邮商品
		if (logostocs2 != null && !logostocs2.isEmpty()) {
			for (ShopLogostoc logostoc : logostocs2) {
				if (CalUtil.isFreeFreight(logostoc.getLogostocType()))
					continue;
				else
					if (CalUtil.isTemplateFreight(logostoc.getLogostocType())) {
						templateTocs.add(logostoc);
					} else {
						normalTocs.add(logostoc);
					}
			}
		}
		// 仅仅存在一个运费模版
		if (this.templateTocs != null && this.templateTocs.size() == 1) {
			this.sameTemplateTocs.add(this.templateTocs.get(0));
			BigDecimal boardId = this.templateTocs.get(0).getFreightBoardItems().get(0).getBoardId();
			if (sameTemplateTocs.size() > 0)
				this.templateMap.put(boardId.toString(), sameTemplateTocs);
		} else {
			// 拆分运费模版相同包邮和不同运费模版包邮商品
			List<ShopLogostoc> temTocList = new ArrayList<ShopLogostoc>(this.templateTocs);
			for (int i = 0; i < this.templateTocs.size(); i++) {
				ShopLogostoc tmpSetTocItem = this.templateTocs.get(i);
				BigDecimal tmpId = tmpSetTocItem.getFreightBoardItems().get(0).getBoardId();
				// Items of an id already grouped were collected when that id's first item was
				// processed.
				if (templateMap.containsKey(tmpId.toString())) continue;
				// The item counts as unique until a match turns up below, and the remove on a
				// match reverses this add.
				diffTemplateTocs.add(tmpSetTocItem);
				temTocList.remove(tmpSetTocItem);
				List<ShopLogostoc> sameTocs = new ArrayList<ShopLogostoc>();
				for (int j = 0; j < temTocList.size(); j++) {
					BigDecimal compTmpId = temTocList.get(j).getFreightBoardItems().get(0).getBoardId();
					ShopLogostoc toc = temTocList.get(j);
					if (tmpId.compareTo(compTmpId) == 0
							&& (!templateMap.containsKey(tmpId.toString()) && !sameTocs.contains(toc))) {
						if (!sameTocs.contains(tmpSetTocItem))
							sameTocs.add(tmpSetTocItem);
						sameTocs.add(toc);
						if (this.diffTemplateTocs.contains(tmpSetTocItem)) {
							this.diffTemplateTocs.remove(tmpSetTocItem);
						}
					}
				}
				if (sameTocs.size() > 0) {
					this.templateMap.put(tmpId.toString(), sameTocs);
					this.sameTemplateTocs.addAll(sameTocs);
				}
			}
		}
	}

	/**
	 * Each item is priced on its own weight and its own board items. The per-method costs are
	 * summed across items, and a method gets a total only when every item offers it.
	 */
	private Map<String, Double> calDiffTemplateFreight(List<ShopLogostoc> logostocs2) {
		// Board item types "0", "1" and "2" count as express, EMS and surface. Each running sum is
		// written into res as it grows and replaced by -1 afterwards if its count falls short. For
		// example, two items whose express entries price at 10 and 6 give express 16.0, while EMS
		// offered by only one item gives -1. The final copy onto a map prefilled with -1
		// guarantees all three keys, and an empty list gives all -1.
		Map<String, Double> res = new HashMap<String, Double>();
		int surfaceCount = 0, expressCount = 0, emsCount = 0;
		if (logostocs2 != null && !logostocs2.isEmpty()) {
			BigDecimal surfaceFreight = new BigDecimal("0");
			BigDecimal expressFreight = new BigDecimal("0");
			BigDecimal emsFreight = new BigDecimal("0");

			BigDecimal surfaceTem = new BigDecimal("0");
			BigDecimal expressTem = new BigDecimal("0");
			BigDecimal emsTem = new BigDecimal("0");
			for (ShopLogostoc logostoc : logostocs2) {
				List<XmallFreightBoardItem> itemList = logostoc.getFreightBoardItems();
				BigDecimal curWeight = logostoc.getPrtWeight();
				for (XmallFreightBoardItem item : itemList) {
					String curType = item.getFreightType();
					// 快递
					if (BUYER_BEAR_FREIGH.equals(curType)) {
						expressTem = CalUtil.calFreight(curWeight, item.getDefaultHeight(), item.getFirstPrice(),
								item.getAddHeight(), item.getAddPrice());
						expressFreight = expressFreight.add(expressTem);
						expressCount++;
						res.put(EXPRESS_PRICE, expressFreight.doubleValue());
					} else if (SELLER_BEAR_FREIGHT.equals(curType)) {
						// EMS
						emsTem = CalUtil.calFreight(curWeight, item.getDefaultHeight(), item.getFirstPrice(),
								item.getAddHeight(), item.getAddPrice());
						emsFreight = emsFreight.add(emsTem);
						emsCount++;
						res.put(EMS_PRICE, emsFreight.doubleValue());
					} else if (BUYER_NORMAL_FREIGHT.equals(curType)) {
						// 物流
						surfaceTem = CalUtil.calFreight(curWeight, item.getDefaultHeight(), item.getFirstPrice(),
								item.getAddHeight(), item.getAddPrice());
						surfaceFreight = surfaceFreight.add(surfaceTem);
						surfaceCount++;
						res.put(SURFACE_PRICE, surfaceFreight.doubleValue());
					} else {
						continue;
					}
				}
			}
			// A method that some item's board lacks has no price for these items.
			if (expressCount < logostocs2.size())
				res.put(EXPRESS_PRICE, Double.valueOf("-1"));
			if (emsCount < logostocs2.size())
				res.put(EMS_PRICE, Double.valueOf("-1"));
			if (surfaceCount < logostocs2.size())
				res.put(SURFACE_PRICE, Double.valueOf("-1"));
		} else {
			res.put(SURFACE_PRICE, Double.valueOf("-1"));
			res.put(EXPRESS_PRICE, Double.valueOf("-1"));
			res.put(EMS_PRICE, Double.valueOf("-1"));
		}
		Map<String, Double> sendTypemap = new HashMap<String, Double>();
		sendTypemap.put(SURFACE_PRICE, Double.valueOf("-1"));
		sendTypemap.put(EXPRESS_PRICE, Double.valueOf("-1"));
		sendTypemap.put(EMS_PRICE, Double.valueOf("-1"));
		for (String curKey : res.keySet()) {
			sendTypemap.put(curKey, res.get(curKey));
		}
		return sendTypemap;
	}

	private Map<String, Double> calMixFreight(List<ShopLogostoc> logostocs2) {
		// 拆分包邮类型
		assignTocList(logostocs2);
		Map<String, Double> res = new HashMap<String, Double>();
		double freight = 0;
		double diffTemplateFeight = 0;
		double sameTemplateFeight = 0;
		Map<String, Double> normalMap = null;
		Map<String, Double> diffMap = null;
		Map<String, Double> temMap = null;
		// 解析同一运费模版
		Iterator<Entry<String, List<ShopLogostoc>>> it = this.templateMap.entrySet().iterator();
		if (this.templateMap.size() > 0) {
			while (it.hasNext()) {
				Entry<String, List<ShopLogostoc>> pairs = it.next();
				List<ShopLogostoc> tocList = pairs.getValue();
				// Each shared-template group ships as one parcel priced on its combined weight,
				// and only its cheapest available method counts.
				temMap = calSameTemplateFreight(tocList);
				double surTem = temMap.get("surface");
				double eTem = temMap.get("ems");
				double exTem = temMap.get("express");
				double minPrice = getMinPrice(surTem, eTem, exTem); // 将相同模版商品的运费合并
				sameTemplateFeight = sameTemplateFeight + minPrice;
			}
		}
		// 解析不同运费模版
		diffMap = calDiffTemplateFreight(this.diffTemplateTocs);
		normalMap = calNormalFreight(this.normalTocs);
		double normalFreight = getMinPrice(normalMap.get("surface"), normalMap.get("ems"), normalMap.get("express"));
		diffTemplateFeight = getMinPrice(diffMap.get("surface"), diffMap.get("ems"), diffMap.get("express"));
		double allSameTemplate = normalFreight + sameTemplateFeight;
		freight = diffTemplateFeight + allSameTemplate;
		res.put(TOTAL_FREIGHT, freight); // 总运费
		return res;
	}

	/**
	 * For each method keeps the cheapest positive price over the items, then writes -1 for a
	 * method with no positive price; express prices 10, 0 and 6 give 6.0. All three keys are
	 * always set, and a null or empty list gives all -1. A null price on any item throws.
	 */
	private Map<String, Double> calNormalFreight(List<ShopLogostoc> logostocs2) {
		Map<String, Double> res = new HashMap<String, Double>();
		double surfacefreight = 0;
		double expressfreight = 0;
		double emsfreight = 0;
		if (logostocs2 != null && !logostocs2.isEmpty()) {
			for (ShopLogostoc logostoc : logostocs2) {
				BigDecimal expressprice = logostoc.getExpressprice();
				BigDecimal surfaceprice = logostoc.getSurfacePrice();
				BigDecimal emsprice = logostoc.getEmsprice();
				expressfreight = getMinPrice(expressprice.doubleValue(), expressfreight, 0);
				surfacefreight = getMinPrice(surfaceprice.doubleValue(), surfacefreight, 0);
				emsfreight = getMinPrice(emsprice.doubleValue(), emsfreight, 0);
			}
		} else {
			res.put(SURFACE_PRICE, Double.valueOf("-1"));
			res.put(EXPRESS_PRICE, Double.valueOf("-1"));
			res.put(EMS_PRICE, Double.valueOf("-1"));
		}
		if (surfacefreight > 0)
			res.put(SURFACE_PRICE, surfacefreight);
		else
			res.put(SURFACE_PRICE, Double.valueOf("-1"));
		if (emsfreight > 0)
			res.put(EMS_PRICE, emsfreight);
		else
			res.put(EMS_PRICE, Double.valueOf("-1"));
		if (expressfreight > 0)
			res.put(EXPRESS_PRICE, expressfreight);
		else
			res.put(EXPRESS_PRICE, Double.valueOf("-1"));
		return res;
	}

	/**
	 * Sums the weights, counting a null weight as 0, then prices the whole group once on the first
	 * item's board items through CalUtil.calFreight; the other items' boards are not read. For
	 * example, weights 1.5 and 2 are priced as 3.5 on the first item's board. A repeated board
	 * type overwrites the earlier price, and methods the board lacks stay -1 after the merge
	 * below.
	 */
	private Map<String, Double> calSameTemplateFreight(List<ShopLogostoc> logostocs2) {
		Map<String, Double> res = new HashMap<String, Double>();
		if (logostocs2 != null && !logostocs2.isEmpty()) {
			BigDecimal allWeight = new BigDecimal("0");

			for (ShopLogostoc logostoc : logostocs2) {
				BigDecimal curWeight = logostoc.getPrtWeight();
				if (curWeight == null)
					curWeight = new BigDecimal("0");
				allWeight = allWeight.add(curWeight);
			}
			// 按总重量和第一件商品的运费模版计算各配送方式的运费
			List<XmallFreightBoardItem> itemList = logostocs2.get(0).getFreightBoardItems();
			for (XmallFreightBoardItem item : itemList) {
				String curType = item.getFreightType();
				BigDecimal surfaceTem = new BigDecimal("0");
				BigDecimal expressTem = new BigDecimal("0");
				BigDecimal emsTem = new BigDecimal("0");

				if (BUYER_BEAR_FREIGH.equals(curType)) {
					// 快递
					expressTem = CalUtil.calFreight(allWeight, item.getDefaultHeight(), item.getFirstPrice(),
							item.getAddHeight(), item.getAddPrice());
					res.put(EXPRESS_PRICE, expressTem.doubleValue());
				} else if (SELLER_BEAR_FREIGHT.equals(curType)) {
					// EMS
					emsTem = CalUtil.calFreight(allWeight, item.getDefaultHeight(), item.getFirstPrice(),
							item.getAddHeight(), item.getAddPrice());
					res.put(EMS_PRICE, emsTem.doubleValue());
				} else if (BUYER_NORMAL_FREIGHT.equals(curType)) {
					// 物流
					surfaceTem = CalUtil.calFreight(allWeight, item.getDefaultHeight(), item.getFirstPrice(),
							item.getAddHeight(), item.getAddPrice());
					res.put(SURFACE_PRICE, surfaceTem.doubleValue());
				} else {
					continue;
				}
			}
		} else {
			res.put(SURFACE_PRICE, Double.valueOf("-1"));
			res.put(EXPRESS_PRICE, Double.valueOf("-1"));
			res.put(EMS_PRICE, Double.valueOf("-1"));
		}
		Map<String, Double> sendTypemap = new HashMap<String, Double>();
		sendTypemap.put(SURFACE_PRICE, Double.valueOf("-1"));
		sendTypemap.put(EXPRESS_PRICE, Double.valueOf("-1"));
		sendTypemap.put(EMS_PRICE, Double.valueOf("-1"));
		for (String curKey : res.keySet()) {
			sendTypemap.put(curKey, res.get(curKey));
		}
		return sendTypemap;
	}

	/**
	 * Returns the smallest strictly positive argument, or 0 when none is positive. 0 doubles as
	 * "no value yet", so zero and negative prices are ignored: (-1, 20, 15) gives 15 and (-1, -1,
	 * -1) gives 0. Callers pass 0 as the third argument to get a two-way minimum.
	 */
	private double getMinPrice(double surfaceMinPrice, double eMinPrice, double eXMinPrice) {
		double min = 0.0;
		if (surfaceMinPrice > 0) {
			if (min != 0)
				min = Math.min(surfaceMinPrice, min);
			else
				min = surfaceMinPrice;
		}
		if (eMinPrice > 0) {
			if (min == 0)
				min = eMinPrice;
			else
				min = Math.min(eMinPrice, min);
		}
		if (eXMinPrice > 0) {
			if (min != 0)
				min = Math.min(eXMinPrice, min);
			else
				min = eXMinPrice;
		}
		return min;
	}

	public void setItems(List<ShoppingCartSummary> items) {
		this.items = items;
	}

	/**
	 * Replacing the list changes every later freight result, with no cache to reset.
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
