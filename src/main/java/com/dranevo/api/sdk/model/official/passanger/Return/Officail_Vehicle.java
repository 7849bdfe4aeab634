package com.dranevo.api.sdk.model.official.passanger.Return;

import java.util.ArrayList;

/**
 * The count comes as a String and is not checked against the list size, so the two may differ.
 */
public class Officail_Vehicle {

	/**
	 * 数量
	 * String count
	 * */
	public String count;
	
    /**
	 * 正常放回数据
	 * ArrayList<VehicleList>list;
	 * */
	public ArrayList<VehicleList>list;
	
	
    public void setCount(String count) {
        this.count = count;
    }
    
    public String getCount() {
        return count;
    }

    public void setList(ArrayList<VehicleList> list) {
        this.list = list;
    }
    
    public ArrayList<VehicleList> getList() {
        return list;
    }
	
	/**
	 * Non-static inner class; instances need an enclosing Officail_Vehicle, and every field is a
	 * String that may be null.
	 */
	public class VehicleList{
		
		/**
		 * 车辆ID
		 * String vehicle_id
		 * */
		public String vehicle_id;
		public String getVehicle_Id(){
			return vehicle_id;
		}

		/**
		 * 加盟商ID
		 * String tc_id
		 * */
		public String tc_id;
		public String getTc_id(){
			return tc_id;
		}
		
		/**
		 * 车辆品牌ID
		 * String class_id
		 * */
		public String class_id;
		public String getClass_Id(){
			return class_id;
		}
		
		/**
		 * 车辆品牌类型
		 * String vtype
		 * */
		public String vtype;
		public String getVtype(){
			return vtype;
		}
		
		/**
		 * 车辆品牌
		 * String vname
		 * */
		public String vname;
		public String getVname(){
			return vname;
		}
		
		/**
		 * 车辆类型
		 * String vtypename
		 * */
		public String vtypename;
		public String getVtypename(){
			return vtypename;
		}
		
		/**
		 * 车辆分类
		 * String vclassname
		 * */
		public String vclassname;
		public String getVclassname(){
			return vclassname;
		}
		
		/**
		 * 座位数量
		 * String seat_num
		 * */
		public String seat_num;
		public String getSeat_Num(){
			return seat_num;
		}
		
		/**
		 * 车辆档次
		 * String level
		 * */
		public String level;
		public String getLevel(){
			return level;
		}
		
		/**
		 * 车辆类型
		 * String otype
		 * */
		public String otype;
		public String getOtype(){
			return otype;
		}
		
		/**
		 * 车辆号码
		 * String vehicle_no
		 * */
		public String vehicle_no;
		public String getVehicle_No(){
			return vehicle_no;
		}
		
		/**
		 * 车牌号码
		 * String plate_no
		 * */
		public String plate_no;
		public String getPlate_No(){
			return plate_no;
		}
		
		/**
		 * 车辆状态
		 * String status
		 * */
		public String status;
		public String getStatus(){
			return status;
		}
		
		/**
		 * 创建时间
		 * String create_time
		 * */
		public String create_time;
		public String getCreate_time(){
			return create_time;
		}
		
		/**
		 * 车主名称
		 * String ownner_name
		 * */
		public String ownner_name;
		public String getOwnner_name(){
			return ownner_name;
		}
		
		/**
		 * 车主电话
		 * String ownner_phone
		 * */
		public String ownner_phone;
		public String getOwnner_phone(){
			return ownner_phone;
		}
		
		/**
		 * 车主地址
		 * String ownner_address
		 * */
		public String ownner_address;
		public String getOwnner_address(){
			return ownner_address;
		}
		
		/**
		 * 是否私家车
		 * String privates
		 * */
		public String privates;
		public String getPrivates(){
			return privates;
		}
        public void setPrivates(String privates){
            this.privates = privates;
        }

		/**
		 * 车辆品牌渠道类型
		 * String bussiness_type
		 * */
		public String bussiness_type;

	}

}
