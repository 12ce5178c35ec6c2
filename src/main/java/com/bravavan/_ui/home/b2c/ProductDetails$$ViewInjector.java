package com.bravavan._ui.home.b2c;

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
 * Binds each field to its view id in the layout set in onCreate. reset nulls them all again.
 */
public class ProductDetails$$ViewInjector<T extends ProductDetails> implements ButterKnife.Injector<T> {
  /**
   * Every id here must exist in that layout, and castView checks each view against the field's
   * type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.headerName = (TextView) finder.castView((View) finder.findRequiredView(source, 2131624093, "field 'header_name'"), 2131624093, "field 'header_name'");
    // The cart badge is hidden or shown by cartHandler from the cart count.
    target.cartCountLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, 2131624420, "field 'home_b2c_Count'"), 2131624420, "field 'home_b2c_Count'");
    target.cartCountText = (TextView) finder.castView((View) finder.findRequiredView(source, 2131624421, "field 'home_b2c_cartCount_txt'"), 2131624421, "field 'home_b2c_cartCount_txt'");
    target.viewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, 2131624386, "field 'viewPager'"), 2131624386, "field 'viewPager'");
    // The dot container filled by bindProductData.
    target.pageIndicatorGroup = (ViewGroup) finder.castView((View) finder.findRequiredView(source, 2131624387, "field 'group'"), 2131624387, "field 'group'");
    target.tvProductName = (TextView) finder.castView((View) finder.findRequiredView(source, 2131624389, "field 'tv_productName'"), 2131624389, "field 'tv_productName'");
    target.tvProductSubTitle = (TextView) finder.castView((View) finder.findRequiredView(source, 2131624390, "field 'tv_productSubTitle'"), 2131624390, "field 'tv_productSubTitle'");
    target.tvPrice = (TextView) finder.castView((View) finder.findRequiredView(source, 2131624392, "field 'tv_price'"), 2131624392, "field 'tv_price'");
    target.tvActivityPrice = (TextView) finder.castView((View) finder.findRequiredView(source, 2131624393, "field 'goods_details_tv_activityPrice'"), 2131624393, "field 'goods_details_tv_activityPrice'");
    target.tvOldPrice = (TextView) finder.castView((View) finder.findRequiredView(source, 2131624394, "field 'tv_old_price'"), 2131624394, "field 'tv_old_price'");
    target.tvSalesVol = (TextView) finder.castView((View) finder.findRequiredView(source, 2131624396, "field 'goods_details_salesVol'"), 2131624396, "field 'goods_details_salesVol'");
    target.tvShopName = (TextView) finder.castView((View) finder.findRequiredView(source, 2131624398, "field 'tv_shopName'"), 2131624398, "field 'tv_shopName'");
    target.brandCountText = (TextView) finder.castView((View) finder.findRequiredView(source, 2131624401, "field 'product_details_brand_count'"), 2131624401, "field 'product_details_brand_count'");
    // Ids 2131624403 and 2131624402 are also onClick cases, so changing one means changing both
    // places.
    target.brandEntryButton = (TextView) finder.castView((View) finder.findRequiredView(source, 2131624403, "field 'product_details_brand_entry'"), 2131624403, "field 'product_details_brand_entry'");
    target.brandCategoryButton = (TextView) finder.castView((View) finder.findRequiredView(source, 2131624402, "field 'product_details_brand_category'"), 2131624402, "field 'product_details_brand_category'");
    // Id 2131624391 is the follow case in onClick.
    target.payAttentionLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, 2131624391, "field 'product_detail_pay_attention'"), 2131624391, "field 'product_detail_pay_attention'");
    target.netExceptionLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, 2131624247, "field 'common_net_exception_layout'"), 2131624247, "field 'common_net_exception_layout'");
    target.netReloadButton = (Button) finder.castView((View) finder.findRequiredView(source, 2131624248, "field 'common_net_exception_reLoad'"), 2131624248, "field 'common_net_exception_reLoad'");
    target.noProductLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, 2131624253, "field 'common_no_product_layout'"), 2131624253, "field 'common_no_product_layout'");
    // Id 2131624255 is the close case in onClick.
    target.noProductFinishButton = (Button) finder.castView((View) finder.findRequiredView(source, 2131624255, "field 'common_no_product_finish'"), 2131624255, "field 'common_no_product_finish'");
    target.noProductMsg = (TextView) finder.castView((View) finder.findRequiredView(source, 2131624254, "field 'common_no_product_msg'"), 2131624254, "field 'common_no_product_msg'");
    target.brandScoreText = (TextView) finder.castView((View) finder.findRequiredView(source, 2131624400, "field 'product_details_brand_score_text'"), 2131624400, "field 'product_details_brand_score_text'");
    target.brandScoreBar = (RatingBar) finder.castView((View) finder.findRequiredView(source, 2131624399, "field 'product_details_brand_score'"), 2131624399, "field 'product_details_brand_score'");
    target.carriageContent = (TextView) finder.castView((View) finder.findRequiredView(source, 2131624395, "field 'tv_carriage_content'"), 2131624395, "field 'tv_carriage_content'");
    target.dragTips = (TextView) finder.castView((View) finder.findRequiredView(source, 2131624414, "field 'product_details_drag_tips'"), 2131624414, "field 'product_details_drag_tips'");
    target.relsLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, 2131624412, "field 'product_details_rels_layout'"), 2131624412, "field 'product_details_rels_layout'");
    target.relsGridView = (GridView) finder.castView((View) finder.findRequiredView(source, 2131624413, "field 'product_details_rels_gridview'"), 2131624413, "field 'product_details_rels_gridview'");
    target.titleLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, 2131624417, "field 'home_b2c_goods_details_title'"), 2131624417, "field 'home_b2c_goods_details_title'");
    // Bound as a plain View, so it needs no cast.
    target.titleSplit = (View) finder.findRequiredView(source, 2131624422, "field 'product_details_title_split'");
    // Id 2131624384 is also hidden directly by dataHandler when the load fails.
    target.mainScrollView = (KingScrollView) finder.castView((View) finder.findRequiredView(source, 2131624384, "field 'goods_details_main'"), 2131624384, "field 'goods_details_main'");
    target.phoneContentWebView = (KingWebView) finder.castView((View) finder.findRequiredView(source, 2131624415, "field 'product_details_phone_content'"), 2131624415, "field 'product_details_phone_content'");
    target.plateWebView = (KingWebView) finder.castView((View) finder.findRequiredView(source, 2131624416, "field 'product_details_plate'"), 2131624416, "field 'product_details_plate'");
    target.engineerListView = (ListView) finder.castView((View) finder.findRequiredView(source, 2131624409, "field 'product_details_engineer_listview'"), 2131624409, "field 'product_details_engineer_listview'");
    target.argsGridView = (GridView) finder.castView((View) finder.findRequiredView(source, 2131624411, "field 'goods_detail_args_gridview'"), 2131624411, "field 'goods_detail_args_gridview'");
    // Ids 2131624404 and 2131624406 are the judgement and QA cases in onClick.
    target.commentsLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, 2131624404, "field 'product_details_comments_layout'"), 2131624404, "field 'product_details_comments_layout'");
    target.qaLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, 2131624406, "field 'product_details_qa_layout'"), 2131624406, "field 'product_details_qa_layout'");
    target.topLayoutImage = (LinearLayout) finder.castView((View) finder.findRequiredView(source, 2131624385, "field 'goods_details_top_layout_image'"), 2131624385, "field 'goods_details_top_layout_image'");
    // Id 2131624423 is also the container that bindProductData and actionHandler fill with button
    // fragments.
    target.btnLayout = (FrameLayout) finder.castView((View) finder.findRequiredView(source, 2131624423, "field 'goods_detail_btn_layout'"), 2131624423, "field 'goods_detail_btn_layout'");
  }

  /**
   * Called from onDestroy. After it every bound field is null.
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
