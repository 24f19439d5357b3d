/*
 * Groups a header string with a list of ProfileHistory entries; the list stays null until
 * setArrayList is called, and the getter returns that same list object.
 */
package bd.com.cslsoft.kormee.data.pojo;

import java.util.ArrayList;

public class ProfileHistoryHeader {
    private String Header;
    ArrayList<ProfileHistory> arrayList;

    public String getHeader() {
        return Header;
    }

    public void setHeader(String header) {
        Header = header;
    }

    public ArrayList<ProfileHistory> getArrayList() {
        return arrayList;
    }

    public void setArrayList(ArrayList<ProfileHistory> arrayList) {
        this.arrayList = arrayList;
    }
}
