/*
 * Baidu map overlay manager backed by a list of overlay options copied at construction. Its marker
 * and polyline click handlers return false, so those clicks are not consumed.
 */
package com.android.bbx.driver.interfaces.listener;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.overlayutil.OverlayManager;

import java.util.ArrayList;
import java.util.List;

public class MyOverlyManager extends OverlayManager {
	List<OverlayOptions> overlays = new ArrayList<OverlayOptions>();
	public MyOverlyManager(BaiduMap baiduMap,List<OverlayOptions> overlay) {
		super(baiduMap);
		// Copies the elements, so later changes to the caller's list are not seen here.
		overlays.addAll(overlay);
	}
	
	public void clear()
	{
		// After this call, getOverlayOptions returns an empty list.
		overlays.clear();
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		return false;
	}

	@Override
	public List<OverlayOptions> getOverlayOptions() {
		return overlays;
	}

	@Override
	public boolean onPolylineClick(Polyline polyline) {
		return false;
	}

}
