/*
 * Payment details that OfficialOrderList keeps as JSON text and rebuilds through its getPayDetail.
 * The top-level counts and per-user price are ints. The nested AAInfo repeats them as strings and
 * adds a list of Info rows, each with a depart name, count and price.
 */
package com.dranevo.api.sdk.model.official.passanger.Return.OrderList;

import java.util.List;

public class PayDetail {
    public String gateway;
    public int aa_departs;
    public int aa_users;
    public int user_price;
    /**
     * Null until assigned; read it through getAAInfo and check before use.
     */
    public AAInfo aa_info;

    public String getGateway() {
        return gateway;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public void setAAInfo(AAInfo info){
        aa_info = info;
    }
    public AAInfo getAAInfo(){
        return aa_info;
    }

    /**
     * A non-static inner class, so creating one in code needs an existing PayDetail instance, as
     * in payDetail.new AAInfo().
     */
    public class AAInfo{
        public String departs;
        public String users;
        public String user_price;
        public List<Info> info;
        public String getDeparts() {
            return departs;
        }

        public void setDeparts(String departs) {
            this.departs = departs;
        }

        public String getUsers() {
            return users;
        }

        public void setUsers(String users) {
            this.users = users;
        }

        public String getUser_price() {
            return user_price;
        }

        public void setUser_price(String user_price) {
            this.user_price = user_price;
        }

        /**
         * getList and setList read and write the info field, which is null if never set.
         */
        public List<Info> getList(){
            return info;
        }

        public void setList(List<Info> info){
            this.info = info;
        }
        /**
         * Also non-static, so each Info is created from an AAInfo instance.
         */
        public class Info{
            public String depart_name;
            public String count;
            public String price;

            public void setDepartName(String depart_name){
                this.depart_name = depart_name;
            }
            public String getDepartName(){
                return depart_name;
            }

            public void setCount(String count){
                this.count = count;
            }
            public String getCount(){
                return count;
            }

            public void setPrice(String price){
                this.price = price;
            }
            public String getPrice(){
                return price;
            }
        }
    }

}
