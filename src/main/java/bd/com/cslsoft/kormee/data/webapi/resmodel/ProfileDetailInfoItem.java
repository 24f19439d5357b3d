/*
 * Groups titled rows of profile detail: Gson reads groupTitle and a dataList whose elements are
 * the same title/value row type used for profile history. A missing dataList key leaves the list
 * null rather than empty, so code that iterates it needs a null check.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProfileDetailInfoItem{

	@SerializedName("dataList")
	private List<ProfileHistoryDataListItem> dataList;

	@SerializedName("groupTitle")
	private String groupTitle;

	public void setDataList(List<ProfileHistoryDataListItem> dataList) {
		this.dataList = dataList;
	}

	public List<ProfileHistoryDataListItem> getDataList() {
		return dataList;
	}

	public void setGroupTitle(String groupTitle) {
		this.groupTitle = groupTitle;
	}

	public String getGroupTitle() {
		return groupTitle;
	}

	@Override
	public String toString() {
		return
				"ProfileDetailInfoItem{" +
						"dataList = '" + dataList + '\'' +
						",groupTitle = '" + groupTitle + '\'' +
						"}";
	}
}
