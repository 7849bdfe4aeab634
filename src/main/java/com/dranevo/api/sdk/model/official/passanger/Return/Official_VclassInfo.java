/*
 * Wraps one VclassInfo record under the public field info, with a getter and a setter named
 * setInFo. The inner record holds vehicle class fields as Strings, each with a getter except
 * description.
 */
package com.dranevo.api.sdk.model.official.passanger.Return;

public class Official_VclassInfo {

	public VclassInfo info;
	
	public VclassInfo getInfo() {
        return info;
    }
	
    public void setInFo(VclassInfo info) {
        this.info = info;
    }
    
    
    
    
    /**
     * Non-static inner class, so an instance needs an enclosing Official_VclassInfo; description
     * has no getter and is read directly as a public field.
     */
    public class VclassInfo {
    	
        /**
    	 * 品牌ID
    	 * */
    	public String class_id;
    	public String getClass_Id(){
    		return class_id;
    	}
    	
        /**
    	 * 加盟商ID
    	 * */
    	public String tc_id;
    	public String getTc_id(){
    		return tc_id;
    	}
    	
        /**
    	 * 车辆品牌类型
    	 * */
    	public String vtype;
    	public String getVtype(){
    		return vtype;
    	}
    	
        /**
    	 * 车辆品牌
    	 * */
    	public String vname;
    	public String getVname(){
    		return vname;
    	}
    	
        /**
    	 * 车型档次
    	 * */
    	public String level;
    	public String getLevel(){
    		return level;
    	}
    	
        /**
    	 * 车辆座椅
    	 * */
    	public String seat_num;
    	public String getSeat_Num(){
    		return seat_num;
    	}
    	
        /**
    	 * 创建日期
    	 * */
    	public String create_time;
    	public String getCreate_time(){
    		return create_time;
    	}
    	

        /**
    	 * 描述
    	 * */
    	public String description;
    	
    }
    

	
}
