/*
 * Holds one notice as an int id and a description string, both set by the constructor and
 * changeable through setters, with no validation of either.
 */
package bd.com.cslsoft.kormee.data.pojo;

public class NoticeList {

    private int noticeId ;
    private String noticedes;

    public NoticeList(int noticeId, String noticedes ){
        this.noticeId=noticeId;
        this.noticedes=noticedes;

    }

    public int getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(int noticeId) {
        this.noticeId = noticeId;
    }

    public String getNoticedes() {
        return noticedes;
    }

    public void setNoticedes(String noticedes) {
        this.noticedes = noticedes;
    }
}
