/*
 * Keeps an ordered list of group JIDs that callers read by index, as a whole, or by count.
 */
package com.bravavan.base;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IMServiceInfo {
	private List<String> mServiceJidList = new ArrayList<String>();
	private Map<String, String> mJidToServiceNameMap = new HashMap<String, String>();

	public void addServiceGroupNameJid(String groupJid) {
		mServiceJidList.add(groupJid);
	}
	
	public String getServiceGroupNameJid(int index){
		return mServiceJidList.get(index);
	}

	public List<String> getServiceGroupNameJids() {
		return mServiceJidList;
	}
	public int infoSize (){
		return mServiceJidList.size();
	}
	public boolean isEmpty(){
		return mServiceJidList==null || mServiceJidList.size()<=0;
	}
	
	/**
	 * Stores the given list itself, so later changes by the caller show here; after a null list
	 * isEmpty returns true while the other readers would throw.
	 */
	public void setServieGroupJids(List<String> serviceJids) {
		mServiceJidList = serviceJids;
	}
}
