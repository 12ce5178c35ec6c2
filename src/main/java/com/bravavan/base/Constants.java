/*
 * Holds app-wide integer message codes and two string keys, grouped into nested classes by screen
 * or feature, mostly as success and failure pairs for a request or user action. Every member is a
 * compile-time constant, so code that uses one compiles the value into itself, and a changed value
 * reaches that code only once it is recompiled. Values repeat across groups, so a code should be
 * compared only against the group expected at that point, and a new value should be checked
 * against every group its receiver handles.
 */
package com.bravavan.base;

public class Constants {

	// 消息的key
	public static final String APP_LOGIN_SIG = "app_login_sig";// 登录
	/**
	 * The login and logout keys are Strings, unlike every other constant here, which are ints.
	 */
	public static final String APP_LOGOUT_SIG = "app_logout_sig";// 登出

	/***
	 * 退出所有Activity
	 */
	public static final int ExitAllActivity = 0xfe;
	/***
	 * 异常信息消息
	 */
	public static final int requestException = 0xff;

	/***
	 * 登录
	 * 
	 */
	public class Login {
		/**
		 * Login takes 0x01 to 0x05, values that no other group here uses.
		 */
		public static final int loginSuccess = 0x01;
		public static final int loginFailure = 0x02;
		public static final int thirdLoginSuccess = 0x03;
		public static final int thirdLoginFailure = 0x04;
		public static final int bindAccountSuccess = 0x05;
	}

	/***
	 * 注册
	 * 
	 */
	public class Register {
		/**
		 * Register runs from 0x30 to 0x35; 0x34 and 0x35 are also the auth codes of
		 * BindPhone_Modify, so a receiver of both groups must tell them apart by something other
		 * than the value.
		 */
		public static final int registerSuccess = 0x30;
		public static final int registerFailure = 0x31;
		public static final int getAuthSuccess = 0x32;
		public static final int getAuthFailure = 0x33;
		public static final int registerAndBindSuccess = 0x34;
		public static final int registerAndBindFailure = 0x35;

	}

	/***
	 * 绑定新手机
	 * 
	 */
	public class BindPhone_New {
		/**
		 * BindPhone_New takes 0x36 and 0x37, directly after the Register range.
		 */
		public static final int getAuthSuccess = 0x36;
		public static final int getAuthFailure = 0x37;
	}

	/***
	 * 绑定旧手机
	 * 
	 */
	public class BindPhone_Modify {
		public static final int getAuthSuccess = 0x34;
		public static final int getAuthFailure = 0x35;
	}

	/***
	 * 主页B2C用户
	 * 
	 */
	public class P_Center_Main {
		public static final int requestB2C_Count_Success = 0x0a;
		public static final int requestB2C_Count_Failure = 0x0b;
	}

	/***
	 * VIP热销
	 * 
	 */
	public class SellHotFragment {
		/**
		 * Failure takes the lower value here (0x10) and success the higher (0x11), so the lower
		 * code of a pair is not always success.
		 */
		public static final int requestNetFailure = 0x10;
		public static final int requestNetSuccess = 0x11;
	}

	/***
	 * 个人中心B2CTheme
	 * 
	 */
	public class B2C_Theme {
		/**
		 * B2C_Theme fills 0x20 to 0x28 without a gap; 0x29 is taken by no group, while 0x2a and
		 * 0x2b belong to P_Center_B2C_Comment.
		 */
		public static final int LOAD_DATA_FINISH = 0x20;
		public static final int REFRESH_DATA_FINISH = 0x21;
		public static final int REFRESH_DATA_Failure = 0x22;
		public static final int SCREENINGCONDITION = 0x23;
		public static final int SCREENINGCONDITION_FINISH = 0x24;
		public static final int SCREENINGCONDITION_FAILURE = 0x25;
		/***
		 * 初始化图库筛选条件成功
		 */
		public static final int INIT_SCREENINGCONDITION_SUCCESS = 0x26;
		/***
		 * 初始化图库筛选条件失败
		 */
		public static final int INIT_SCREENINGCONDITION_FAILURE = 0x27;
		/***
		 * 删除筛选条件
		 */
		public static final int SCREENINGCONDITION_DELETE = 0x28;
	}

	/**
	 * 个人中心订单
	 */
	public class P_Center_B2C_OrderList {
		/**
		 * The B2C order list uses 0x1a to 0x1f, a range no other group shares.
		 */
		public static final int LOAD_DATA_FINISH = 0x1a;
		public static final int REFRESH_DATA_FINISH = 0x1b;
		public static final int REFRESH_DATA_Failure = 0x1c;
		public static final int ReceiveProduct = 0x1d;
		public static final int ReceiveProductSuccess = 0x1e;
		public static final int ReceiveProductFailure = 0x1f;

	}

	/**
	 * 个人中心B2B订单
	 */
	public class P_Center_B2B_OrderList {
		public static final int LOAD_DATA_FINISH = 0xba;
		public static final int REFRESH_DATA_FINISH = 0xbb;
		public static final int REFRESH_DATA_Failure = 0xbc;
		/**
		 * The B2B list otherwise uses 0xba to 0xbf, but ReceiveProduct is 0x1d, the same value as
		 * P_Center_B2C_OrderList.ReceiveProduct, and 0xbd is left to no member.
		 */
		public static final int ReceiveProduct = 0x1d;
		public static final int ReceiveProductSuccess = 0xbe;
		public static final int ReceiveProductFailure = 0xbf;

	}

	/***
	 * 评价
	 * 
	 */
	public class P_Center_B2C_Comment {
		public static final int requestSuccess = 0x2a;
		public static final int requestFailure = 0x2b;
	}

	/***
	 * 收货地址
	 * 
	 */
	public class ReceiveAddress {
		/**
		 * Values cover 0x40 to 0x49 with none skipped; location takes 0x46 and addEditListener
		 * 0x47, the reverse of their order here.
		 */
		public static final int requestAddressListSuccess = 0x40;
		public static final int requestAddressListFailure = 0x41;
		public static final int newAddressSuccess = 0x42;
		public static final int newAddressFailure = 0x43;
		public static final int setDefaultAddressSuccess = 0x44;
		public static final int setDefaultAddressFailure = 0x45;
		public static final int addEditListener = 0x47;
		public static final int location = 0x46;
		/***
		 * 删除地址
		 */
		public static final int deletetAddressSuccess = 0x48;
		public static final int deletetAddressFailure = 0x49;

	}

	/***
	 * 发票
	 * 
	 */
	public class Invoice {
		/**
		 * As in SellHotFragment, the failure code (0x62) is lower than the success code (0x63) for
		 * adding an invoice.
		 */
		public static final int getInvoiceListSuccess = 0x60;
		public static final int getInvoiceListFailure = 0x61;
		public static final int addInvoiceFailure = 0x62;
		public static final int addInvoiceSuccess = 0x63;
		public static final int deleteInvoiceSuccess = 0x64;
		public static final int deleteInvoiceFailure = 0x65;
		public static final int deleteInvoiceListener = 0x66;
		/***
		 * 编辑发票
		 */
		public static final int editInvoiceListener = 0x67;
		/***
		 * 选中的发票
		 */
		public static final int invoiceSelectListener = 0x68;
	}

	/***
	 * 购物车
	 * 
	 */
	public class Cart {
		/**
		 * Cart takes 0x70 to 0x73, below the 0x7a start of B2B_EnquiryCart.
		 */
		public static final int requestSuccess = 0x70;
		public static final int requestFailure = 0x71;
		/***
		 * 删除商品成功
		 */
		public static final int deleteSuccess = 0x72;
		/***
		 * 购物车为空
		 */
		public static final int cartEmpty = 0x73;
	}

	/***
	 * Clearing
	 * 
	 */
	public class Clearing {
		public static final int requestSuccess = 0x50;
		public static final int requestFailure = 0x51;
		public static final int refreshTotal = 0x52;
		public static final int submitOrderSuccess = 0x53;
		public static final int submitOrderFailure = 0x54;
		/**
		 * productChanged is 0x55 here but 0x88 in B2C_GoodsDetail, so the name alone does not fix
		 * the value.
		 */
		public static final int productChanged = 0x55;
		public static final int reCalcDeliverySuccess = 0x56;
		public static final int reCalcDeliveryFailure = 0x57;
	}

	/***
	 * Logistics
	 * 
	 */
	public class Logistics {
		public static final int requestSuccess = 0x3a;
		public static final int requestFailure = 0x3b;
		public static final int noResult = 0x3c;
		public static final int success = 0x3d;
		/**
		 * exception is 0x4e, outside this group's 0x3a to 0x3d run, and equal to
		 * B2B_Enquiry.camera.
		 */
		public static final int exception = 0x4e;
	}

	/***
	 * Search
	 * 
	 */
	public class Search {
		public static final int changeSearchType = 0xca;
		public static final int searchSuccess = 0xcb;
		public static final int searchFailure = 0xcc;
		public static final int b2b_click = 0xcd;
		/***
		 * 询货车添加成功
		 */
		public static final int addEnquiryCart = 0xce;
	}

	/***
	 * CheckAppVersion
	 * 
	 */
	public class CheckAppVersion {
		/**
		 * Only a success code is defined for this group, 0xda.
		 */
		public static final int checkAppVersionSuccess = 0xda;
	}

	/***
	 * B2C_GoodsDetail
	 * 
	 */
	public class B2C_GoodsDetail {
		/**
		 * B2C_GoodsDetail spans 0x80 to 0x88, with failure again below success in the first pair.
		 */
		public static final int requestNetFailure = 0x80;
		public static final int requestNetSuccess = 0x81;
		public static final int addCartSuccess = 0x82;
		public static final int addCartFailure = 0x83;
		public static final int addAttentionSuccess = 0x84;
		public static final int addAttentionFailure = 0x85;
		public static final int directBuySuccess = 0x86;
		public static final int directBuyFailure = 0x87;
		public static final int productChanged = 0x88;
	}

	/***
	 * B2C_Comment
	 * 
	 */
	public class B2C_Comment {
		/**
		 * 0x84 and 0x85 equal addAttentionSuccess and addAttentionFailure of B2C_GoodsDetail.
		 */
		public static final int LOAD_DATA_FINISH = 0x84;
		public static final int REFRESH_DATA_FINISH = 0x85;
	}

	/***
	 * B2B_Home_Classify
	 * 
	 */
	public class B2B_Home_Classify {
		/**
		 * 0x5a and 0x5b lie between Clearing's 0x57 and Invoice's 0x60.
		 */
		public static final int requestSuccess = 0x5a;
		public static final int requestFailure = 0x5b;
	}

	/***
	 * P_Center_B2B_Enquiry
	 * 
	 */
	public class P_Center_B2B_Enquiry {
		/**
		 * Unlike the other list groups here, this one also has a load failure code, 0x9d.
		 */
		public static final int LOAD_DATA_FINISH = 0x9a;
		public static final int REFRESH_DATA_FINISH = 0x9b;
		public static final int REFRESH_DATA_Failure = 0x9c;
		public static final int LOAD_DATA_Failure = 0x9d;

	}

	/***
	 * VIP
	 * 
	 */
	public class VIP {

		/**
		 * VIP spans 0xEB to 0xff; 0xEB equals OrderDetail.getOrderDetailFailure, and 0xfe and 0xff
		 * at its end reuse the top-level ExitAllActivity and requestException values.
		 */
		public static final int rush = 0xEB;
		public static final int addCart = 0xF1;
		public static final int activityStart = 0xF2;
		public static final int activityEnd = 0xF3;
		/**
		 * 提醒
		 */
		public static final int warn = 0xFA;
		/**
		 * 提醒成功
		 */
		public static final int warnSuccess = 0xFC;
		/**
		 * 提醒失败
		 */
		public static final int warnFailure = 0xFD;
		/**
		 * 联系客服
		 */
		public static final int im = 0xfe;
		/**
		 * 选择类型
		 */
		public static final int selectColor = 0xff;
	}

	/***
	 * B2B_Enquiry.OEM(紧急需求)
	 * 
	 */
	public class B2B_Enquiry {

		/**
		 * takePhoto is 0x4a and fromPhoto 0x4b, so values run opposite to declaration order; the
		 * group spans 0x4a to 0x4f.
		 */
		public static final int fromPhoto = 0x4b;
		public static final int takePhoto = 0x4a;
		/***
		 * 新增需求提交成功
		 */
		public static final int SubOEM_Success = 0x4c;
		/***
		 * 新增需求提交失败
		 */
		public static final int SubOEM_Faulire = 0x4d;
		public static final int camera = 0x4e;
		public static final int zoomPic = 0x4f;
	}

	/***
	 * B2B_Classify_ChooseModel
	 * 
	 */
	public class B2B_Classify_ChooseModel {
		public static final int requestModelSuccess = 0x6a;
		public static final int requestModelFaulire = 0x6b;
		public static final int requestEnquiryCountSuccess = 0x6c;
		public static final int requestEnquiryCountFaulire = 0x6d;
		public static final int JoinInquiryCartSuccess = 0x6e;
		public static final int JoinInquiryCartFaulire = 0x6f;
	}

	/***
	 * B2B_Classify_ChooseClassify
	 * 
	 */
	public class B2B_Classify_ChooseClassify {
		/**
		 * Reuses 0x6a and 0x6b, the model request codes of B2B_Classify_ChooseModel.
		 */
		public static final int requestoneLevelSuccess = 0x6a;
		public static final int requestoneLevelFaulire = 0x6b;
	}

	/***
	 * B2B_EnquiryCart
	 * 
	 */
	public class B2B_EnquiryCart {

		public static final int requestEnquiryListSuccess = 0x7a;
		public static final int requestEnquiryListFaulire = 0x7b;
		/**
		 * 删除询货车商品成功
		 */
		public static final int deleteEnquirySuccess = 0x7c;
		/**
		 * 删除询货车商品失败
		 */
		public static final int deleteEnquiryFaulire = 0x7d;
		/***
		 * 显示进度条
		 */
		public static final int showProgressDialog = 0x7e;
		/***
		 * 隐藏进度条
		 */
		public static final int dismissProgressDialog = 0x7f;
		/***
		 * 修改询货车商品成功
		 */
		public static final int editEnquirySuccess = 0x8a;
		/***
		 * 修改询货车商品失败
		 */
		public static final int editEnquiryFaulire = 0x8b;

		/**
		 * Submit codes follow the edit codes at 0x8a and 0x8b; the 0x80 to 0x88 gap after 0x7f is
		 * held by B2C_GoodsDetail.
		 */
		public static final int subEnquirySuccess = 0x8c;
		public static final int subEnquiryFaulire = 0x8d;
	}

	/***
	 * OrderDetail
	 * 
	 */
	public class OrderDetail {
		/***
		 * 获取订单详情成功
		 */
		public static final int getOrderDetailSuccess = 0xea;
		/***
		 * 获取订单详情失败
		 */
		public static final int getOrderDetailFailure = 0xeb;
		/***
		 * 确认订单成功
		 */
		public static final int confrimOrderSuccess = 0xec;
		/***
		 * 确认订单失败
		 */
		public static final int confrimOrderFailure = 0xed;
		/***
		 * 确认收货成功
		 */
		public static final int confirmReceiveSuccess = 0xee;
		/***
		 * 确认收货失败
		 */
		public static final int confirmReceiveFailure = 0xef;
	}

	/***
	 * P_Center_B2B_FastEnquiry
	 * 
	 */
	public class P_Center_B2B_FastEnquiry {
		public static final int LOAD_DATA_FINISH = 0xaa;
		public static final int REFRESH_DATA_FINISH = 0xab;
		public static final int REFRESH_DATA_Failure = 0xac;
		/**
		 * LOAD_DETAIL_SUCCESS is 0xad and this failure code 0xae, so the pair runs opposite to its
		 * declaration order.
		 */
		public static final int LOAD_DETAIL_FAILURE = 0xae;
		public static final int LOAD_DETAIL_SUCCESS = 0xad;

	}

	/***
	 * 搜索品牌
	 */
	public class Brand {

		/**
		 * Brand starts at 0x92; 0x90 and 0x91 are taken by no group here.
		 */
		public static final int LOAD_MORE_FINISH = 0x92;
		public static final int REFRESH_DATA_FINISH = 0x93;
		public static final int REFRESH_DATA_Failure = 0x94;
		/**
		 * 没有数据
		 */
		public static final int EMETY_DATA = 0x95;
	}

}
