package com.bravavan._ui.p_center.address;

import android.view.View;
import android.widget.AdapterView;

import com.bravavan.jbean.p_center.CityItem;

/**
 * Each tap records the choice for the current level, shows its label, loads the next level and
 * advances one step.
 */
class ReceiveAddress_New$1 implements AdapterView.OnItemClickListener {
	final ReceiveAddress_New owner;

	ReceiveAddress_New$1(ReceiveAddress_New fragment) {
		owner = fragment;
	}

	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		switch (owner.currentLevel) {
		// Levels above 4 are ignored. Level 5 occurs when loadStreets already returned the address
		// because a district had no streets.
		default:
			return;
		case 1://省
			// The choice is read before loadCities clears cityItems, which would invalidate this
			// position.
			owner.selectedProvince = ((CityItem) owner.cityItems.get(position));
			owner.tvProvince.setText((owner.cityItems.get(position)).getName());
			owner.tvProvince.setVisibility(View.VISIBLE);
			owner.loadCities(((CityItem) owner.selectedProvince).getPcode());
			// The level rises only after the load, so a load that returns early still leaves the
			// level at the next value.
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
			owner.loadStreets(((CityItem) owner.selectedDistrict).getPcode());
			owner.currentLevel = (1 + owner.currentLevel);
			return;
		case 4://街道
			owner.selectedStreet = ((CityItem) owner.cityItems.get(position));
			owner.tvStreet.setText((owner.cityItems.get(position)).getName());
			owner.tvStreet.setVisibility(View.VISIBLE);
			// The level is not advanced here; returnAddress posts the address and pops the
			// fragment.
			owner.returnAddress();
		}
	}
}
