/*
 * Lets the user choose one or two product attribute values and a quantity, then hands the chosen
 * inventory item and count back to the calling screen. onCreate reads the serialized product
 * details from the intent, derives the minimum order, purchase limit, price range and stock
 * labels, and then calls showDetails to fill the views and restore the last saved choice. Each
 * attribute selection goes through refreshSelection, which asks the server either to narrow the
 * other attribute's values or for the inventory of the full combination. Volley callbacks post
 * their results to a Handler that updates the views. The cart click checks the count, sets result
 * 301 and saves the choice to shared preferences.
 */
package com.bravavan._ui.home.b2c;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.NetworkImageView;
import com.bravavan.R;
import com.bravavan._ui._widget.SkuItemViews;
import com.bravavan._ui.p_center.Login;
import com.bravavan.app.MMBApplication;
import com.bravavan.base.RootbaseFragmentActivity;
import com.bravavan.global.ApplicationGlobal;
import com.bravavan.jbean.product.ProductDetailsChangeSkuResultBean;
import com.bravavan.jbean.product.ProductDetailsGetInventoryResultBean;
import com.bravavan.jbean.product.ProductDetailsSkuItem;
import com.bravavan.jbean.product.ProductDetailsSkuItems;
import com.bravavan.jbean.product.productdetails.ProductDetailsResultBean;
import com.bravavan.network.InterfaceURL;
import com.bravavan.network.JsonBeanRequest;
import com.bravavan.utils.MapUtil;
import com.bravavan.utils.TT;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ProductDetailsSku extends RootbaseFragmentActivity {
    NetworkImageView skuImage;
    TextView oldPriceText;
    TextView priceText;
    TextView amountText;
    TextView nameText;
    LinearLayout sku1Layout;
    TextView sku1Name;
    SkuItemViews skuItemView1;
    LinearLayout sku2Layout;
    TextView sku2Name;
    SkuItemViews skuItemView2;
    View closeView;
    Button reduceButton;
    Button plusButton;
    EditText amountEdit;
    Button cartButton;
    /**
     * Opened on the "product_details" preferences file, which holds prtId, mSkuAttr and mSkuAmount
     * from the last successful cart click.
     */
    private SharedPreferences prefs;
    /**
     * oldPriceValue is assigned only when activityPrice is true; savedAmount holds the restored
     * quantity text.
     */
    private String oldPriceValue, savedAmount;
    private ProductDetailsResultBean detailsResult;
    /**
     * skuAttr holds attribute pairs as "name@value", joined by a comma when there are two, e.g.
     * "color@red,size@L".
     */
    String priceValue, stockLabel, skuAttr;
    /**
     * Starts as the product's total amount and is replaced by the selected combination's amount
     * when its inventory loads; it bounds the quantity in the unlimited case.
     */
    int stock;
    boolean activityPrice;
    /**
     * minCount comes from the product's sales volume, and limitNum from the activity info; when
     * limited is true, limitNum rather than stock caps the quantity.
     */
    int minCount = 1, limitNum = 1;
    boolean limited = false;

    /**
     * Attribute name to value to Long, in insertion order; skuKeys lists the names, and only the
     * first two are given rows.
     */
    LinkedHashMap<String, LinkedHashMap<String, Long>> skuMap;
    List<String> skuKeys;

    /**
     * Null until a complete combination's inventory loads and reset to null on failure; the cart
     * click refuses to proceed while it is null.
     */
    ProductDetailsGetInventoryResultBean inventory;

    /**
     * Runs on the thread that created the activity. Every message first dismisses the loading
     * dialog that the request methods showed, including what 2, which no case handles.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            dismissLoadDialog();
            switch (msg.what) {
                case 1: // 刷新另一组属性的可选值
                    ProductDetailsChangeSkuResultBean res = (ProductDetailsChangeSkuResultBean) msg.obj;
                    List<String> key1List = new ArrayList<>();
                    // Collects the attribute values from the first group of the response into a
                    // plain list of strings.
                    for (int i = 0; i < ((ProductDetailsSkuItems) res.getSkus().get(0)).getSkuItems().size(); i++)
                        key1List.add(((ProductDetailsSkuItem) ((ProductDetailsSkuItems) res.getSkus().get(0))
                                .getSkuItems().get(i)).getAttrValue());
                    // currIndex names the row the user changed, so index 0 narrows row 2 and index
                    // 1 narrows row 1.
                    if (res.getCurrIndex() == 0)
                        skuItemView2.setNewData(key1List);
                    else if (res.getCurrIndex() == 1)
                        skuItemView1.setNewData(key1List);
                    break;

                case 3: // 获取库存成功
                    inventory = (ProductDetailsGetInventoryResultBean) msg.obj;
                    // Attaches the requested attribute string to the returned item, so the
                    // inventory object passed back to the caller carries the selection.
                    inventory.getSkuItem().setSkuAttr(skuAttr);

                    // 重置库存
                    stock = Integer.parseInt(inventory.getSkuItem().getPrtAmount().toString());

                    // Both "0" and "0.00" count as having no old price, so the strike-through line
                    // is hidden.
                    if (activityPrice && !inventory.getSkuItem().getShowOldPrice().equals("0") && !inventory.getSkuItem().getShowOldPrice().equals("0.00"))
                        oldPriceText.setText("¥" + inventory.getSkuItem().getShowOldPrice());
                    else
                        oldPriceText.setVisibility(View.GONE);
                    priceText.setText("¥" + inventory.getSkuItem().getShowPrice());
                    // Resetting the text fires the text watcher, which re-evaluates the cart,
                    // reduce and plus buttons against the new stock.
                    amountEdit.setText("" + minCount);
                    cartButton.setEnabled(true);
                    break;
                case 4: // 获取库存失败
                    System.out.println("getInventory失败");
                    // Clearing inventory makes a later cart click show the attribute prompt
                    // instead of returning stale data.
                    inventory = null;
                    cartButton.setEnabled(false);
                    priceText.setText(priceValue);
                    amountText.setText(stockLabel);
                    nameText.setText("请选择商品属性");
                    break;
            }
        }
    };

    // 显示商品详情
    @SuppressLint("NewApi")
    private void showDetails() {
        // 图片
        skuImage.setDefaultImageResId(R.drawable.mmb_default_img);
        skuImage.setErrorImageResId(R.drawable.mmb_default_img);
        // Loads the photo at index 1, prefixed with the site base URL, through the application's
        // shared ImageLoader; the default drawable shows while it loads and if it fails.
        skuImage.setImageUrl(ApplicationGlobal.wwwUrl + detailsResult.getPhotos().get(1),
                MMBApplication.getInstance().getImageLoader());

        // 展示属性
        skuMap = detailsResult.getSkuMap();
        skuKeys = MapUtil.getKeyList(skuMap);

        if (activityPrice && !oldPriceValue.equals("0") && !oldPriceValue.equals("0.00")) {
            oldPriceText.setText(oldPriceValue);
            // Strikes through the old price so it reads as the pre-discount amount next to the
            // current price.
            oldPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } else
            oldPriceText.setVisibility(View.GONE);

        priceText.setText(priceValue);
        amountText.setText(stockLabel);
        // With a limit, plus starts enabled only when both the limit and the stock exceed one;
        // otherwise only when the stock exceeds the minimum order.
        if (limited) {
            plusButton.setEnabled((limitNum > 1 && stock > 1));
        } else {
            plusButton.setEnabled(minCount < stock);
        }
        // The count starts at minCount, so it cannot be reduced yet.
        reduceButton.setEnabled(false);
        nameText.setText("请选择商品属性");

        skuMap = detailsResult.getSkuMap();
        skuKeys = MapUtil.getKeyList(skuMap);

        // The first attribute row is always filled, so detailsResult must carry at least one
        // attribute name.
        sku1Name.setText(skuKeys.get(0));
        skuItemView1.setData(MapUtil.getKeyList(skuMap.get(skuKeys.get(0))));
        skuItemView1.setOnSelectListener(new SkuItemViews.OnSelectListener() {
            @Override
            public void onSelect(int pos) {
                refreshSelection();
            }
        });

        // 展示属性
        if (skuKeys.size() > 1) {
            // The second row is shown only when the product has a second attribute;
            // refreshSelection reads skuItemView2 only in that two-key case.
            sku2Layout.setVisibility(View.VISIBLE);
            sku2Name.setText(skuKeys.get(1));
            skuItemView2.setData(MapUtil.getKeyList(skuMap.get(skuKeys.get(1))));
            skuItemView2.setOnSelectListener(new SkuItemViews.OnSelectListener() {
                @Override
                public void onSelect(int pos) {
                    refreshSelection();
                }
            });
        }

        // 产品数量
        amountEdit.setText("" + minCount);
        // Clamps typed or button-driven quantities and keeps the three buttons in step with the
        // value; setText inside it re-enters afterTextChanged once with the clamped value, which
        // then passes unchanged.
        amountEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text disables cart and reduce but leaves the field empty, so the user can
                // delete and retype a number.
                if (s != null && !String.valueOf(s).equals("")) {
                    int value = Integer.parseInt(s.toString());
                    if (!limited) {
                        // 当数量小于最小起售数，则除非删除不让小于最小起售数
                        if (value < minCount) {
                            amountEdit.setText("" + minCount);
                            value = minCount;
                        } else if (value > stock && value > minCount) {
                            amountEdit.setText("" + stock);
                            value = stock;
                        }
                        cartButton.setEnabled((value >= minCount && value <= stock));
                        reduceButton.setEnabled(value > minCount);
                        plusButton.setEnabled(value < stock);
                    } else {
                        // 当数量小于最小起售数，则除非删除不让小于最小起售数
                        if (value < minCount) {
                            amountEdit.setText("" + minCount);
                            value = minCount;
                        } else if (value > limitNum) {
                            amountEdit.setText("" + limitNum);
                            value = limitNum;
                        }
                        cartButton.setEnabled((value >= minCount && value <= limitNum));
                        reduceButton.setEnabled(value > minCount);
                        plusButton.setEnabled(value < limitNum);
                    }
                } else {
                    cartButton.setEnabled(false);
                    reduceButton.setEnabled(false);
                }
            }
        });

        // 如果只有1组属性，且只有1种属性值，直接选定
        if (skuKeys.size() == 1 && MapUtil.getKeyList(skuMap.get(skuKeys.get(0))).size() == 1) {
            String skuItem = MapUtil.getKeyList(skuMap.get(skuKeys.get(0))).get(0);
            skuItemView1.setSelectedItem(skuItem);
        }

        // 重载之前产品选择的属性和数量
        prefs = getSharedPreferences("product_details", MODE_PRIVATE);
        String prtId = prefs.getString("prtId", "");
        skuAttr = prefs.getString("mSkuAttr", "");
        savedAmount = prefs.getString("mSkuAmount", "");
        if (prtId.equals(detailsResult.getProduct().getId())) {
            if (!skuAttr.equals("")) {
                if (skuAttr.contains(","))  //属性 有2条
                {
                    String skuAttrItem1[] = skuAttr.split(",")[0].split("@");  //  颜色@红色
                    skuItemView1.setSelectedItem(skuAttrItem1[1]);

                    String skuAttrItem2[] = skuAttr.split(",")[1].split("@");  //  颜色@红色
                    skuItemView2.setSelectedItem(skuAttrItem2[1]);
                } else  //属性1条
                {
                    String skuAttrItem1[] = skuAttr.split("@");  //  颜色@红色
                    skuItemView1.setSelectedItem(skuAttrItem1[1]);
                }
            }
            // A saved amount of "0" is skipped, so the count stays at minCount.
            if (!savedAmount.equals("0"))
                amountEdit.setText(savedAmount);
        }
    }

    // 修改数量
    private void changeAmount(int diff) {
        // Empty text counts as 0, so plus on an empty field yields 1, and the watcher then raises
        // it to minCount if needed.
        int value = amountEdit.getText().toString().equals("") ? 0 : Integer
                .parseInt(amountEdit.getText().toString());
        value += diff;
        // changeAmount does no range check itself; the text watcher clamps the new text and
        // updates the buttons.
        amountEdit.setText("" + value);
    }

    // 属性改变
    private void requestChangeSku(int index, String attrVal, String attrName) {
        // Sends the product ID, the changed row index and that attribute's value and name; a
        // result of "1" posts what 1 with the response, and anything else posts what 2.
        showLoadDialog();
        String url = InterfaceURL.changeSkuUrl;
        Map<String, String> params = new HashMap<>();
        params.put("prtId", detailsResult.getProduct().getId());
        params.put("index", index + "");
        params.put("attrVal", attrVal);
        params.put("attrName", attrName);

        JsonBeanRequest<ProductDetailsChangeSkuResultBean> request = new JsonBeanRequest<>(
                url, params, ProductDetailsChangeSkuResultBean.class,
                new Response.Listener<ProductDetailsChangeSkuResultBean>() {
                    @Override
                    public void onResponse(ProductDetailsChangeSkuResultBean response) {
                        if (response.getResult().equals("1")) {
                            Message msg = new Message();
                            msg.what = 1;
                            msg.obj = response;
                            handler.sendMessage(msg);
                        } else {
                            Message msg = new Message();
                            msg.what = 2;
                            msg.obj = response.getMsg();
                            handler.sendMessage(msg);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                handler.sendEmptyMessage(2);
            }
        });
        addToRequestQueue(request);
    }

    // 获取所选属性组合的库存
    private void requestInventory(String skuAttr) {
        // skuAttr is stored before the request so the handler and a later cart click use the
        // attribute string that was requested.
        this.skuAttr = skuAttr;
        showLoadDialog();
        String url = InterfaceURL.inventoryUrl;
        Map<String, String> params = new HashMap<>();
        params.put("prtId", detailsResult.getProduct().getId());
        params.put("str", skuAttr);
        JsonBeanRequest<ProductDetailsGetInventoryResultBean> request = new JsonBeanRequest<>(
                url, params, ProductDetailsGetInventoryResultBean.class,
                new Response.Listener<ProductDetailsGetInventoryResultBean>() {
                    @Override
                    public void onResponse(ProductDetailsGetInventoryResultBean response) {
                        // A result of "1" posts what 3 with the inventory; any other result and
                        // any network error post what 4, which clears it.
                        if (response.getResult().equals("1")) {
                            Message msg = new Message();
                            msg.what = 3;
                            msg.obj = response;
                            handler.sendMessage(msg);
                        } else {
                            Message msg = new Message();
                            msg.what = 4;
                            msg.obj = response.getMsg();
                            handler.sendMessage(msg);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                handler.sendEmptyMessage(4);
            }
        });
        addToRequestQueue(request);
    }

    // 属性选择状态处理
    final void refreshSelection() {
        // With one attribute, a selection requests inventory for "name@value"; clearing it
        // restores the product-level labels and disables cart.
        if (skuKeys.size() == 1) {
            String sku = skuItemView1.getSelectedItem();
            if (!sku.equals("")) {
                nameText.setText(sku);
                requestInventory(skuKeys.get(0) + "@" + sku);
            } else {
                priceText.setText(priceValue);
                amountText.setText(stockLabel);
                nameText.setText("请选择" + skuKeys.get(0));
                cartButton.setEnabled(false);
            }
        } else if (skuKeys.size() == 2) {
            String sku1 = skuItemView1.getSelectedItem();
            String sku2 = skuItemView2.getSelectedItem();
            // When both values are chosen, inventory is requested for the pair, e.g.
            // "color@red,size@L".
            if (!sku1.equals("") && !sku2.equals("")) {
                nameText.setText(sku1 + " " + sku2);
                requestInventory(skuKeys.get(0) + "@" + sku1 + "," + skuKeys.get(1) + "@" + sku2);
            } else if (!sku1.equals("")) {
                priceText.setText(priceValue);
                amountText.setText(stockLabel);
                nameText.setText(sku1 + " 请选择" + skuKeys.get(1));
                // With only the first value chosen, the server narrows row 2's values (handler
                // case 1); row 1 stays fully enabled so the user can switch.
                requestChangeSku(0, skuItemView1.getSelectedItem(), skuKeys.get(0));
                cartButton.setEnabled(false);
                skuItemView1.enableAll();
            } else if (!sku2.equals("")) {
                priceText.setText(priceValue);
                amountText.setText(stockLabel);
                nameText.setText("请选择" + skuKeys.get(0) + " " + sku2);
                // Mirrors the branch above: the second value is fixed and the server narrows row
                // 1.
                requestChangeSku(1, skuItemView2.getSelectedItem(), skuKeys.get(1));
                cartButton.setEnabled(false);
                skuItemView2.enableAll();
            } else {
                // With nothing selected, every label returns to the product-level text and both
                // rows are enabled again.
                priceText.setText(priceValue);
                oldPriceText.setText(oldPriceValue);
                amountText.setText(stockLabel);
                nameText.setText("请选择商品属性");
                cartButton.setEnabled(false);
                skuItemView1.enableAll();
                skuItemView2.enableAll();
            }
        }

    }

    // 登录监听器
    View.OnClickListener loginListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Opens the Login screen and closes the alert dialog shown by the base activity.
            startActivity(new Intent(ProductDetailsSku.this, Login.class));
            dismissAlertDialog();
        }
    };

    // 关闭对话框监听器
    View.OnClickListener dismissListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            dismissAlertDialog();
        }
    };

    /**
     * Target of the injector's click listeners, dispatching by view ID.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.product_details_sku_close:
                finish();
                break;
            case R.id.product_details_sku_plus:
                changeAmount(1);
                break;
            case R.id.product_details_sku_reduce:
                changeAmount(-1);
                break;
            case R.id.product_details_sku_btn_cart:
                // Reads the quantity from the edit text; the watcher disables cart while that text
                // is empty.
                int prtCount = Integer.parseInt(amountEdit.getEditableText().toString());
                if (skuKeys.size() == 1) {
                    if (skuItemView1.getSelectedItem().equals("") || inventory == null) {
                        TT.showShort(this, "请选择商品属性");
                        return;
                    }
                } else if (skuKeys.size() == 2) {
                    if (skuItemView1.getSelectedItem().equals("")
                            || skuItemView2.getSelectedItem().equals("") || inventory == null) {
                        TT.showShort(this, "请选择商品属性");
                        return;
                    }
                }
                // Checks the count only against minCount and stock; the cap at limitNum is applied
                // by the text watcher.
                if (prtCount < minCount) {
                    TT.showShort(this, "商品数量必须大于起售量");
                    return;
                }
                if (prtCount > stock) {
                    TT.showShort(this, "商品数量不能超过库存");
                    return;
                }

                // 带上库存信息一起返回
                Intent intent = new Intent();
                intent.putExtra("sku", inventory);
                intent.putExtra("prtCount", prtCount);
                // Result code 301 tells the caller that a selection came back, with the inventory
                // item under "sku" and the count under "prtCount".
                setResult(301, intent);

                prefs = getSharedPreferences("product_details", MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                // Saves the product ID from the inventory item, the count and the attribute
                // string, so that showDetails can restore them on the next visit to the same
                // product.
                editor.putString("prtId", inventory.getSkuItem().getPrtId());
                editor.putString("mSkuAmount", prtCount + "");
                editor.putString("mSkuAttr", skuAttr);
                editor.commit();

                System.out.println("sp 记录成功");
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_details_sku);
        ButterKnife.inject(this);

        // The "gdb" extra must carry the product details; every later setup step reads from it.
        detailsResult = (ProductDetailsResultBean) getIntent().getSerializableExtra("gdb");
        activityPrice = detailsResult.getProduct().getIsActivityPrice().equals("1");
        stock = detailsResult.getPrtAmount().getPrtAmount().intValue();

        // A null or zero sales volume leaves the minimum order at 1; otherwise its integer part is
        // used.
        if (detailsResult.getProduct().getSalesVol() != null && detailsResult.getProduct().getSalesVol().compareTo(BigDecimal.ZERO) != 0)
            minCount = detailsResult.getProduct().getSalesVol().intValue();
        else
            minCount = 1;

        if (detailsResult.getActInfo() != null) {
            if (detailsResult.getActInfo().getIsLimit().equals("0") && detailsResult.getActInfo().getLimitNum() != null && !detailsResult.getActInfo().getLimitNum().equals(BigDecimal.ZERO))
                limited = true;
            // 限购商品的个数
            limitNum = detailsResult.getActInfo().getLimitNum() == null ? 0 : detailsResult.getActInfo().getLimitNum().intValue();
        }
        // 显示原价-现价范围
        if (activityPrice) {
            // Index 1 of "0" means a single price: ["99","0"] gives "¥99", while ["99","129"]
            // gives "¥99-129".
            oldPriceValue = "¥" + detailsResult.getOldShowPrice()[0] + (detailsResult.getOldShowPrice()[1].equals("0") ? "" : "-" + detailsResult.getOldShowPrice()[1]);
        }
        priceValue = "¥" + detailsResult.getShowPrice()[0] + (detailsResult.getShowPrice()[1].equals("0") ? "" : "-" + detailsResult.getShowPrice()[1]);
        if (limited) {
            // Limited products show the purchase limit next to the stock; other products show the
            // minimum order.
            stockLabel = "库存" + detailsResult.getPrtAmount().getPrtAmount().toString() + "件" + "(限购数量:" + limitNum + ")";   //  库存2034件(限购数量:5)
        } else {
            stockLabel = "库存" + detailsResult.getPrtAmount().getPrtAmount().toString() + "件" + "(起售量≥" + minCount + ")";
        }
        // showDetails relies on every value derived above, so it must run last.
        showDetails();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the injected view fields once the activity is destroyed.
        ButterKnife.reset(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        // 不保存实例
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The page name matches the onPageStart call in onResume, so the analytics library can
        // pair the visit's start and end.
        MobclickAgent.onPageEnd("商品详情-选择属性");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("商品详情-选择属性");
        MobclickAgent.onResume(this);
    }
}
