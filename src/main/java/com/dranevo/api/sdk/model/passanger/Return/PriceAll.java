/*
 * Holds a list of PriceAllDetail entries in detail, which getList reads and setList replaces.
 */
package com.dranevo.api.sdk.model.passanger.Return;

import java.util.List;

public class PriceAll{

    public List<PriceAllDetail> detail;

    public List<PriceAllDetail> getList(){return detail;}
    public void setList(List<PriceAllDetail> details){
        this.detail = details;}

    /**
     * PriceAllDetail is a non-static inner class, so building one needs an enclosing PriceAll
     * instance.
     */
    public class PriceAllDetail{


        public String line_id;           //线路ID
        public double price;             //线路价格
        public int incity;               //是否包括市内
        public String line_name;         //对应线路的名字
        public String start;         //对应线路的起点城市
        public String end;         //对应线路的终点城市
        public int type;         //标记线路是单程还是联程
    }





}
