/*
 * One task category from the API plus a selection flag. Gson fills the ID and name, while
 * isSelected is changed through setSelected.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

public class TaskCategoryListContentItem {

    @SerializedName("taskCategoryID")
    private String taskCategoryID;

    @SerializedName("taskCategoryName")
    private String taskCategoryName;

    private boolean isSelected = false;

    public void setTaskCategoryID(String taskCategoryID) {
        this.taskCategoryID = taskCategoryID;
    }

    public String getTaskCategoryID() {
        return taskCategoryID;
    }

    public void setTaskCategoryName(String taskCategoryName) {
        this.taskCategoryName = taskCategoryName;
    }

    public String getTaskCategoryName() {
        return taskCategoryName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Leaves isSelected out of the text, so two items that differ only in selection print
     * identically.
     */
    @Override
    public String toString() {
        return
                "ContentItem{" +
                        "taskCategoryID = '" + taskCategoryID + '\'' +
                        ",taskCategoryName = '" + taskCategoryName + '\'' +
                        "}";
    }
}
