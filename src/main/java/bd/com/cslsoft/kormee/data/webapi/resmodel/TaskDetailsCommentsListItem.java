/*
 * One comment on a task, decoded by Gson. It records who wrote the comment, when, the comment
 * text, and the isAssignee flag.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

public class TaskDetailsCommentsListItem {
    /**
     * Because this is a primitive, a missing key reads as false and cannot be told apart from an
     * explicit false. The getter is isIsAssignee() because the field name already begins with is.
     */
    @SerializedName("isAssignee")
    private boolean isAssignee;

    /**
     * commentDate is kept as the server's string with no parsing. Ordering comments by this value
     * is therefore a text comparison unless the caller parses the dates first.
     */
    @SerializedName("commentDate")
    private String commentDate;

    @SerializedName("commenterName")
    private String commenterName;

    @SerializedName("comment")
    private String comment;

    public void setIsAssignee(boolean isAssignee) {
        this.isAssignee = isAssignee;
    }

    public boolean isIsAssignee() {
        return isAssignee;
    }

    public void setCommentDate(String commentDate) {
        this.commentDate = commentDate;
    }

    public String getCommentDate() {
        return commentDate;
    }

    public void setCommenterName(String commenterName) {
        this.commenterName = commenterName;
    }

    public String getCommenterName() {
        return commenterName;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getComment() {
        return comment;
    }

    /**
     * Wraps isAssignee in quotes like the string fields, so it prints as isAssignee = 'true'.
     */
    @Override
    public String toString() {
        return
                "CommentsListItem{" +
                        "isAssignee = '" + isAssignee + '\'' +
                        ",commentDate = '" + commentDate + '\'' +
                        ",commenterName = '" + commenterName + '\'' +
                        ",comment = '" + comment + '\'' +
                        "}";
    }
}
