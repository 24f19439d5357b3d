/*
 * Holds one notification as Gson reads it from a JSON object: a sequence number, a title, a
 * description, a publish date, an identifier and a type, each bound to the key in its annotation.
 * The accessors only pass values through and toString lists all six fields.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

public class NotificationContentItem{

	/**
	 * sequenceNo is the only numeric field; it is 0 when the key is missing, which cannot be told
	 * apart from a real 0.
	 */
	@SerializedName("sequenceNo")
	private int sequenceNo;

	@SerializedName("notificationTitle")
	private String notificationTitle;

	@SerializedName("notificationDescription")
	private String notificationDescription;

	/**
	 * publishDate and the other text fields are kept as received; a missing key leaves them null,
	 * so code that shows them should expect null.
	 */
	@SerializedName("publishDate")
	private String publishDate;

	@SerializedName("notificationID")
	private String notificationID;

	@SerializedName("notificationType")
	private String notificationType;

	public void setSequenceNo(int sequenceNo){
		this.sequenceNo = sequenceNo;
	}

	public int getSequenceNo(){
		return sequenceNo;
	}

	public void setNotificationTitle(String notificationTitle){
		this.notificationTitle = notificationTitle;
	}

	public String getNotificationTitle(){
		return notificationTitle;
	}

	public void setNotificationDescription(String notificationDescription){
		this.notificationDescription = notificationDescription;
	}

	public String getNotificationDescription(){
		return notificationDescription;
	}

	public void setPublishDate(String publishDate){
		this.publishDate = publishDate;
	}

	public String getPublishDate(){
		return publishDate;
	}

	public void setNotificationID(String notificationID){
		this.notificationID = notificationID;
	}

	public String getNotificationID(){
		return notificationID;
	}

	public void setNotificationType(String notificationType){
		this.notificationType = notificationType;
	}

	public String getNotificationType(){
		return notificationType;
	}

	@Override
 	public String toString(){
		return 
			"ContentItem{" + 
			"sequenceNo = '" + sequenceNo + '\'' + 
			",notificationTitle = '" + notificationTitle + '\'' + 
			",notificationDescription = '" + notificationDescription + '\'' + 
			",publishDate = '" + publishDate + '\'' + 
			",notificationID = '" + notificationID + '\'' + 
			",notificationType = '" + notificationType + '\'' + 
			"}";
		}
}
