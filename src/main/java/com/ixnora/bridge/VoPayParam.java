/*
 * Wraps the SDK params and their "payData" object, which maps each game product id to an entry
 * holding a name, a price and a channel productId. Each getter looks up that entry and returns a
 * default when payData or the entry is missing.
 */
package com.ixnora.bridge;

import com.ixderia.analytics.utils.json.KJSONObject;

public class VoPayParam {

	private KJSONObject mSdkParamsJSON;
	private KJSONObject mPayDataJSON;

	public VoPayParam(KJSONObject pSdkParamsJSON) {
		super();
		mSdkParamsJSON = pSdkParamsJSON;
		if (null != mSdkParamsJSON) {
			// Stays null when no params are given, and every product lookup then returns its
			// default.
			mPayDataJSON = mSdkParamsJSON.getJSONObject("payData");
		}
	}
	
	/**
	 * 获取商品名称
	 * @param pProductId Soul商品ID
	 * @return 商品名称
	 */
	public String getPayProductName(String pProductId) {
		String name = "";
		if (null != mPayDataJSON) {
			KJSONObject productJSON = mPayDataJSON.getJSONObject(pProductId);
			if (null != productJSON) {
				name = productJSON.getString("name", "");
			}
		}
		return name;
	}

	public String getPayPrice(String pProductId) {
		// The "0" default means pay sees a missing price and a zero price the same way.
		String price = "0";
		if (null != mPayDataJSON) {
			KJSONObject productJSON = mPayDataJSON.getJSONObject(pProductId);
			if (null != productJSON) {
				price = productJSON.getString("price", "0");
			}
		}
		return price;
	}
	
	
	/**
	 * 获取渠道商品ID
	 * @param pProductId ID
	 * @return 商品ID
	 */
	public String getProductId(String pProductId) {
		String productId = "";
		if (null != mPayDataJSON) {
			KJSONObject productJSON = mPayDataJSON.getJSONObject(pProductId);
			if (null != productJSON) {
				productId = productJSON.getString("productId", "");
			}
		}
		return productId;
	}
	
	//获取地址
	public String getUrlNickname(){
		// Returns "" when there are no params, and init then falls back to the app key.
		if(null!=mSdkParamsJSON){
			return mSdkParamsJSON.optString("urlNickname");
		}
		return "";
	}
	
}
