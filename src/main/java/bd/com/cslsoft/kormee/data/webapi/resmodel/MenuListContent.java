/*
 * Carries the side and home menu lists that Gson reads from the "sideMenuList" and "homeMenuList"
 * keys; either stays null when its key is absent, so callers check before iterating.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MenuListContent{

	/**
	 * The getters return the lists as held, so changes made through a getter's result show in this
	 * object.
	 */
	@SerializedName("sideMenuList")
	private List<SideMenuListItem> sideMenuList;

	@SerializedName("homeMenuList")
	private List<HomeMenuListItem> homeMenuList;

	public void setSideMenuList(List<SideMenuListItem> sideMenuList){
		this.sideMenuList = sideMenuList;
	}

	public List<SideMenuListItem> getSideMenuList(){
		return sideMenuList;
	}

	public void setHomeMenuList(List<HomeMenuListItem> homeMenuList){
		this.homeMenuList = homeMenuList;
	}

	public List<HomeMenuListItem> getHomeMenuList(){
		return homeMenuList;
	}

	@Override
 	public String toString(){
		return 
			"ProfileInfoContent{" + 
			"sideMenuList = '" + sideMenuList + '\'' + 
			",homeMenuList = '" + homeMenuList + '\'' + 
			"}";
		}
}
