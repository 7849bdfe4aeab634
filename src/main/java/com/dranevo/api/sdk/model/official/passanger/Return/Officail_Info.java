/*
 * Wraps one user record under the public field info; the outer class offers only a getter, so info
 * is set by direct assignment.
 */
package com.dranevo.api.sdk.model.official.passanger.Return;

public class Officail_Info {

	public UserInfo info;
    public UserInfo getInfo() {
        return info;
    }
	
	/**
	 * A non-static inner class, so an instance needs an enclosing Officail_Info; only real_name
	 * and role_name have getters, and the other fields are read directly.
	 */
	public class UserInfo{
		
		/**
		 * 用户名
		 * */
		public String user_name;
		
		/**
		 * 用户真实姓名
		 * */
		public String real_name;
		public String getRealName(){
			return real_name;
		}
		
		/**
		 * 电话
		 * */
		public String phone;
		
		/**
		 * 0未知,1男,2女
		 * */
		public String sex;
		
		/**
		 * ID
		 * */
		public String uid;
		
		/**
		 * 权限
		 * */
		public String authority;
		
		/**
		 * 角色名称(管理员,业务员)
		 * */
		public String role_name;
		public String getRoleName(){
			return role_name;
		}
	}
}
