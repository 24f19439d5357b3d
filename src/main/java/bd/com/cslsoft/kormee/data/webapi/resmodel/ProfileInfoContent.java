/*
 * Models the profile summary from the web API: image URL, designation, contact details, menu
 * permission flags, a pending-change flag and a list of grouped detail rows. Gson fills each field
 * from its SerializedName key, including the JSON spelling profileMenuPermision, which differs
 * from the Java field name.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProfileInfoContent {

	@SerializedName("userImageUrl")
	private String userImageUrl;

	@SerializedName("profileMenuPermision")
	private ProfileMenuPermission profileMenuPermission;

	@SerializedName("contactInfo")
	private ProfileContactInfo profileContactInfo;

	/**
	 * A primitive boolean, so a response without isChangePending reads as false rather than null.
	 */
	@SerializedName("isChangePending")
	private boolean isChangePending;

	@SerializedName("detailInfo")
	private List<ProfileDetailInfoItem> detailInfo;

	@SerializedName("designation")
	private String designation;

	public void setUserImageUrl(String userImageUrl) {
		this.userImageUrl = userImageUrl;
	}

	public String getUserImageUrl() {
		return userImageUrl;
	}

	public void setProfileMenuPermission(ProfileMenuPermission profileMenuPermission) {
		this.profileMenuPermission = profileMenuPermission;
	}

	/**
	 * The getter is spelled getProfileMenuPermision while its setter is setProfileMenuPermission,
	 * so callers need each exact name.
	 */
	public ProfileMenuPermission getProfileMenuPermision() {
		return profileMenuPermission;
	}

	public void setIsChangePending(boolean isChangePending) {
		this.isChangePending = isChangePending;
	}

	/**
	 * The getter for isChangePending is named isIsChangePending.
	 */
	public boolean isIsChangePending() {
		return isChangePending;
	}

	public void setDetailInfo(List<ProfileDetailInfoItem> detailInfo) {
		this.detailInfo = detailInfo;
	}

	public List<ProfileDetailInfoItem> getDetailInfo() {
		return detailInfo;
	}

	public void setDesignation(String designation) {
		this.designation = designation;
	}

	public String getDesignation() {
		return designation;
	}

	public ProfileContactInfo getProfileContactInfo() {
		return profileContactInfo;
	}

	public void setProfileContactInfo(ProfileContactInfo profileContactInfo) {
		this.profileContactInfo = profileContactInfo;
	}

	@Override
	public String toString() {
		return "ProfileInfoContent{" +
				"userImageUrl='" + userImageUrl + '\'' +
				", profileMenuPermission=" + profileMenuPermission +
				", profileContactInfo=" + profileContactInfo +
				", isChangePending=" + isChangePending +
				", detailInfo=" + detailInfo +
				", designation='" + designation + '\'' +
				'}';
	}
}
