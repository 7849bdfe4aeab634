/*
 * Holds a list of activity Details and a launch icon string; Details exposes gateway, poster and
 * popup_interval through gatEway, getPoster and getTime.
 */
package com.dranevo.api.sdk.model.passanger.Return;

import java.util.List;

public class ActivityContent {

    public List<Details> list;
    public String activity_lauch_icon;

    public void setList(List<Details> list){
        this.list=list;
    }
    public List<Details> getList(){
        return list;
    }

    /**
     * Details is a non-static inner class, so creating one directly needs an enclosing
     * ActivityContent instance.
     */
    public class Details{
        public int astatus;//1开启，0关闭
        public String name;
        public String id;
        public String gateway;
        public int popup_interval;//1表示在活动期间每天弹出一次，0表示不限制次数
        public String poster;
        public String start_time;
        public String end_time;
        public int type;

        public String gatEway(){
            return gateway;
        }
        public  String getPoster(){
            return poster;
        }
        public int getTime(){
            return popup_interval;
        }
    }
}
