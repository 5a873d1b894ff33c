/*
 * Groups key and secret string pairs for the Sina, QQ and WeChat platforms as interface constants,
 * which are implicitly public, static and final.
 */
package com.brasatia.config;

public interface LocalConfig {

	String UM_SINA_KEY = "YOUR_SINA_APP_KEY";
	String UM_SINA_SELT = "YOUR_SINA_APP_SECRET";
	
	String UM_QQ_KEY = "YOUR_QQ_APP_ID";  
	String UM_QQ_SELT =  "YOUR_QQ_APP_KEY";  	
	
	String UM_WECHAT_KEY = "YOUR_WECHAT_APP_ID";  
	String UM_WECHA_SELT = "YOUR_WECHAT_APP_SECRET";  

}
