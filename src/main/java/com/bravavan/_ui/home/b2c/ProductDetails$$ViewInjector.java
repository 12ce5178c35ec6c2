/*
 * Binds each view field of the product details activity to its view in the inflated layout, and
 * clears those fields again. The activity calls inject through ButterKnife.inject after
 * setContentView in onCreate, and reset through ButterKnife.reset in onDestroy. Every handler and
 * method that touches these fields therefore relies on running between those two calls. Each
 * binding looks up one required id and casts the view to the field's declared type.
 */
package com.bravavan._ui.home.b2c;

import com.bravavan.R;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravavan._ui._widget.kingscrollview.KingScrollView;
import com.bravavan._ui._widget.kingscrollview.KingWebView;

/**
 * Generic over subclasses of the activity, so one injector serves them. It assigns the activity's
 * fields directly from another class, which is why those fields are package-private and must keep
 * the exact names used here.
 */
public class ProductDetails$$ViewInjector<T extends ProductDetails> implements ButterKnife.Injector<T> {
  /**
   * Runs the lookups in declaration order. The first id the finder cannot resolve throws, names
   * the field through the message string, and stops the remaining bindings. source is whatever
   * ButterKnife.inject was given, here the activity itself.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.headerName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.header_name, "field 'header_name'"), R.id.header_name, "field 'header_name'");
    // The cart badge container and its count text are driven by cartHandler. It hides the
    // container for a count of zero or less and otherwise writes the number, capped at 99+.
    target.cartCountLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.home_b2c_Count, "field 'home_b2c_Count'"), R.id.home_b2c_Count, "field 'home_b2c_Count'");
    target.cartCountText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.home_b2c_cartCount_txt, "field 'home_b2c_cartCount_txt'"), R.id.home_b2c_cartCount_txt, "field 'home_b2c_cartCount_txt'");
    // bindProductData gives the pager its adapter and page-change listener. The pages come from
    // the activity's pageViews list, not from the layout.
    target.viewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'");
    // The dot indicator row under the pager. bindProductData clears it, adds one dot per image,
    // and hides it when there is one image or none.
    target.pageIndicatorGroup = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.group, "field 'group'"), R.id.group, "field 'group'");
    target.tvProductName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_productName, "field 'tv_productName'"), R.id.tv_productName, "field 'tv_productName'");
    target.tvProductSubTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_productSubTitle, "field 'tv_productSubTitle'"), R.id.tv_productSubTitle, "field 'tv_productSubTitle'");
    // Current price, activity badge and struck-through old price. bindProductData fills them from
    // the product's price ranges, and onActivityResult overwrites the prices once a sku is picked.
    target.tvPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'"), R.id.tv_price, "field 'tv_price'");
    target.tvActivityPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.goods_details_tv_activityPrice, "field 'goods_details_tv_activityPrice'"), R.id.goods_details_tv_activityPrice, "field 'goods_details_tv_activityPrice'");
    target.tvOldPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_old_price, "field 'tv_old_price'"), R.id.tv_old_price, "field 'tv_old_price'");
    // Shows either a purchase limit or the minimum sale volume, as chosen in bindProductData.
    target.tvSalesVol = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.goods_details_salesVol, "field 'goods_details_salesVol'"), R.id.goods_details_salesVol, "field 'goods_details_salesVol'");
    target.tvShopName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_shopName, "field 'tv_shopName'"), R.id.tv_shopName, "field 'tv_shopName'");
    // Receives the shop's product count text from bindProductData.
    target.brandCountText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.product_details_brand_count, "field 'product_details_brand_count'"), R.id.product_details_brand_count, "field 'product_details_brand_count'");
    // Ids R.id.product_details_brand_entry and R.id.product_details_brand_category are also onClick cases, so changing one means changing both
    // places.
    target.brandEntryButton = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.product_details_brand_entry, "field 'product_details_brand_entry'"), R.id.product_details_brand_entry, "field 'product_details_brand_entry'");
    target.brandCategoryButton = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.product_details_brand_category, "field 'product_details_brand_category'"), R.id.product_details_brand_category, "field 'product_details_brand_category'");
    // Id R.id.product_detail_pay_attention is the follow case in onClick.
    target.payAttentionLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.product_detail_pay_attention, "field 'product_detail_pay_attention'"), R.id.product_detail_pay_attention, "field 'product_detail_pay_attention'");
    // Both failure overlays are hidden again whenever bindProductData runs. dataHandler shows one
    // of them and hides the main scroll view on failure.
    target.netExceptionLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.common_net_exception_layout, "field 'common_net_exception_layout'"), R.id.common_net_exception_layout, "field 'common_net_exception_layout'");
    // onCreate registers the activity as this button's click listener.
    target.netReloadButton = (Button) finder.castView((View) finder.findRequiredView(source, R.id.common_net_exception_reLoad, "field 'common_net_exception_reLoad'"), R.id.common_net_exception_reLoad, "field 'common_net_exception_reLoad'");
    target.noProductLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.common_no_product_layout, "field 'common_no_product_layout'"), R.id.common_no_product_layout, "field 'common_no_product_layout'");
    // Id R.id.common_no_product_finish is the close case in onClick.
    target.noProductFinishButton = (Button) finder.castView((View) finder.findRequiredView(source, R.id.common_no_product_finish, "field 'common_no_product_finish'"), R.id.common_no_product_finish, "field 'common_no_product_finish'");
    // Receives the server's failure message when dataHandler gets one; without a message a toast
    // is shown instead.
    target.noProductMsg = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.common_no_product_msg, "field 'common_no_product_msg'"), R.id.common_no_product_msg, "field 'common_no_product_msg'");
    // The score text and the rating bar both show the same integscore value: the bar parses it as
    // a float, and the text appends a unit suffix.
    target.brandScoreText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.product_details_brand_score_text, "field 'product_details_brand_score_text'"), R.id.product_details_brand_score_text, "field 'product_details_brand_score_text'");
    target.brandScoreBar = (RatingBar) finder.castView((View) finder.findRequiredView(source, R.id.product_details_brand_score, "field 'product_details_brand_score'"), R.id.product_details_brand_score, "field 'product_details_brand_score'");
    // Holds the freight line that bindProductData builds from the product's freight type.
    target.carriageContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_carriage_content, "field 'tv_carriage_content'"), R.id.tv_carriage_content, "field 'tv_carriage_content'");
    target.dragTips = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.product_details_drag_tips, "field 'product_details_drag_tips'"), R.id.product_details_drag_tips, "field 'product_details_drag_tips'");
    // The related-products section is hidden when the product has no related items, and
    // bindProductData gives the grid fixed-width columns.
    target.relsLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.product_details_rels_layout, "field 'product_details_rels_layout'"), R.id.product_details_rels_layout, "field 'product_details_rels_layout'");
    target.relsGridView = (GridView) finder.castView((View) finder.findRequiredView(source, R.id.product_details_rels_gridview, "field 'product_details_rels_gridview'"), R.id.product_details_rels_gridview, "field 'product_details_rels_gridview'");
    // bindProductData sets this layout's background alpha to zero, so the layout must give it a
    // background drawable.
    target.titleLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.home_b2c_goods_details_title, "field 'home_b2c_goods_details_title'"), R.id.home_b2c_goods_details_title, "field 'home_b2c_goods_details_title'");
    // Bound without castView because the field is a plain View, so any view type at this id is
    // accepted.
    target.titleSplit = (View) finder.findRequiredView(source, R.id.product_details_title_split, "field 'product_details_title_split'");
    // Id R.id.goods_details_main is also hidden directly by dataHandler when the load fails.
    target.mainScrollView = (KingScrollView) finder.castView((View) finder.findRequiredView(source, R.id.goods_details_main, "field 'goods_details_main'"), R.id.goods_details_main, "field 'goods_details_main'");
    // Both web views receive HTML strings, not URLs, through loadDataWithBaseURL in
    // bindProductData.
    target.phoneContentWebView = (KingWebView) finder.castView((View) finder.findRequiredView(source, R.id.product_details_phone_content, "field 'product_details_phone_content'"), R.id.product_details_phone_content, "field 'product_details_phone_content'");
    target.plateWebView = (KingWebView) finder.castView((View) finder.findRequiredView(source, R.id.product_details_plate, "field 'product_details_plate'"), R.id.product_details_plate, "field 'product_details_plate'");
    // Receives the engineer comments adapter. Its enclosing R.id.prt_engineer_layout, looked up
    // separately, is hidden when there are no engineer comments.
    target.engineerListView = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.product_details_engineer_listview, "field 'product_details_engineer_listview'"), R.id.product_details_engineer_listview, "field 'product_details_engineer_listview'");
    // Gets an adapter only when the product has at least one attribute.
    target.argsGridView = (GridView) finder.castView((View) finder.findRequiredView(source, R.id.goods_detail_args_gridview, "field 'goods_detail_args_gridview'"), R.id.goods_detail_args_gridview, "field 'goods_detail_args_gridview'");
    // Ids R.id.product_details_comments_layout and R.id.product_details_qa_layout are the judgement and QA cases in onClick.
    target.commentsLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.product_details_comments_layout, "field 'product_details_comments_layout'"), R.id.product_details_comments_layout, "field 'product_details_comments_layout'");
    target.qaLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.product_details_qa_layout, "field 'product_details_qa_layout'"), R.id.product_details_qa_layout, "field 'product_details_qa_layout'");
    target.topLayoutImage = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.goods_details_top_layout_image, "field 'goods_details_top_layout_image'"), R.id.goods_details_top_layout_image, "field 'goods_details_top_layout_image'");
    // Id R.id.goods_detail_btn_layout is also the container that bindProductData and actionHandler fill with button
    // fragments.
    target.btnLayout = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.goods_detail_btn_layout, "field 'goods_detail_btn_layout'"), R.id.goods_detail_btn_layout, "field 'goods_detail_btn_layout'");
  }

  /**
   * Nulls every field that inject assigned, one for one. onDestroy runs it after the base class's
   * teardown, so the destroyed activity stops holding its views, and any later callback would find
   * these fields null.
   */
  @Override public void reset(T target) {
    target.headerName = null;
    target.cartCountLayout = null;
    target.cartCountText = null;
    target.viewPager = null;
    target.pageIndicatorGroup = null;
    target.tvProductName = null;
    target.tvProductSubTitle = null;
    target.tvPrice = null;
    target.tvActivityPrice = null;
    target.tvOldPrice = null;
    target.tvSalesVol = null;
    target.tvShopName = null;
    target.brandCountText = null;
    target.brandEntryButton = null;
    target.brandCategoryButton = null;
    target.payAttentionLayout = null;
    target.netExceptionLayout = null;
    target.netReloadButton = null;
    target.noProductLayout = null;
    target.noProductFinishButton = null;
    target.noProductMsg = null;
    target.brandScoreText = null;
    target.brandScoreBar = null;
    target.carriageContent = null;
    target.dragTips = null;
    target.relsLayout = null;
    target.relsGridView = null;
    target.titleLayout = null;
    target.titleSplit = null;
    target.mainScrollView = null;
    target.phoneContentWebView = null;
    target.plateWebView = null;
    target.engineerListView = null;
    target.argsGridView = null;
    target.commentsLayout = null;
    target.qaLayout = null;
    target.topLayoutImage = null;
    target.btnLayout = null;
  }
}
