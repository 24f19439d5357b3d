/*
 * Carries the outcome of a menu request: whether the call succeeded, whether the data came from a
 * cache, an error text and the menu entries. There is only the default constructor, so the flags
 * start false and the message and list start null until the setters run.
 */
package bd.com.cslsoft.kormee.pojo;

import java.util.ArrayList;

public class MenuResponseData {
    private boolean apiResposeSuccess;
    private boolean cacheData;
    private String errorMessage;
    private ArrayList<MenuData> menuDataArray;


    public boolean isApiResposeSuccess() {
        return apiResposeSuccess;
    }

    public void setApiResposeSuccess(boolean apiResposeSuccess) {
        this.apiResposeSuccess = apiResposeSuccess;
    }

    public boolean isCacheData() {
        return cacheData;
    }

    public void setCacheData(boolean cacheData) {
        this.cacheData = cacheData;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that changes it changes this
     * object's data; it is null if never set.
     */
    public ArrayList<MenuData> getMenuDataArray() {
        return menuDataArray;
    }

    public void setMenuDataArray(ArrayList<MenuData> menuDataArray) {
        this.menuDataArray = menuDataArray;
    }

    @Override
    public String toString() {
        return "MenuResponseData{" +
                "apiResposeSuccess=" + apiResposeSuccess +
                ", cacheData=" + cacheData +
                ", errorMessage='" + errorMessage + '\'' +
                ", menuDataArray=" + menuDataArray +
                '}';
    }
}
