/*
 * Lets the user pick a region step by step (province, city, district, street) from a local SQLite
 * table, then passes the chosen names back through a handler supplied by the creator.
 * onActivityCreated loads the level 1 rows. Each list click records the item for currentLevel,
 * shows its name in the matching label, loads that item's children (rows whose parentId equals its
 * code) and moves currentLevel up by one. returnAddress packs the selections into an
 * SsoMemberAddress, posts it as message 70 and pops this fragment. It runs after a street is
 * picked, or when a district has no streets. All four loaders share cityItems, which the adapter
 * also displays, and each loader opens and closes its own database connection.
 */
package com.bravavan._ui.p_center.address;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravavan.R;
import com.bravavan._ui.p_center.address.adapter.AddressListAdapter;
import com.bravavan.base.RootBaseFragment;
import com.bravavan.jbean.order.SsoMemberAddress;
import com.bravavan.jbean.p_center.CityItem;
import com.bravavan.utils.FragmentHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ReceiveAddress_New extends RootBaseFragment implements View.OnClickListener{
    
    ListView listView;
    TextView tvProvince;
    TextView tvCity;
    TextView tvDistrict;
    TextView tvStreet;
    LinearLayout addressNewHeaderBack;
    
    /**
     * One list is reused for every level. Each loader clears and refills it, and click positions
     * index into whichever level it currently holds.
     */
    List<CityItem> cityItems;
	CityItem selectedProvince;
	CityItem selectedCity;
	CityItem selectedDistrict;
	CityItem selectedStreet;
	
	private AddressListAdapter adapter;
	/**
	 * Runs from 1 to 4. A click at any other value hits the default case and does nothing.
	 */
	int currentLevel=1;
	
	private FragmentHelper fragmentHelper;
	private Handler handler;
	private CityDBManager dbManager;
	private SQLiteDatabase database;
	
	public ReceiveAddress_New(){}
	
	@SuppressLint("ValidFragment")
	public ReceiveAddress_New(FragmentHelper fragmentHelper, Handler handler) {
		this.fragmentHelper = fragmentHelper;
		this.handler = handler;
	}

	/**
	 * Requires selectedProvince to be set. Unset city, district or street become "". For example,
	 * a district with no streets yields province, city and area filled and an empty addressName.
	 */
	final void returnAddress() {
		//返回选中的地区
		SsoMemberAddress address = new SsoMemberAddress();
		address.setProvince(selectedProvince.getName());
		address.setCity(selectedCity==null?"":selectedCity.getName());
		address.setArea(selectedDistrict==null?"":selectedDistrict.getName());
		address.setAddressName(selectedStreet==null?"":selectedStreet.getName());
		Message msg = new Message();
		msg.what = 70;
		msg.obj = address;
		handler.sendMessage(msg);
		// sendMessage only queues message 70, so the receiver handles it after this pop has been
		// requested.
		fragmentHelper.pop(getFragmentManager());
	}
	
	public void loadProvinces(){
	    dbManager = new CityDBManager(getActivity());
	    dbManager.openCityDatabase();
	    database = dbManager.getDatabase();
		cityItems.clear();
		try {
			//读取省
			Cursor cursor = database.rawQuery("select code,name from t_prov_city_area_street where level=1", null);
			// After moveToFirst, the loop adds every row except the last, and the last row is read
			// after the loop. For example, with 3 rows the loop adds rows 1 and 2, and the lines
			// below add row 3.
			cursor.moveToFirst();
			while(!cursor.isLast()){
				String code = cursor.getString(cursor.getColumnIndex("code"));
				String name = cursor.getString(cursor.getColumnIndex("name"));
				CityItem item = new CityItem();
				item.setName(name);
				// The row's code is stored as pcode. That code becomes the parentId filter for the
				// next level's query.
				item.setPcode(code);
				cityItems.add(item);
				cursor.moveToNext();	
			}
			//跳出循环了，并将最后一条获取到
			String code = cursor.getString(cursor.getColumnIndex("code"));
			String name = cursor.getString(cursor.getColumnIndex("name"));
			CityItem item = new CityItem();
			item.setName(name);
			item.setPcode(code);
			cityItems.add(item);
			// A new adapter is built on each load and set on the list, replacing the previous
			// level's adapter.
			adapter = new AddressListAdapter(getActivity(), cityItems, R.layout.reviceaddressitem);
			listView.setAdapter(adapter);
			
		} catch (Exception e) {
			
		}
		// Runs after the try whether or not reading succeeded, so the connection opened at the top
		// is closed on both paths.
		dbManager.close();
	    database.close();
	    adapter.setCityItems(cityItems);
	    adapter.notifyDataSetChanged();
	}
	
	public void loadCities(String pcode){
		dbManager = new CityDBManager(getActivity());
	    dbManager.openCityDatabase();
	    database = dbManager.getDatabase();
		cityItems.clear();
		try {
			// The parent code is bound as a selection argument rather than pasted into the SQL.
			String sql = "select code,name from t_prov_city_area_street where level=2 and parentId=?";
			Cursor cursor = database.rawQuery(sql, new String[]{pcode});
			cursor.moveToFirst();
			while(!cursor.isLast()){
				String code = cursor.getString(cursor.getColumnIndex("code"));
				String name = cursor.getString(cursor.getColumnIndex("name"));
				CityItem item = new CityItem();
				item.setName(name);
				item.setPcode(code);
				cityItems.add(item);
				cursor.moveToNext();	
			}
			//跳出循环了，并将最后一条获取到
			String code = cursor.getString(cursor.getColumnIndex("code"));
			String name = cursor.getString(cursor.getColumnIndex("name"));
			CityItem item = new CityItem();
			item.setName(name);
			item.setPcode(code);
			cityItems.add(item);
			adapter = new AddressListAdapter(getActivity(), cityItems, R.layout.reviceaddressitem);
			listView.setAdapter(adapter);
		} catch (Exception e) {
			
		}
		dbManager.close();
	    database.close();
	    adapter.setCityItems(cityItems);
	    adapter.notifyDataSetChanged();
	}
	
	public void loadDistricts(String pcode){
		dbManager = new CityDBManager(getActivity());
	    dbManager.openCityDatabase();
	    database = dbManager.getDatabase();
		cityItems.clear();
		try {
			// Same read pattern as the other loaders, but for level 3 rows under the chosen city.
			String sql = "select code,name from t_prov_city_area_street where level=3 and parentId=?";
			Cursor cursor = database.rawQuery(sql, new String[]{pcode});
			cursor.moveToFirst();
			while(!cursor.isLast()){
				String code = cursor.getString(cursor.getColumnIndex("code"));
				String name = cursor.getString(cursor.getColumnIndex("name"));
				CityItem item = new CityItem();
				item.setName(name);
				item.setPcode(code);
				cityItems.add(item);
				cursor.moveToNext();	
			}
			//跳出循环了，并将最后一条获取到
			String code = cursor.getString(cursor.getColumnIndex("code"));
			String name = cursor.getString(cursor.getColumnIndex("name"));
			CityItem item = new CityItem();
			item.setName(name);
			item.setPcode(code);
			cityItems.add(item);
			adapter = new AddressListAdapter(getActivity(), cityItems, R.layout.reviceaddressitem);
			listView.setAdapter(adapter);
			
		} catch (Exception e) {
			
		}
		dbManager.close();
	    database.close();
	    adapter.setCityItems(cityItems);
	    adapter.notifyDataSetChanged();
	}
	
	public void loadStreets(String pcode){
		dbManager = new CityDBManager(getActivity());
	    dbManager.openCityDatabase();
	    database = dbManager.getDatabase();
		cityItems.clear();
		try {
            // Level 4 is the last level in the table that this picker reads.
            String sql = "select code,name from t_prov_city_area_street where level=4 and parentId=?";
			Cursor cursor = database.rawQuery(sql, new String[]{pcode});
			cursor.moveToFirst();
			while(!cursor.isLast()){
				String code = cursor.getString(cursor.getColumnIndex("code"));
				String name = cursor.getString(cursor.getColumnIndex("name"));
				CityItem item = new CityItem();
				item.setName(name);
				item.setPcode(code);
				cityItems.add(item);
				cursor.moveToNext();	
			}
			//跳出循环了，并将最后一条获取到
			String code = cursor.getString(cursor.getColumnIndex("code"));
			String name = cursor.getString(cursor.getColumnIndex("name"));
			CityItem item = new CityItem();
			item.setName(name);
			item.setPcode(code);
			cityItems.add(item);
			adapter = new AddressListAdapter(getActivity(), cityItems, R.layout.reviceaddressitem);
			listView.setAdapter(adapter);
		} catch (Exception e) {
			
		}
		dbManager.close();
	    database.close();
	    adapter.setCityItems(cityItems);
	    adapter.notifyDataSetChanged();
	    
	    // With no rows, reading the cursor fails and the catch leaves cityItems empty. An empty
	    // street level ends the picker at once with the district as the deepest selection.
	    if(cityItems.size() == 0){//如果街道下没有数据，直接返回请求，所选选中的值
	    	returnAddress();
	    }
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		addressNewHeaderBack.setOnClickListener(this);
		// Created before loadProvinces, which clears this list and fills it.
		cityItems = new ArrayList<CityItem>();
		loadProvinces();
		// The click listener is set after the first load, and it drives every later level change.
		listView.setOnItemClickListener(new RegionClickListener(this));
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.address_new_header_back:
			fragmentHelper.pop(getFragmentManager());
			break;
		default:
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View mView = inflater.inflate(R.layout.reviceaddress_listfragment, null);
		
		ButterKnife.inject(this, mView);
		
		setHeaderName("选择地址", this,true);
		return mView;
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("新增收货地址"); 
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("新增收货地址"); 
	}

	static class RegionClickListener implements AdapterView.OnItemClickListener {
		final ReceiveAddress_New owner;

		RegionClickListener(ReceiveAddress_New fragment) {
			owner = fragment;
		}

		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			// The level is checked before the tap is handled. Each handled case reads the tapped
			// item from cityItems before the next loader clears the list.
			switch (owner.currentLevel) {
			default:
				return;
			case 1://省
				owner.selectedProvince = ((CityItem) owner.cityItems.get(position));
				owner.tvProvince.setText((owner.cityItems.get(position)).getName());
				owner.tvProvince.setVisibility(View.VISIBLE);
				// The level goes up only after the children are loaded. For example, at level 1,
				// tapping position 0 stores cityItems[0] as the province, fills cityItems with its
				// cities and leaves currentLevel at 2.
				owner.loadCities(((CityItem) owner.selectedProvince).getPcode());
				owner.currentLevel = (1 + owner.currentLevel);
				return;
			case 2://市
				owner.selectedCity = ((CityItem) owner.cityItems.get(position));
				owner.tvCity.setText((owner.cityItems.get(position)).getName());
				owner.tvCity.setVisibility(View.VISIBLE);
				owner.loadDistricts(((CityItem) owner.selectedCity).getPcode());
				owner.currentLevel = (1 + owner.currentLevel);
				return;
			case 3://区
				owner.selectedDistrict = ((CityItem) owner.cityItems.get(position));
				owner.tvDistrict.setText((owner.cityItems.get(position)).getName());
				owner.tvDistrict.setVisibility(View.VISIBLE);
				// loadStreets may call returnAddress itself when the district has no streets,
				// before currentLevel becomes 4.
				owner.loadStreets(((CityItem) owner.selectedDistrict).getPcode());
				owner.currentLevel = (1 + owner.currentLevel);
				return;
			case 4://街道
				owner.selectedStreet = ((CityItem) owner.cityItems.get(position));
				owner.tvStreet.setText((owner.cityItems.get(position)).getName());
				owner.tvStreet.setVisibility(View.VISIBLE);
				// At level 4 the picker ends here, and currentLevel stays 4.
				owner.returnAddress();
			}
		}
	}
}
