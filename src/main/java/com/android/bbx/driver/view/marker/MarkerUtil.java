/*
 * Builds Baidu map marker options for official orders. init loads the pickup and drop-off icons
 * into shared static descriptors, and getBitmap picks one by order type, end and stop index. get
 * and getForBuDan wrap that icon with the order's start or end position and an extras bundle.
 * Because the descriptors are process-wide state, init must run before any marker is built, and
 * clear releases them.
 */
package com.android.bbx.driver.view.marker;

import android.os.Bundle;
import android.util.Log;

import com.android.bbx.driver.interfaces.comm.CommValues;
import com.android.bbx.driver.util.PosUtil;
import com.android.bbxpc_gwc_driver.R;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.dranevo.api.sdk.model.driver.GpsInfo;
import com.dranevo.api.sdk.model.official.driver.returns.OfficialOrder;

public class MarkerUtil implements CommValues {

    /**
     * Every descriptor stays null until init runs; get and getForBuDan load a fresh icon when the
     * one they choose is null.
     */
    public static BitmapDescriptor fromPersonBitmap;//订单起点人
    public static BitmapDescriptor fromGoodsBitmap; //订单起点货

    public static BitmapDescriptor toPersonBitmap;//订单终点人
    public static BitmapDescriptor toGoodsBitmap;//订单终点货

    public static BitmapDescriptor locationBitmap;//定位

    public static BitmapDescriptor grayPersonBitmap;//未拼起点人
    public static BitmapDescriptor grayGoodsBitmap;//未拼起点货


    /**
     * Numbered drop-off icons for stop indices 0 to 6; getBitmap maps index i to the (i+1)-th
     * field.
     */
    public static BitmapDescriptor toBitmapOne;
    public static BitmapDescriptor toBitmapTwo;
    public static BitmapDescriptor toBitmapThrid;
    public static BitmapDescriptor toBitmapFour;
    public static BitmapDescriptor toBitmapFine;
    public static BitmapDescriptor toBitmapSix;
    public static BitmapDescriptor toBitmapSeven;


    /**
     * Numbered pickup counterparts of the to* set, chosen when isFrom is true.
     */
    public static BitmapDescriptor fromBitmapOne;
    public static BitmapDescriptor fromBitmapTwo;
    public static BitmapDescriptor fromBitmapThrid;
    public static BitmapDescriptor fromBitmapFour;
    public static BitmapDescriptor fromBitmapFine;
    public static BitmapDescriptor fromBitmapSix;
    public static BitmapDescriptor fromBitmapSeven;

    /**
     * Reassigns every field from its drawable, so calling it again after clear restores usable
     * icons.
     */
    public static void init() {

        locationBitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_map_current);
        // The gray goods and gray person icons load the same drawable.
        grayGoodsBitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_map_add);
        grayPersonBitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_map_add);

        fromPersonBitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_map_pc_down);
        fromGoodsBitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_map_hw_nor);

        toPersonBitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_map_pc_nor);
        toGoodsBitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_map_hw_down);


        toBitmapOne = BitmapDescriptorFactory.fromResource(R.drawable.icon_map_add1_nor);
        toBitmapTwo = BitmapDescriptorFactory.fromResource(R.drawable.icon_map_add2_nor);
        toBitmapThrid = BitmapDescriptorFactory.fromResource(R.drawable.icon_map_add3_nor);
        toBitmapFour = BitmapDescriptorFactory.fromResource(R.drawable.icon_map_add4_nor);
        toBitmapFine = BitmapDescriptorFactory.fromResource(R.drawable.icon_map_add5_nor);
        toBitmapSix = BitmapDescriptorFactory.fromResource(R.drawable.icon_map_add6_nor);
        toBitmapSeven = BitmapDescriptorFactory.fromResource(R.drawable.icon_map_add7_nor);

        fromBitmapOne = BitmapDescriptorFactory.fromResource(R.drawable.icon_map_add1_down);
        fromBitmapTwo = BitmapDescriptorFactory.fromResource(R.drawable.icon_map_add2_down);
        fromBitmapThrid = BitmapDescriptorFactory.fromResource(R.drawable.icon_map_add3_down);
        fromBitmapFour = BitmapDescriptorFactory.fromResource(R.drawable.icon_map_add4_down);
        fromBitmapFine = BitmapDescriptorFactory.fromResource(R.drawable.icon_map_add5_down);
        fromBitmapSix = BitmapDescriptorFactory.fromResource(R.drawable.icon_map_add6_down);
        fromBitmapSeven = BitmapDescriptorFactory.fromResource(R.drawable.icon_map_add7_down);
    }

    /**
     * Recycles each loaded descriptor and skips any that init never set. The fields keep their
     * recycled references instead of going back to null, so the null fallback in get does not
     * apply afterwards. Call init again before building more markers.
     */
    public static void clear() {
        if (fromPersonBitmap != null) {
            fromPersonBitmap.recycle();
        }

        if (fromGoodsBitmap != null) {
            fromGoodsBitmap.recycle();
        }

        if (toPersonBitmap != null) {
            toPersonBitmap.recycle();
        }

        if (toGoodsBitmap != null) {
            toGoodsBitmap.recycle();
        }

        if (locationBitmap != null) {
            locationBitmap.recycle();
        }

        if (grayPersonBitmap != null) {
            grayPersonBitmap.recycle();
        }

        if (grayGoodsBitmap != null) {
            grayGoodsBitmap.recycle();
        }

        if (toBitmapOne != null) {
            toBitmapOne.recycle();
        }

        if (toBitmapTwo != null) {
            toBitmapTwo.recycle();
        }

        if (toBitmapThrid != null) {
            toBitmapThrid.recycle();
        }

        if (toBitmapFour != null) {
            toBitmapFour.recycle();
        }

        if (toBitmapFine != null) {
            toBitmapFine.recycle();
        }

        if (toBitmapSix != null) {
            toBitmapSix.recycle();
        }

        if (toBitmapSeven != null) {
            toBitmapSeven.recycle();
        }

        if (fromBitmapOne != null) {
            fromBitmapOne.recycle();
        }

        if (fromBitmapTwo != null) {
            fromBitmapTwo.recycle();
        }

        if (fromBitmapThrid != null) {
            fromBitmapThrid.recycle();
        }

        if (fromBitmapFour != null) {
            fromBitmapFour.recycle();
        }

        if (fromBitmapFine != null) {
            fromBitmapFine.recycle();
        }

        if (fromBitmapSix != null) {
            fromBitmapSix.recycle();
        }

        if (fromBitmapSeven != null) {
            fromBitmapSeven.recycle();
        }
    }

    /**
     * Goods orders (order_type 2) always get the goods icon, whatever i is. Otherwise, i from 0 to
     * 6 picks a numbered icon, and any other value, negatives included, falls through to the plain
     * person icon. Example: order_type "1", isFrom true and i 2 return fromBitmapThrid; i 7
     * returns fromPersonBitmap. order_type must parse as a decimal int, or Integer.parseInt throws
     * NumberFormatException.
     */
    public static BitmapDescriptor getBitmap(OfficialOrder order, boolean isFrom, int i) {
        if (Integer.parseInt(order.order_type) == 2) {
            return isFrom ? fromGoodsBitmap : toGoodsBitmap;
        }

        if (i == 0) {
            return isFrom ? fromBitmapOne : toBitmapOne;
        }

        if (i == 1) {
            return isFrom ? fromBitmapTwo : toBitmapTwo;
        }

        if (i == 2) {
            return isFrom ? fromBitmapThrid : toBitmapThrid;
        }

        if (i == 3) {
            return isFrom ? fromBitmapFour : toBitmapFour;
        }

        if (i == 4) {
            return isFrom ? fromBitmapFine : toBitmapFine;
        }

        if (i == 5) {
            return isFrom ? fromBitmapSix : toBitmapSix;
        }

        if (i == 6) {
            return isFrom ? fromBitmapSeven : toBitmapSeven;
        }

        return isFrom ? fromPersonBitmap : toPersonBitmap;
    }

    /**
     * A pickup marker sits at the order's start GPS and a drop-off marker at its end GPS. The
     * chosen GpsInfo must be non-null because its lat and lng are read directly.
     */
    public static OverlayOptions get(OfficialOrder order, boolean isFrom, int i) {
        GpsInfo gps;

        if (isFrom) {
            gps = order.getStartGps();
        } else {
            gps = order.getEndGps();
        }

        LatLng position = PosUtil.get(gps.lat, gps.lng);

        // The bundle travels with the marker as extra info, so code handling the marker can
        // recover the order and whether the marker is its start or its end.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFrom", isFrom);
        bundle.putSerializable("order", order);

        BitmapDescriptor bitmap = getBitmap(order, isFrom, i);

        // The icon is null only when init has not set that field; loading the person drop-off
        // drawable keeps the marker from having no icon.
        if (bitmap == null) {
            Log.e("xxx", "-------Why???---dev-");
            bitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_map_pc_nor);
        }

        // Every order marker gets zIndex 9 and cannot be dragged; the title is the start address
        // for both ends.
        return new MarkerOptions().position(position)
                .icon(bitmap)
                .zIndex(9)
                .draggable(false)
                .title(order.getStartAddress())
                .extraInfo(bundle);
    }

    /**
     * Applies the same type rule as getBitmap without stop numbering: goods orders get goods
     * icons, and every other order gets the plain person icons.
     */
    public static BitmapDescriptor getBitmapForBuDan(OfficialOrder order, boolean isFrom) {
        if (Integer.parseInt(order.order_type) == 2) {
            return isFrom ? fromGoodsBitmap : toGoodsBitmap;
        }

        return isFrom ? fromPersonBitmap : toPersonBitmap;
    }

    public static OverlayOptions getForBuDan(OfficialOrder order, boolean isFrom) {
        GpsInfo gps;

        if (isFrom) {
            gps = order.getStartGps();
        } else {
            gps = order.getEndGps();
        }

        LatLng position = PosUtil.get(gps.lat, gps.lng);

        Bundle bundle = new Bundle();
        bundle.putBoolean("isFrom", isFrom);
        bundle.putSerializable("order", order);

        // 100 lies outside 0 to 6, so getBitmap skips the numbered icons and returns the same
        // descriptor getBitmapForBuDan would.
        BitmapDescriptor bitmap = getBitmap(order, isFrom, 100);

        if (bitmap == null) {
            Log.e("xxx", "-------Why???---dev-");
            bitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_map_pc_nor);
        }

        return new MarkerOptions().position(position)
                .icon(bitmap)
                .zIndex(9)
                .draggable(false)
                .title(order.getStartAddress())
                .extraInfo(bundle);
    }
}
