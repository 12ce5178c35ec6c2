/*
 * Holds one facet's names, its array of values and a map from each value's array index to a
 * selection flag; setting the values resets every flag to false.
 */
package com.bravavan.jbean.product;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class SolrFacetBean implements Serializable{
	private String facetCName;
	private String facetName;
	private String[] facetValue;
	private Map<Integer, Boolean> isSelected;
	private String selectedFacetName = "";
	
	
	public String getFacetCName() {
		return facetCName;
	}
	public String getFacetName() {
		return facetName;
	}
	public String[] getFacetValue() {
		return facetValue;
	}
	/**
	 * Builds the all-false map lazily, so facetValue must already be set; when both are null,
	 * facetValue.length throws NullPointerException.
	 */
	public Map<Integer, Boolean> getIsSelected() { 
		if (isSelected == null) {
			isSelected = new HashMap<Integer, Boolean>();
			for (int i = 0; i < facetValue.length; i++) {
				isSelected.put(i, false);
			}
		}
		return isSelected;
	}
	public String getSelectedFacetName() { 
		return selectedFacetName;
	}
	public void setFacetCName(String facetCName) {
		this.facetCName = facetCName;
	}
	public void setFacetName(String facetName) {
		this.facetName = facetName;
	}
	/**
	 * Three values give {0=false, 1=false, 2=false}; a null array throws after the map is replaced
	 * and before the array is stored.
	 */
	public void setFacetValue(String[] facetValue) {
		this.isSelected = new HashMap<Integer, Boolean>();
		for (int i = 0; i < facetValue.length; i++) {
			isSelected.put(i, false);
		}
		this.facetValue = facetValue;
	}


	public void setSelectedFacetName(String selectedFacetName) {
		this.selectedFacetName = selectedFacetName;
	}

}
