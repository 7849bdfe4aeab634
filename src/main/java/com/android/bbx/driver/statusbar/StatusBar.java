/*
 * Tints the status bar and, on builds that report version name V6 or V7, switches its text to a
 * dark colour. setTranslucentStatus sets the translucent-status flag on API 19 and above and
 * colours the bar through SystemBarTintManager. When isDeep is true, it calls
 * setStatusBarTextColor with type 1. That method acts only when isMiuiV6OrV7 confirms the version
 * from build.prop, then reads flag constants and the window's setExtraFlags method by reflection.
 */
package com.android.bbx.driver.statusbar;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

@SuppressLint("ResourceAsColor")
public class StatusBar {
	
	//小米的属性
	private static final String MIUI_VERSION_NAME_PROPERTY = "ro.miui.ui.version.name";
	
	/**
	 * Set status bar status(Build.VERSION.SDK_INT>=19)
	 * @param activity
	 * @param isDeep whether the status bar text color will be deep
	 * @param resId StatusBar color
	 */
	public static void setTranslucentStatus(Activity activity,boolean isDeep,int resId){
		   if (Build.VERSION.SDK_INT>=19) {
		  
		       Window window = activity.getWindow();
	           WindowManager.LayoutParams winParams = window.getAttributes();
	           // With the translucent flag set, content draws under the status bar, so the tint
	           // view shows through.
	           final int bits =WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
	           winParams.flags |= bits;
	           window.setAttributes(winParams);
	       }
	  
	       // The tint manager is set up on every API level. A resId of 0 calls
	       // setStatusBarTintResource(0), and any other resId is resolved as a colour resource.
	       SystemBarTintManager tintManager = new SystemBarTintManager(activity);
		   tintManager.setStatusBarTintEnabled(true);
		   if (resId==0) {
			    tintManager.setStatusBarTintResource(0);
		   }else{
			   tintManager.setStatusBarTintColor(activity.getResources().getColor(resId));
		   }
	       if (isDeep) {
	    	   setStatusBarTextColor(activity, 1);
		   }
	}
	
	
	/**
	 * 设置状态栏文字颜色
	 * 
	 * @param type 0为不改变颜色，1为改为黑色，2为改为白色
	 * */
	public static void setStatusBarTextColor(Activity activity, int type) {
		if (isMiuiV6OrV7()) {
			Log.e("", "isMiUIV6:true");
			Window window = activity.getWindow();
			Class<? extends Window> clazz = window.getClass();
			try {
				// The flag values come from a vendor LayoutParams class by reflection. Any missing
				// class, field or method is caught and ignored, leaving the window unchanged.
				int darkModeFlag = 0;
				Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
				Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_TRANSPARENT");
				int transparentFlag = field.getInt(layoutParams);
				field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
				darkModeFlag = field.getInt(layoutParams);
				Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
				// Type 0 passes the transparent flag as both arguments, and type 1 passes
				// transparent|dark as both. Any other type passes 0 with darkModeFlag as the
				// second argument.
				if (type == 0) {
					extraFlagField.invoke(window, transparentFlag, transparentFlag);
				} else if (type == 1) {
					extraFlagField.invoke(window, transparentFlag | darkModeFlag, transparentFlag | darkModeFlag);
				} else {
					extraFlagField.invoke(window, 0, darkModeFlag);
				}
			} catch (Exception e) {

			}
		} 
		else { 
			Log.e("", "isMiUIV6:false");
		}
	}

	/**
	 * 判断是否为MIUI6或7
	 * */
	private static boolean isMiuiV6OrV7() {
		try {
			final BuildProperties prop = BuildProperties.newInstance();
			// The match is exact: a missing property gives "", and a value such as "V8" also
			// returns false. An IOException from reading build.prop gives false as well.
			String iVersion = prop.getProperty(MIUI_VERSION_NAME_PROPERTY, "");
			return "V6".equals(iVersion) || "V7".equals(iVersion);
		} catch (IOException e) {
			return false;
		}
	}
}
