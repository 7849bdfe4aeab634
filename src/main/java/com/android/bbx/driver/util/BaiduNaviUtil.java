/*
 * Starts Baidu turn-by-turn navigation from the device's last known position. The destination can
 * be one order's pickup or drop-off point, a searched place, or several order stops. Each entry
 * point first checks that the navigation SDK is initialised. It then builds a start node from
 * BaseApplication's current LatLng and returns quietly when there is no position. The
 * single-destination variants plan through the route-plan manager and open BNDemoGuideActivity
 * from a main-looper Handler, handing over the start node through the static lastRoutePlanNode.
 * The multi-stop path builds an ordered stop list from orders and launches through
 * NaviRoutePlanListener, which carries the order ids to the same guide screen.
 */
package com.android.bbx.driver.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.android.bbx.driver.BaseActivity;
import com.android.bbx.driver.BaseApplication;
import com.android.bbx.driver.activity.BNDemoGuideActivity;
import com.android.bbx.driver.interfaces.comm.CommValues;
import com.android.bbx.driver.interfaces.listener.OnSetDialogStatusListener;
import com.android.bbxpc_gwc_driver.R;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BaiduNaviManager;
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;
import com.dranevo.androidapi.util.SharedPreUtil;
import com.dranevo.api.sdk.model.driver.GpsInfo;
import com.dranevo.api.sdk.model.official.driver.returns.OfficialOrder;

import java.util.ArrayList;
import java.util.List;

/**
 * Every method of this class is static, so callers never create an instance.
 */
public class BaiduNaviUtil implements CommValues
{
    /**
     * Holds the start node of the most recent two-point planning request. It is set just before
     * routeplanToNavi and read by that request's Handler on message 8000 to pass to the guide
     * screen. Because it is static, a newer request replaces it for any handler still waiting.
     */
    private static BNRoutePlanNode lastRoutePlanNode = null;

    /**
     * Builds the route start from the application's latest position, with longitude passed before
     * latitude as in every other node built here. The saved "last_addr_lbb" string fills both name
     * and description and is empty when never stored. Returns null when no position is known, and
     * every caller in this class abandons planning in that case.
     */
    private static BNRoutePlanNode getCurrentNode(Context context)
    {
        LatLng latLng = BaseApplication.mInstance.getLatLng();
        if (latLng != null)
        {
            BNRoutePlanNode startNode = new BNRoutePlanNode(latLng.longitude, latLng.latitude,
                    SharedPreUtil.getStringValue(context, "last_addr_lbb", ""),
                    SharedPreUtil.getStringValue(context, "last_addr_lbb", ""), 3);
            return startNode;
        }
        return null;
    }

    /**
     * Plans a two-point route from the current position to one order's pickup point when
     * order.isFrom is set, otherwise to its drop-off point. Nothing happens if the SDK is not
     * initialised or there is no position, and dialogListener is not called in either case.
     */
    public static void startPointNavi(final Context context, OfficialOrder order, final OnSetDialogStatusListener dialogListener)
    {
        if (BaiduNaviManagerFactory.getBaiduNaviManager().isInited())
        {
            BNRoutePlanNode curNode = getCurrentNode(context);
            BNRoutePlanNode endNode = null;
            if (order.isFrom)
            {
                endNode = new BNRoutePlanNode(order.getStartGps().lng, order.getStartGps().lat, order.getStartAddress(), null,
                        3);
            }
            else
            {
                endNode = new BNRoutePlanNode(order.getEndGps().lng, order.getEndGps().lat, order.getEndAddress(), null,
                        3);
            }
            if (curNode != null && endNode != null)
            {
                // Stored before planning starts so the handler can read it when message 8000
                // arrives.
                lastRoutePlanNode = curNode;
                List<BNRoutePlanNode> list = new ArrayList<BNRoutePlanNode>();
                list.add(curNode);
                list.add(endNode);

                // Planning reports its progress as messages to this Handler. Binding it to the
                // main looper keeps the toasts and startActivity on the UI thread.
                BaiduNaviManagerFactory.getRoutePlanManager().routeplanToNavi(list, 1,
                        null, new Handler(Looper.getMainLooper())
                        {
                            @Override
                            public void handleMessage(Message msg)
                            {
                                // The dialog is dismissed on the first message of any kind,
                                // including the start message 1000, not only on a final result.
                                if (dialogListener != null)
                                {
                                    dialogListener.setDialogStatus(false);
                                }

                                switch (msg.what)
                                {
                                    case 1003: // 算路失败
                                        Toast.makeText(context, "算路失败", Toast.LENGTH_SHORT).show();
                                        break;
                                    case 1000: // 算路开始
                                        Toast.makeText(context, "算路开始", Toast.LENGTH_SHORT).show();
                                        break;
                                    case 1002: // 算路成功
                                        Toast.makeText(context, "算路成功", Toast.LENGTH_SHORT).show();
                                        break;
                                    case 8000: // 算路成功,进入导航
                                        Toast.makeText(context, "算路成功准备进入导航", Toast.LENGTH_SHORT).show();

                                        // Opens the guide screen with only the start node. Unlike
                                        // the NaviRoutePlanListener path, no order ids or isOrder
                                        // flag are added.
                                        Intent intent = new Intent(context, BNDemoGuideActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("routePlanNode", lastRoutePlanNode);
                                        intent.putExtras(bundle);
                                        context.startActivity(intent);

                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
            }
        }
    }

    /**
     * Multi-stop navigation through the current position and then at most four order stops, in
     * list order. Example: six orders give a five-node route made of the start plus the first four
     * stops. The context is cast to Activity here and to BaseActivity in the listener, so it must
     * be a BaseActivity.
     */
    public static void startPointNavi(final Context context, List<OfficialOrder> list, String cmd)
    {
        if (BaiduNaviManager.isNaviInited())
        {
            List<BNRoutePlanNode> listNodes = new ArrayList<BNRoutePlanNode>();

            BNRoutePlanNode curNode = getCurrentNode(context);
            // Like the two-point variants, planning is skipped without a position.
            if (curNode == null)
            {
                return;
            }
            listNodes.add(curNode); // 当前位置为第一个点

            Object[] val = null;
            // Below four orders every entry is converted; from four up the walk stops after index
            // 3.
            if (list.size() < 4)
            {
                val = getOrders(context.getString(R.string.pass_poi), list);
            }
            else
            {
                val = getOrders(context.getString(R.string.pass_poi), list, 4);
            }
            // val[0] holds the route nodes and val[1] the orders that produced them, index for
            // index. Null orders are absent from both.
            listNodes.addAll((List<BNRoutePlanNode>) val[0]);

            // The listener receives val[1] rather than the full list, so the guide screen gets ids
            // only for the stops actually routed.
            BaiduNaviManager.getInstance().launchNavigator((Activity) context, listNodes, 1, true, new NaviRoutePlanListener(context, curNode,
                    (List<OfficialOrder>) val[1]));
        }
    }

    public static void startPointNavi(final Context context, PoiInfo info)
    {
        if (BaiduNaviManagerFactory.getBaiduNaviManager().isInited())
        {
            BNRoutePlanNode curNode = getCurrentNode(context);

            BNRoutePlanNode endNode = new BNRoutePlanNode(info.location.longitude, info.location.latitude, info.name, info.address,
                    3);
            if (curNode != null && endNode != null)
            {
                List<BNRoutePlanNode> list = new ArrayList<BNRoutePlanNode>();
                list.add(curNode);
                list.add(endNode);

                lastRoutePlanNode = curNode;

                BaiduNaviManagerFactory.getRoutePlanManager().routeplanToNavi(list, 1,
                        null, new Handler(Looper.getMainLooper())
                        {
                            @Override
                            public void handleMessage(Message msg)
                            {
                                switch (msg.what)
                                {
                                    case 1003: // 算路失败
                                        Toast.makeText(context, "算路失败", Toast.LENGTH_SHORT).show();
                                        break;
                                    case 1000: // 算路开始
                                        Toast.makeText(context, "算路开始", Toast.LENGTH_SHORT).show();
                                        break;
                                    case 1002: // 算路成功
                                        Toast.makeText(context, "算路成功", Toast.LENGTH_SHORT).show();
                                        break;
                                    case 8000: // 算路成功,进入导航
                                        Toast.makeText(context, "算路成功准备进入导航", Toast.LENGTH_SHORT).show();

                                        Intent intent = new Intent(context, BNDemoGuideActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("routePlanNode", lastRoutePlanNode);
                                        intent.putExtras(bundle);
                                        context.startActivity(intent);

                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
            }
        }
    }

    /**
     * Converts every entry. The list must be non-null here, because its size is read before the
     * null check in the three-argument form.
     */
    public static Object[] getOrders(String text, List<OfficialOrder> list)
    {
        return getOrders(text, list, list.size());
    }

    /**
     * Returns a two-element array: a List of BNRoutePlanNode and the List of OfficialOrder they
     * came from. Both keep the same order, so index i of one matches index i of the other. A null
     * list yields two empty lists.
     */
    public static Object[] getOrders(String text, List<OfficialOrder> list, int maxNum)
    {
        List<BNRoutePlanNode> integration_route_nodes = new ArrayList<BNRoutePlanNode>();
        List<OfficialOrder> orders = new ArrayList<OfficialOrder>();

        if (list != null)
        {
            // Any exception inside the loop is printed and ends the walk; the lists built up to
            // that point are still returned.
            try
            {
                for (int i = 0; i < maxNum; i++)
                {
                    if (i > list.size())
                    {
                        break;
                    }
                    OfficialOrder order = list.get(i);
                    // Null entries are skipped, so fewer than maxNum pairs can come back.
                    if (order != null)
                    {
                        BNRoutePlanNode node = getOrder(order);
                        if (node != null)
                        {
                            integration_route_nodes.add(node);
                            orders.add(order);
                        }
                    }
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

        }
        return new Object[] { integration_route_nodes, orders };
    }

    /**
     * Same conversion over the whole list, returning only the nodes. A null list gives an empty
     * result, and null entries are left out.
     */
    public static List<BNRoutePlanNode> getOrders(List<OfficialOrder> list)
    {
        List<BNRoutePlanNode> integration_route_nodes = new ArrayList<BNRoutePlanNode>();
        if (list != null)
        {
            for (OfficialOrder order : list)
            {
                if (order != null)
                {
                    BNRoutePlanNode node = getOrder(order);
                    if (node != null)
                    {
                        integration_route_nodes.add(node);
                    }
                }
            }
        }
        return integration_route_nodes;

    }

    /**
     * Builds one stop node. order.isFrom picks the pickup GPS and address, otherwise the drop-off
     * pair, and the description is always empty. Returns null only for a null order.
     */
    public static BNRoutePlanNode getOrder(OfficialOrder order)
    {
        BNRoutePlanNode node = null;
        if (order != null)
        {
            GpsInfo point = null;
            if (order.isFrom)
            {
                point = order.getStartGps();
            }
            else
            {
                point = order.getEndGps();
            }
            String text = "";
            node = new BNRoutePlanNode(point.lng, point.lat, order.isFrom ? order.getStartAddress() : order.getEndAddress(), text,
                    3);
        }
        return node;
    }

    /**
     * Turns the orders into a pickup-then-drop-off stop list and launches multi-stop navigation.
     * Returns false for a null or empty list, a null first order, or when no stop is left. True
     * only means startPointNavi was called, and that call does nothing if the SDK is not
     * initialised.
     */
    public static boolean startRountPlan2(Context context, List<OfficialOrder> sendOrders, String cmd)
    {
        List<OfficialOrder> naviOrders = new ArrayList<OfficialOrder>();
        if (sendOrders == null || sendOrders.isEmpty())
        {
            return false;
        }
        OfficialOrder firstOfficialOrder = sendOrders.get(0);
        if (firstOfficialOrder != null)
        {
            String line_id = firstOfficialOrder.line_id;
            LatLng firstLatLng = BaseApplication.mInstance.getLatLng();

            List<OfficialOrder> integration_route_orders = new ArrayList<OfficialOrder>();

            // Two passes: all pickups first, then all drop-offs. Example: orders A and B give
            // A-pickup, B-pickup, A-drop-off, B-drop-off before reordering.
            boolean[] naviPassList = new boolean[] { true, false };

            for (boolean isStart : naviPassList)
            {
                for (OfficialOrder sendOfficialOrder : sendOrders)
                {
                    // Orders flagged by isNaviPass() are left out of both passes.
                    if (sendOfficialOrder.isNaviPass())
                    {
                        continue;
                    }

                    // Each stop works on a clone, so setting isFrom never changes the caller's
                    // order. This also lets the same order appear once as a pickup and once as a
                    // drop-off.
                    OfficialOrder officialOrder = sendOfficialOrder.Clone();
                    // 是否为起始点
                    officialOrder.isFrom = isStart;
                    GpsInfo point = null;
                    if (isStart)
                    {
                        point = sendOfficialOrder.getStartGps();
                    }
                    else
                    {
                        point = sendOfficialOrder.getEndGps();
                    }
                    // A missing coordinate for this side drops only that stop; the other side of
                    // the same order can still be added.
                    if (point == null)
                    {
                        continue;
                    }
                    integration_route_orders.add(officialOrder);
                }
            }
            // OrderUtil.getOrderBy decides the final stop order, and startPointNavi then routes
            // only the first four stops.
            naviOrders.addAll(OrderUtil.getOrderBy(integration_route_orders));

            if (naviOrders.isEmpty())
            {
                return false;
            }
            startPointNavi(context, naviOrders, cmd);
            return true;
        }
        return false;
    }

    /**
     * Callback for the multi-stop launch. On success it opens the guide screen with the start node
     * and the order ids; on failure it hides the dialog and shows a toast.
     */
    private static class NaviRoutePlanListener implements BaiduNaviManager.RoutePlanListener
    {
        private BNRoutePlanNode routeNode = null;
        private Context          context;
        private OfficialOrder    order;
        /**
         * Set to 1 (no order), 2 (one order) or 3 (order list) by whichever constructor runs. Only
         * mode 1 makes isOrder false.
         */
        int                      mode = 0;
        private List<OfficialOrder> orders;
        private OnSetDialogStatusListener dialogListener;

        public NaviRoutePlanListener(Context context, BNRoutePlanNode routeNode)
        {
            this.routeNode = routeNode;
            this.context = context;
            this.mode = 1;
        }

        public NaviRoutePlanListener(Context context, BNRoutePlanNode routeNode, OfficialOrder order)
        {
            this.routeNode = routeNode;
            this.context = context;
            this.order = order;
            this.mode = 2;
        }

        public NaviRoutePlanListener(Context context, BNRoutePlanNode curNode, OfficialOrder order, OnSetDialogStatusListener dialogListener)
        {
            this.routeNode = curNode;
            this.context = context;
            this.order = order;
            this.dialogListener = dialogListener;
            this.mode = 2;
        }

        public NaviRoutePlanListener(Context context, BNRoutePlanNode curNode, List<OfficialOrder> list)
        {
            this.routeNode = curNode;
            this.context = context;
            this.orders = list;
            this.mode = 3;
        }

        @Override
        public void onJumpToNavigator()
        {
            if (dialogListener != null)
            {
                dialogListener.setDialogStatus(false);
            }
            // If a BNDemoGuideActivity is already in the open-activity list, only a toast is
            // shown, so a second guide screen is not stacked. The match is made on the class-name
            // suffix.
            if (BaseActivity.activityList != null)
            {
                for (Activity ac : BaseActivity.activityList)
                {
                    if (ac.getClass().getName().endsWith("BNDemoGuideActivity"))
                    {
                        Toast.makeText(context, "导航已开启", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            }

            Bundle bundle = new Bundle();
            if (order != null)
            {
                bundle.putStringArray("key_order_list_ids", new String[] { order.order_id });
            }

            // Ids follow the order of the routed stops. An order present as both pickup and
            // drop-off clones contributes its id twice.
            if (orders != null && !orders.isEmpty())
            {
                String ids[] = new String[orders.size()];
                for (int i = 0; i < orders.size(); i++)
                {
                    ids[i] = orders.get(i).order_id;
                }
                bundle.putStringArray("key_order_list_ids", ids);
            }

            // isOrder ends false only in mode 1. Modes 2 and 3, and any other value, leave it
            // true.
            bundle.putBoolean("isOrder", true);
            if (mode == 1)
            {
                bundle.putBoolean("isOrder", false);
            }
            else if (mode == 2)
            {
                bundle.putBoolean("isOrder", true);
            }
            else if (mode == 3)
            {
                bundle.putBoolean("isOrder", true);
            }

            bundle.putSerializable("routePlanNode", routeNode);

            ((BaseActivity) context).startActivity(BNDemoGuideActivity.class, bundle);

        }

        @Override
        public void onRoutePlanFailed()
        {
            // A planning failure clears the dialog too, as the success path does.
            if (dialogListener != null)
            {
                dialogListener.setDialogStatus(false);
            }
            Toast.makeText(context, "算路失败", Toast.LENGTH_SHORT).show();
        }
    }
}
