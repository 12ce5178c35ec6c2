/*
 * Shows one product's details and drives buying it. onCreate binds the views, takes the request
 * parameters from the launching Intent and starts the details request; its reply reaches
 * dataHandler and then bindProductData, which fills every section and installs the button
 * fragments. Those fragments report back through actionHandler, which gates checkout, add-to-cart
 * and consultation on login and on a chosen sku. The sku selector and login screens return through
 * onActivityResult, whose request code decides whether checkout or add-to-cart resumes.
 * productDetails must be loaded before any action runs, and skuInventory is cleared after each
 * purchase step.
 */
package com.bravavan._ui.home.b2c;

import com.bravavan.R;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.toolbox.NetworkImageView;
import com.bravavan._ui._widget.kingscrollview.KingScrollView;
import org.jivesoftware.webchat.settings.ConnectionSettings;
import com.bravavan._ui._widget.kingscrollview.KingWebView;
import com.bravavan._ui.cart.Cart;
import com.bravavan._ui.cart.ClearingDirectBuy;
import com.bravavan._ui.home.b2c.adapter.PrtEngineerAdapter;
import com.bravavan._ui.home.b2c.adapter.PrtParameterGridAdapter;
import com.bravavan._ui.home.b2c.adapter.PrtRelsGridAdapter;
import com.bravavan._ui.im.IMActivity;
import com.bravavan.app.MMBApplication;
import com.bravavan._ui.home.b2b.SubOemContent;
import com.bravavan.base.RootbaseFragmentActivity;
import com.bravavan.base.SystemInfo;
import com.bravavan.global.ApplicationGlobal;
import com.bravavan.jbean.BaseBean;
import com.bravavan.jbean.cart.CartCountResultBean;
import com.bravavan.jbean.product.ProductDetailsGetInventoryResultBean;
import com.bravavan.jbean.product.productdetails.ProductDetailsResultBean;
import com.bravavan.jbean.product.productdetails.VProductPlateWithBLOBs;
import com.bravavan.jbean.product.productdetails.VPrtAttrVal;
import com.bravavan.network.InterfaceURL;
import com.bravavan.network.JsonBeanRequest;
import com.bravavan.utils.FragmentHelper;
import com.bravavan.utils.SerializableMap;
import com.bravavan.utils.StringUtil;
import com.bravavan.utils.TT;
import com.bravavan.utils.ViewUtil;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;

/**
 * 商品详情
 */

public class ProductDetails extends RootbaseFragmentActivity implements
		View.OnClickListener {

	// 商品Id
	private String prtId = null;

	// 加载商品的请求参数
	private Map<String, String> requestParams;

	// 商品详情
	ProductDetailsResultBean productDetails;

	// 商品Sku
	ProductDetailsGetInventoryResultBean skuInventory;

	TextView headerName;

	// 表头购物车角标
	LinearLayout cartCountLayout;
	TextView cartCountText;

	// 图片滑动对象
	ViewPager viewPager;

	ViewGroup pageIndicatorGroup;

	TextView tvProductName;
	TextView tvProductSubTitle;
	TextView tvPrice;
	// 活动开始判断-----------------------------------------------
	// 是否是活动价标志
	private boolean activityPriceFlag;
	// ---------------------------------------------活动开始判断
	TextView tvActivityPrice;
	/**
	 * Struck through when an activity price applies, and hidden otherwise.
	 */
	TextView tvOldPrice;

	TextView tvSalesVol;

	TextView tvShopName;

	TextView brandCountText;

	// 进入品牌入口按钮
	TextView brandEntryButton;

	// 进入品牌分类按钮
	TextView brandCategoryButton;
	// Ly_关注
	RelativeLayout payAttentionLayout;

	// 网络异常页面
	LinearLayout netExceptionLayout;

	Button netReloadButton;

	// 找不到商品页面
	LinearLayout noProductLayout;

	Button noProductFinishButton;

	TextView noProductMsg;
	TextView brandScoreText;
	RatingBar brandScoreBar;
	TextView carriageContent;

	TextView dragTips;

	LinearLayout relsLayout;
	GridView relsGridView;
	/**
	 * Rebuilt on every bindProductData from the product's related items.
	 */
	private PrtRelsGridAdapter relsAdapter;

	RelativeLayout titleLayout;

	View titleSplit;

	KingScrollView mainScrollView;
	KingWebView phoneContentWebView;
	KingWebView plateWebView;
	ListView engineerListView;
	GridView argsGridView;

	RelativeLayout commentsLayout;

	RelativeLayout qaLayout;

	// 顶部布局
	LinearLayout topLayoutImage;

	// 底部按钮
	FrameLayout btnLayout;

	// 轮播站点的图片Url
	List<String> imageUrls;
	// 轮播站点的图片对象
	List<NetworkImageView> pageViews;
	// ViewPager的底部的点 图片对象
	ImageView[] dotImageViews = null;
	/**
	 * Recreated by each bindProductData. actionHandler reuses the current helper to swap in the
	 * ended-activity fragment.
	 */
	FragmentHelper fragmentHelper;
	/**
	 * Set only when the product has no activity and stays null otherwise, which is why
	 * onActivityResult and resetSelection check it before use.
	 */
	private PrtFragmentAttr_Sku skuFragment;
	/**
	 * Set only in the activity branch of bindProductData; actionHandler code 242 changes its
	 * status.
	 */
	PrtFragmentButton_VIP buttonVipFragment;
	// 购物车商品数量
	int cartCount;

	// 本商品购买的数量
	private int prtCount = -1;

	TimerTask refreshTask = new ProductDetails$2(this);

	/**
	 * A single adapter instance that reads whatever pageViews list is current, so the same
	 * instance is attached again after a reload.
	 */
	private PagerAdapter pagerAdapter = new ProductDetails$13(this);

	// 结算、加入购物车、活动和咨询等操作
	Handler actionHandler = new ProductDetails$14(this);

	// 获取商品详情
	Handler dataHandler = new ProductDetails$15(this);

	// 关闭提示框并退出页面
	View.OnClickListener finishListener = new ProductDetails$16(this);

	// 购物车数量
	Handler cartHandler = new ProductDetails$17(this);

	/**
	 * Opens the sku selector with the whole product bean as extra "gdb". The request code cat
	 * comes back to onActivityResult and decides what follows a result of 301: 201 goes to
	 * checkout, 202 adds to cart, and 203 only updates the display.
	 */
	public void openSkuSelect(int cat) {
		final Intent selectIntent = new Intent(ProductDetails.this,
				ProductDetailsSku.class);
		selectIntent.putExtra("gdb", productDetails);
		startActivityForResult(selectIntent, cat);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Result 301 means a sku was chosen. The selector returns the sku bean and the quantity,
		// which defaults to -1 when the extra is missing.
		if (resultCode == 301) {
			skuInventory = (ProductDetailsGetInventoryResultBean) data
					.getSerializableExtra("sku");
			prtCount = data.getIntExtra("prtCount", -1);
			// 更新页面的属性和价格------
			if (activityPriceFlag) {
				tvOldPrice.setText("¥"
						+ skuInventory.getSkuItem().getShowOldPrice());
				tvOldPrice.getPaint().setFlags(
						Paint.STRIKE_THRU_TEXT_FLAG); // 中划线
			} else {
				tvOldPrice.setVisibility(View.GONE);
			}

			tvPrice.setText("¥" + skuInventory.getSkuItem().getShowPrice());

			// skuFragment exists only for products without an activity, so only there is the label
			// shown. For attribute value "Red" and quantity 3 it reads "Red 3件".
			if (skuFragment != null)
				skuFragment.setSelectedAttr(skuInventory.getSkuItem()
						.getAttrVal() + " " + prtCount + "件");
			// ----------------------------------------
			if (requestCode == 202)
				addToCart();
			else if (requestCode == 201)
				goToClearing();
		}
		// 登录页返回 --------------------------------------------------------------
		if (resultCode == 2 && requestCode == 201) {
			// Result 2 after a login started with code 201 resumes checkout, opening the selector
			// first when no sku has been chosen yet.
			if (skuInventory == null) {
				openSkuSelect(201);
			} else {
				goToClearing();
			}
		}
		// Login started from the consultation prompt uses code 204, and on result 2 the IM screen
		// opens. This path passes only the workgroup id, not the product link that actionHandler's
		// path adds.
		if (resultCode == 2 && requestCode == 204) {
			Intent intent = new Intent(ProductDetails.this, IMActivity.class);
			intent.putExtra("im_workgroup_jid", "\u7535\u7f06\u4e1a\u52a1@workgroup." + new ConnectionSettings().getServerDomain());
			startActivityForResult(intent, 101);
			overridePendingTransition(R.anim.push_right_in, android.R.anim.fade_out);
		}

		// 跳转到Im和询价返回

		if (requestCode == 101) {
			// The IM screen's result 103 opens SubOemContent; other results from request 101 are
			// ignored.
			switch (resultCode) {
			case 103:
				Intent intent = new Intent();
				intent.setClass(ProductDetails.this, SubOemContent.class);
				startActivity(intent);
				break;
			}
		}

	}

	/**
	 * Builds the whole page from productDetails. dataHandler calls it after each successful load,
	 * including the reload that follows an activity reminder, so each image list, dot row and
	 * adapter is created anew here rather than appended to.
	 */
	@SuppressLint("NewApi")
	final void bindProductData() {
		// A new helper each time, so a reload replaces the fragments in R.id.prt_button_layout and btnLayout
		// (R.id.goods_detail_btn_layout).
		fragmentHelper = new FragmentHelper(this);

		// 活动开始处开关
		if (productDetails.getIsAct().equals("1")) {
			// 判断活动状态
			// 预热时间
			int statusFlag = 1;
			// The activity state comes from the server time sysDate, not the phone clock. Before
			// the start the state is 1, or 2 when isWarn is "1". From start to end inclusive it is
			// 3, and after the end it stays 1. With start 1000 and sysDate 900 with isWarn "1",
			// the state is 2.
			if (productDetails.getSysDate().getTime() < productDetails
					.getActInfo().getStartDate().getTime()) {
				if (productDetails.getIsWarn().equals("1")) {
					statusFlag = 2;
				} else {
					statusFlag = 1;
				}
			} else if (productDetails.getSysDate().getTime() >= productDetails
					.getActInfo().getStartDate().getTime()
					&& productDetails.getSysDate().getTime() <= productDetails
							.getActInfo().getEndDate().getTime()) {
				// 抢购时间段
				statusFlag = 3;

			}

			// Products in an activity get the VIP buttons and a timer fragment built from the
			// activity info. Other products get the sku attribute area and the normal buttons.
			buttonVipFragment = new PrtFragmentButton_VIP(fragmentHelper,
					actionHandler, statusFlag);
			fragmentHelper.replace(R.id.goods_detail_btn_layout,
					buttonVipFragment, getSupportFragmentManager());
			fragmentHelper.replace(R.id.prt_button_layout,
					new PrtFragmentAttr_Timer(fragmentHelper, actionHandler,
							productDetails, productDetails.getActInfo()),
					getSupportFragmentManager());
		} else {
			skuFragment = new PrtFragmentAttr_Sku(fragmentHelper, actionHandler);
			fragmentHelper.replace(R.id.prt_button_layout, skuFragment,
					getSupportFragmentManager());
			fragmentHelper.replace(R.id.goods_detail_btn_layout,
					new PrtFragmentButton_Normal(fragmentHelper, actionHandler),
					getSupportFragmentManager());
		}
		// 活动开始处开关

		activityPriceFlag = productDetails.getProduct().getIsActivityPrice()
				.equals("1");

		// Missing freight prices count as zero, so none of the three values is null when the
		// freight text is built.
		java.math.BigDecimal emsFreight = productDetails.getProduct()
				.getEmsFreightPrice() == null ? BigDecimal.ZERO
				: productDetails.getProduct().getEmsFreightPrice();
		// 3p快递
		java.math.BigDecimal expressFreight = productDetails.getProduct()
				.getExpressFreightPrice() == null ? BigDecimal.ZERO
				: productDetails.getProduct().getExpressFreightPrice();
		// 平邮
		java.math.BigDecimal surfaceFreight = productDetails.getProduct()
				.getSurfaceFreightPrice() == null ? BigDecimal.ZERO
				: productDetails.getProduct().getSurfaceFreightPrice();

		// 首先判断是否有运费
		if (productDetails.getProduct().getFreightType().equals("1")) {
			// Freight type "1" means the seller pays. Type "0" lists the three prices: with
			// express 10, EMS 20 and no surface price the text reads 运费10元,EMS20元,物流0元. Any other
			// type shows the server's freight string, or 0元 when it is empty.
			carriageContent.setText(StringUtil.toGray("快递：", "卖家承担运费"));
			// 用户指定运费
		} else if (productDetails.getProduct().getFreightType().equals("0")) {

			carriageContent.setText(StringUtil.toGray("快递：", "运费" + expressFreight
					+ "元,EMS" + emsFreight + "元,物流" + surfaceFreight + "元"));
			// 普通按运费量算
		} else {

			carriageContent.setText(StringUtil.toGray("快递：",
					productDetails.getFreight().equals("") ? "0元"
							: productDetails.getFreight()));

		}

		// The follow click goes through onClick only once a product is bound, because
		// followProduct reads productDetails.
		payAttentionLayout.setOnClickListener(this);
		// 没有可用的销售属性时退出

		if (productDetails.getSkuMap() == null
				|| productDetails.getSkuMap().size() == 0) {
			// An empty or missing sku map leaves nothing to select, so the page shows a toast and
			// closes.
			TT.showShort(this, "抱歉，该商品没有可用的销售属性");
			finish();
		}
		tvShopName.setText(productDetails.getPrtAmount().getBrandNameCn());
		// 品牌标签数量
		brandCountText.setText("本店共有" + productDetails.getShopPrtCount()
				+ "件商品");
		// 进入品牌入口
		brandEntryButton.setOnClickListener(this);
		// 进入品牌分类
		brandCategoryButton.setOnClickListener(this);

		((TextView) findViewById(R.id.prt_judgement_count))
				.setText("商品评价("
						+ (productDetails.getJudgementCount() == null ? "0"
								: productDetails.getJudgementCount()) + ")");

		((TextView) findViewById(R.id.prt_qa_count)).setText("购买咨询("
				+ (productDetails.getPrtQaCount() == null ? "0" : productDetails
						.getPrtQaCount()) + ")");

		// 品牌评分
		brandScoreBar
				.setRating(Float.parseFloat(productDetails.getIntegscore()));
		// The score text repeats integscore with a unit, so "4.5" becomes "4.5分", matching the 4.5
		// stars just set on the bar, which requires integscore to parse as a float.
		brandScoreText.setText(productDetails.getIntegscore() + "分");
		// Old and current prices arrive as a [low, high] pair of strings, and a high of "0" means
		// a single price. With an activity price and old prices ["20.00","25.00"], the
		// struck-through text is ¥20.00-25.00. An old low of "0" or "0.00" hides both the old
		// price and the activity badge.
		if ((!activityPriceFlag)
				|| productDetails.getOldShowPrice()[0].equals("0")
				|| productDetails.getOldShowPrice()[0].equals("0.00")) {
			// 不是活动价或旧价格为0时不显示旧价格
			tvActivityPrice.setVisibility(View.GONE);
			tvOldPrice.setVisibility(View.GONE);
		} else {
			tvOldPrice.setText("¥"
					+ productDetails.getOldShowPrice()[0]
					+ ((productDetails.getOldShowPrice()[1]).equals("0") ? ""
							: ("-" + productDetails.getOldShowPrice()[1])));
			tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
			tvActivityPrice.setVisibility(View.VISIBLE);
			// 从这里设置活动状态的显示
			if (productDetails.getIsAct().equals("1")) {
				tvActivityPrice.setText("超优汇");
			} else {
				tvActivityPrice.setText("超优汇");
			}

		}
		// The current price follows the same pair rule: ["12.00","0"] shows ¥12.00, and
		// ["12.00","15.00"] shows ¥12.00-15.00.
		tvPrice.setText("¥"
				+ productDetails.getShowPrice()[0]
				+ ((productDetails.getShowPrice()[1]).equals("0") ? "" : ("-" + productDetails
						.getShowPrice()[1])));

		tvProductName.setText(productDetails.getProductName());
		tvProductSubTitle
				.setText(productDetails.getPrtAmount().getPrtSubtitle());
		// An empty subtitle hides the line so it takes no space.
		if (productDetails.getPrtAmount().getPrtSubtitle().equals("")) {
			tvProductSubTitle.setVisibility(View.GONE);
		}
		// 增加限购筛选
		if (productDetails.getActInfo() != null
				&& productDetails.getActInfo().getIsLimit().equals("0")
				&& productDetails.getActInfo().getLimitNum() != null
				&& !"0".equals(productDetails.getActInfo().getLimitNum()
						.toString()))
			tvSalesVol.setText("限购数量: " + productDetails.getActInfo().getLimitNum());
		else
			tvSalesVol.setText("起售量≥ "
					+ productDetails.getProduct().getSalesVol());

		// Fresh lists each time, so a reload does not keep the previous product's images.
		pageViews = new ArrayList<NetworkImageView>();

		imageUrls = new ArrayList<String>();
		// 每三项为一组，取其中的第二项作为图片地址
		List<String> photos = productDetails.getPhotos();
		// For six photo entries the loop reads indices 1 and 4, giving two image paths.
		for (int i = 0; i < photos.size(); i += 3) {
			imageUrls.add(photos.get(i + 1));
		}

		// One dot per image. With a single image or none the indicator row is hidden, though the
		// dots are still created.
		dotImageViews = new ImageView[imageUrls.size()];
		if (imageUrls.size() <= 1)
			pageIndicatorGroup.setVisibility(View.GONE);

		// Clears the dots of an earlier load before the new ones are added.
		pageIndicatorGroup.removeAllViews();
		for (int i = 0; i < imageUrls.size(); i++) {
			NetworkImageView imageView = new NetworkImageView(this);
			ViewPager.LayoutParams layoutParams = new ViewPager.LayoutParams();
			// Each page fills the screen width and half its height. Paths are relative and get
			// ApplicationGlobal.wwwUrl prepended, with the default image shown while loading and
			// on error.
			layoutParams.width = ViewUtil.getScreenWidth(this);
			layoutParams.height = ViewUtil.getScreenHeight(this) / 2;
			imageView.setLayoutParams(layoutParams);

			imageView
					.setDefaultImageResId(R.drawable.mmb_default_img);
			imageView.setErrorImageResId(R.drawable.mmb_default_img);
			imageView.setImageUrl(ApplicationGlobal.wwwUrl
					+ imageUrls.get(i), MMBApplication.getInstance()
					.getImageLoader());
			pageViews.add(imageView);
			// 小点
			dotImageViews[i] = new ImageView(this);

			// The first dot starts selected to match the pager's initial page 0; later changes are
			// handled by ProductDetails$1.
			if (i == 0) {
				dotImageViews[i]
						.setBackgroundResource(R.drawable.dot_selected);
			} else {
				dotImageViews[i]
						.setBackgroundResource(R.drawable.dot_normal);
			}
			pageIndicatorGroup.addView(dotImageViews[i]);
		}

		// The adapter is set after pageViews is filled, because ProductDetails$13 reads the list
		// size as its page count.
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(new ProductDetails$1(this));

		// A successful bind hides both failure overlays left by an earlier failed load.
		netExceptionLayout.setVisibility(View.GONE);
		noProductLayout.setVisibility(View.GONE);

		// With no engineer comments the whole section is hidden; otherwise the list's height is
		// set from its children.
		if (productDetails.getPrtEngineerComments().size() == 0) {
			((View) findViewById(R.id.prt_engineer_layout))
					.setVisibility(View.GONE);
		} else {
			engineerListView.setAdapter(new PrtEngineerAdapter(
					getApplicationContext(), productDetails
							.getPrtEngineerComments(),
					R.layout.prt_engineer_item));
			ViewUtil.setListViewHeightBasedOnChildren(engineerListView);
		}

		List<String> argsList = new ArrayList<String>();
		LinkedHashMap<String, VPrtAttrVal> attrMap = productDetails
				.getPrtAttrValMap();
		String argkey = "";
		// The attribute map keeps the server's order, so parameters appear in that order as
		// name:value strings such as "Color:Red".
		Iterator<String> it = attrMap.keySet().iterator();
		while (it.hasNext()) {
			argkey = it.next();
			VPrtAttrVal vPrtAttrVal = attrMap.get(argkey);
			argsList.add(vPrtAttrVal.getAttrName() + ":"
					+ vPrtAttrVal.getAttrValValue());
		}
		if (argsList.size() > 0)
			argsGridView.setAdapter(new PrtParameterGridAdapter(
					ProductDetails.this, argsList,
					R.layout.prt_param_item));
		int screenHeight = ViewUtil.getScreenHeight(this);
		// The title bar background starts fully transparent, alpha 0 on the 0 to 255 scale.
		titleLayout.getBackground().setAlpha(0); // 透明度为0
		if (productDetails.getPrtRels().size() > 0) {
			relsLayout.setVisibility(View.VISIBLE);
		} else {
			relsLayout.setVisibility(View.GONE);
		}
		relsAdapter = new PrtRelsGridAdapter(getApplicationContext(),
				productDetails.getPrtRels(), R.layout.prt_rel_item);
		// 设置网格的盒子------------------------
		LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.FILL_PARENT);
		relsGridView.setLayoutParams(mParams);
		// Columns are 150 pixels wide and are never stretched to fill spare width.
		relsGridView.setColumnWidth(150);
		relsGridView.setStretchMode(GridView.NO_STRETCH);
		// 设置网格的盒子------------------------
		relsGridView.setAdapter(relsAdapter);
		List<VProductPlateWithBLOBs> plateList = productDetails.getPlateList();
		String plateHTML = "";
		// All plate fragments are joined into one HTML string in list order.
		for (int i = 0; i < plateList.size(); i++) {
			plateHTML = plateHTML.concat(plateList.get(i).getPlateContent());
		}

		// 手机详情
		String phoneContent = productDetails.getProduct().getPhoneContent()
				.replace("src=\"/upload/", "src=\"" + ApplicationGlobal.tradeUrl + "/upload/");
		// The phone content's upload paths were made absolute, so src="/upload/a.jpg" becomes
		// src="<tradeUrl>/upload/a.jpg". This is needed because the HTML is loaded with a null
		// base URL, against which relative paths would not resolve.
		phoneContentWebView.setWebChromeClient(new WebChromeClient());
		phoneContentWebView.loadDataWithBaseURL(null, phoneContent,
				"text/html", "UTF-8", null);
		plateWebView
				.setWebChromeClient(new WebChromeClient());

		// Unlike the phone content, every src attribute in the plate HTML gets tradeUrl prepended,
		// so plate image paths must be site-relative.
		String plate = plateHTML.replace("src=\"", "src=\"" + ApplicationGlobal.tradeUrl);
		plateWebView.loadDataWithBaseURL(null, plate, "text/html", "UTF-8",
				null);

	}

	/**
	 * 加载商品详情
	 */
	final void loadProductDetails() {
		// Shows the loading dialog that dataHandler closes when either listener reports back. The
		// same requestParams are sent on every reload.
		showLoadDialog();

		String requestUrl = InterfaceURL.productDetailsUrl;

		JsonBeanRequest<ProductDetailsResultBean> productDetailsRequest = new JsonBeanRequest<ProductDetailsResultBean>(
				requestUrl, requestParams, ProductDetailsResultBean.class,
				new ProductDetails$3(this), new ProductDetails$4(this));
		addToRequestQueue(productDetailsRequest);

	}

	/**
	 * 加入购物车
	 */

	final void addToCart() {

		// Requires productDetails and a chosen skuInventory, which callers check first. The
		// quantity comes from the selector, so num is "3" for three items. The reply goes to
		// ProductDetails$5 and ProductDetails$6.
		showLoadDialog();

		String requestUrl = InterfaceURL.addToCartUrl;
		Map<String, String> addCartParams = new HashMap<String, String>();
		addCartParams.put("shopId", productDetails.getShopBrand().getShopId()
				.toString());
		addCartParams.put("productId", productDetails.getProduct().getId());
		addCartParams.put("prtSkuId", skuInventory.getSkuItem().getId());
		addCartParams.put("num", prtCount + "");

		JsonBeanRequest<BaseBean> addCartRequest = new JsonBeanRequest<BaseBean>(
				requestUrl, addCartParams, BaseBean.class,
				new ProductDetails$5(this), new ProductDetails$6(this));
		addToRequestQueue(addCartRequest);
	}

	/**
	 * 活动开始提醒
	 */
	final void applyActivity() {
		// Registers a start reminder for the current activity, so productDetails must carry
		// actInfo. phoneType is always "1", and a successful reply reloads the page through
		// actionHandler.
		showLoadDialog();

		String requestUrl = InterfaceURL.activityWarnUrl;
		Map<String, String> applyActivityParams = new HashMap<String, String>();
		applyActivityParams.put("prtId", productDetails.getProduct().getId());
		applyActivityParams.put("phone", SystemInfo.getInstance(this).getPhone());
		applyActivityParams.put("actId", productDetails.getActInfo().getId());
		applyActivityParams.put("prtTitle", productDetails.getProduct()
				.getPrtTitle());
		applyActivityParams.put("phoneType", "1");
		applyActivityParams.put("channelId", MMBApplication.getInstance()
				.getChannelId());
		JsonBeanRequest<BaseBean> applyActivityRequest = new JsonBeanRequest<BaseBean>(
				requestUrl, applyActivityParams, BaseBean.class,
				new ProductDetails$7(this), new ProductDetails$8(this));
		addToRequestQueue(applyActivityRequest);
	}

	/**
	 * 关注
	 */

	private void followProduct() {
		// Sends only the product id. The outcome reaches dataHandler as code 132 or 133, or
		// ProductDetails$10 on a network error.
		String requestUrl = InterfaceURL.addAttentionUrl;
		Map<String, String> addAttentionParams = new HashMap<String, String>();
		addAttentionParams.put("prtId", productDetails.getProduct().getId());
		JsonBeanRequest<BaseBean> addAttentionRequest = new JsonBeanRequest<BaseBean>(
				requestUrl, addAttentionParams, BaseBean.class,
				new ProductDetails$9(this), new ProductDetails$10(this));
		addToRequestQueue(addAttentionRequest);
	}

	/**
	 * 进入结算
	 */

	final void goToClearing() {
		// Hands product, shop, sku and quantity to the direct-buy screen, so skuInventory must be
		// set. It then clears the selection, so the next checkout reopens the sku selector.
		final Intent orderIntent = new Intent(ProductDetails.this,
				ClearingDirectBuy.class);
		orderIntent.putExtra("prtId", productDetails.getProduct().getId());
		orderIntent.putExtra("shopId", productDetails.getShopBrand()
				.getShopId().toString());
		orderIntent.putExtra("prtSkuId", skuInventory.getSkuItem().getId());
		orderIntent.putExtra("productName", productDetails.getProductName());
		orderIntent.putExtra("num", prtCount + "");
		startActivity(orderIntent);
		resetSelection();
	}

	/**
	 * 重置选择
	 */

	final void resetSelection() {

		// Clears the displayed choice, the "product_details" preferences file and skuInventory.
		// With skuInventory null, the next checkout or add to cart goes through the selector
		// again.
		if (skuFragment != null)
			skuFragment.setSelectedAttr(null);

		SharedPreferences sPref = getSharedPreferences("product_details", 0);
		// commit writes synchronously, so the preferences are empty before the method returns.
		sPref.edit().clear().commit();
		skuInventory = null;

	}

	/**
	 * 加载购物车数量
	 */
	final void loadCartCount() {
		// Sends no parameters of its own. The reply updates the badge through cartHandler, and
		// errors are ignored by ProductDetails$12.
		String requestUrl = InterfaceURL.cartCountUrl;
		Map<String, String> cartCountParams = new HashMap<String, String>();
		JsonBeanRequest<CartCountResultBean> cartCountRequest = new JsonBeanRequest<CartCountResultBean>(
				requestUrl, cartCountParams, CartCountResultBean.class,
				new ProductDetails$11(this), new ProductDetails$12(this));
		addToRequestQueue(cartCountRequest);
	}

	@Override
	public void onClick(View v) {
		// Each case id matches a view bound in the injector, for example R.id.product_details_brand_entry brand entry
		// and R.id.product_details_brand_category brand category.
		switch (v.getId()) {

		// Ly_关注
		case R.id.product_detail_pay_attention:
			// The toast appears before the request is sent, and dataHandler shows another on
			// success.
			TT.showShort(ProductDetails.this, "已加关注");
			followProduct();
			break;
		// 点击进入品牌入口
		case R.id.product_details_brand_entry:
			// Brand entry and brand category both open Brand_Main with the shop id wrapped in a
			// SerializableMap under "paramsMap"; the category path also adds cat 1.
			final Intent intentB = new Intent(ProductDetails.this,
					Brand_Main.class);
			Map<String, String> params = new HashMap<String, String>();
			params.put("shopId", productDetails.getShopBrand().getShopId()
					.toString());
			SerializableMap serializableMap = new SerializableMap();
			serializableMap.setMap(params);
			Bundle bundle2 = new Bundle();
			bundle2.putSerializable("paramsMap", serializableMap);
			intentB.putExtras(bundle2);
			startActivity(intentB);
			break;
		// 点击进入品牌分类
		case R.id.product_details_brand_category:
			final Intent intent = new Intent(ProductDetails.this,
					Brand_Main.class);
			Map<String, String> params1 = new HashMap<String, String>();
			params1.put("shopId", productDetails.getShopBrand().getShopId()
					.toString());
			SerializableMap serializableMap1 = new SerializableMap();
			serializableMap1.setMap(params1);
			Bundle bundle = new Bundle();
			bundle.putSerializable("paramsMap", serializableMap1);
			intent.putExtras(bundle);
			intent.putExtra("cat", 1);
			startActivity(intent);
			break;
		// 点击评价
		case R.id.product_details_comments_layout:
			// Opens the judgement list only when there is at least one judgement, passing the
			// prtId from the launching parameters. A count of null or "0" does nothing.
			if (productDetails.getJudgementCount() != null
					&& !productDetails.getJudgementCount().equals("0")) {
				final Intent commentsIntent = new Intent(ProductDetails.this,
						ProductDetailsJudgements.class);
				commentsIntent.putExtra("prtId", prtId);
				startActivity(commentsIntent);
			}

			break;
		// QA
		case R.id.product_details_qa_layout:
			// Questions follow the same rule: a count of null or "0" does nothing.
			if (productDetails.getPrtQaCount() != null
					&& !productDetails.getPrtQaCount().equals("0")) {
				final Intent qaIntent = new Intent(ProductDetails.this,
						ProductDetailsQA.class);
				qaIntent.putExtra("prtId", prtId);
				startActivity(qaIntent);
			}

			break;
		// 返回
		case R.id.header_back:
			finish();
			break;
		// 找不到商品页面的关闭按钮
		case R.id.common_no_product_finish:
			finish();
			break;
		// 点击进入购物车
		case R.id.prt_to_cart:
			final Intent cartIntent = new Intent(ProductDetails.this,
					Cart.class);
			startActivity(cartIntent);
			break;
		default:
			break;

		}

	}

	/**
	 * Needs the launching Intent to carry a SerializableMap under "paramsMap" that includes prtId.
	 * The map is then extended with channelId and phone and reused for every load.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.product_details);
		DisplayMetrics display = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(display);
		// Injection must follow setContentView, since the injector looks views up in the inflated
		// layout, and must come before any use of the view fields below.
		ButterKnife.inject(this);

		requestParams = ((SerializableMap) this.getIntent().getExtras()
				.get("paramsMap")).getMap();
		requestParams.put("channelId", MMBApplication.getInstance()
				.getChannelId());
		requestParams.put("phone", SystemInfo.getInstance(this).getPhone());
		prtId = requestParams.get("prtId");
		setHeaderName("商品详情", this, true);
		findViewById(R.id.prt_to_cart).setOnClickListener(this);
		commentsLayout.setOnClickListener(this);
		qaLayout.setOnClickListener(this);
		netReloadButton.setOnClickListener(this);
		noProductFinishButton.setOnClickListener(this);
		// The load starts last, after all listeners are set, so the bound views exist when
		// dataHandler binds the reply.
		loadProductDetails();

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Clears the injected view fields after the base class finishes tearing down.
		ButterKnife.reset(this);
	}

	/**
	 * Not calling super keeps the bundle empty. A recreated activity therefore restores no views
	 * or fragments and rebuilds everything by loading again in onCreate.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// 不保存页面状态
	}

	@Override
	protected void onPause() {
		super.onPause();

		// Closing the dialog here means a request still in flight finishes without a dialog on
		// screen.
		dismissLoadDialog();
		MobclickAgent.onPageEnd("商品详情"); // 保证 onPageEnd 在 onPause 之前调用
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		// The cart badge is refreshed on every resume, so returning from the cart or checkout
		// shows the current count.
		super.onResume();
		// 刷新购物车角标数量

		loadCartCount();

		MobclickAgent.onPageStart("商品详情"); // 统计页面
		MobclickAgent.onResume(this);
	}

}
