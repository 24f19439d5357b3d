/*
 * Converts menu and department data between web response items, database table rows and plain
 * models, with overloaded transfer methods chosen by argument type. Menus from the server enter
 * through transfer(MenuListResponse), which flattens the side and home lists into MenuData tagged
 * with a menu type, and transfer(MenuData) turns each entry into a MenuTable row. Rows read back
 * go through transfer(List<MenuTable>) to MenuResponseData, whose cacheData flag is true on that
 * path and false on the server path. The class has no fields, so one instance can serve any
 * conversion in any order.
 */
package bd.com.cslsoft.kormee.data.mapper;

import bd.com.cslsoft.kormee.data.db.MenuType;
import bd.com.cslsoft.kormee.data.db.tables.MenuTable;
import bd.com.cslsoft.kormee.data.db.tables.MenuTypeTable;
import bd.com.cslsoft.kormee.data.db.tables.UserDepartmentsTable;
import bd.com.cslsoft.kormee.data.model.MenuInfo;
import bd.com.cslsoft.kormee.data.model.MenuTypeInfo;
import bd.com.cslsoft.kormee.data.webapi.resmodel.HomeMenuListItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.MenuListContent;
import bd.com.cslsoft.kormee.data.webapi.resmodel.MenuListResponse;
import bd.com.cslsoft.kormee.data.webapi.resmodel.SelectedDepartmentListItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.SideMenuListItem;
import bd.com.cslsoft.kormee.pojo.MenuData;
import bd.com.cslsoft.kormee.pojo.MenuResponseData;

import java.util.ArrayList;
import java.util.List;

public class UserEntityDataMapper {

    /**
     * Copies the department id, name and default flag into a new row; the next overload reverses
     * it, so a round trip keeps all three values.
     */
    public UserDepartmentsTable transfer(SelectedDepartmentListItem selectedDepartmentListItem) {
        UserDepartmentsTable userDepartmentsTable = new UserDepartmentsTable();
        userDepartmentsTable.setDepartmentId(selectedDepartmentListItem.getDepertmentID());
        userDepartmentsTable.setDepartmentName(selectedDepartmentListItem.getDeparmentName());
        userDepartmentsTable.setDefault(selectedDepartmentListItem.isIsDefault());
        return userDepartmentsTable;
    }

    public SelectedDepartmentListItem transfer(UserDepartmentsTable userDepartmentsTable) {
        SelectedDepartmentListItem selectedDepartmentListItem = new SelectedDepartmentListItem();
        selectedDepartmentListItem.setDepertmentID(userDepartmentsTable.getDepartmentId());
        selectedDepartmentListItem.setDeparmentName(userDepartmentsTable.getDepartmentName());
        selectedDepartmentListItem.setIsDefault(userDepartmentsTable.isDefault());
        return selectedDepartmentListItem;
    }

    /**
     * Fills type name, menu id, name, sequence number and permission for storage; the row's id and
     * menuTypeId are not assigned here.
     */
    public MenuTable transfer(MenuData menuItem) {
        MenuTable menuTable = new MenuTable();
        menuTable.setMenuTypeName(menuItem.getMenuTypeName());
        menuTable.setMenuId(menuItem.getMenuId());
        menuTable.setMenuName(menuItem.getMenuName());
        menuTable.setMenuSequenceNo(menuItem.getMenuSequenceNo());
        menuTable.setMenuPermission(menuItem.getMenuPermission());
        return menuTable;
    }

    /**
     * Builds MenuInfo from a stored row, putting menuId into menuItemID; menuItemName is not
     * assigned, so it keeps its default of null.
     */
    public MenuInfo transfer(MenuTable menuTable) {
        MenuInfo menuInfo = new MenuInfo();
        menuInfo.setId(menuTable.getId());
        menuInfo.setMenuTypeId(menuTable.getMenuTypeId());
        menuInfo.setMenuItemID(menuTable.getMenuId());
        menuInfo.setSequenceNo(menuTable.getMenuSequenceNo());
        menuInfo.setMenuName(menuTable.getMenuName());
        return menuInfo;
    }

    /**
     * The table's menuTypeValue and the model's menuTypeName carry the same text; this overload
     * and the next copy it in opposite directions.
     */
    public MenuTypeTable transfer(MenuTypeInfo menuTypeInfo) {
        MenuTypeTable menuTypeTable = new MenuTypeTable();
        menuTypeTable.setMenuTypeID(menuTypeInfo.getMenuTypeID());
        menuTypeTable.setMenuTypeValue(menuTypeInfo.getMenuTypeName());
        return menuTypeTable;
    }

    public MenuTypeInfo transfer(MenuTypeTable menuTypeTable) {
        MenuTypeInfo menuTypeInfo = new MenuTypeInfo();
        menuTypeInfo.setMenuTypeID(menuTypeTable.getMenuTypeID());
        menuTypeInfo.setMenuTypeName(menuTypeTable.getMenuTypeValue());
        return menuTypeInfo;
    }

    /**
     * A null list means nothing was cached, so the result reports failure with an error message. A
     * non-null list, even an empty one, reports success with an array of the same length: three
     * rows give three MenuData. Both branches mark the result as cache data.
     */
    public MenuResponseData transfer(List<MenuTable> menuItem) {
        MenuResponseData menuResponseData = new MenuResponseData();
        if (menuItem != null) {
            menuResponseData.setApiResposeSuccess(true);
            menuResponseData.setCacheData(true);
            ArrayList<MenuData> menuDataArrayList = transferMenuTableList(menuItem);
            menuResponseData.setMenuDataArray(menuDataArrayList);
        } else {
            menuResponseData.setApiResposeSuccess(false);
            menuResponseData.setCacheData(true);
            menuResponseData.setErrorMessage("No Cache Data");
        }
        return menuResponseData;
    }

    /**
     * Keeps the input order, one MenuData per row; an empty list gives an empty ArrayList, and a
     * null list throws NullPointerException from the for-each.
     */
    public ArrayList<MenuData> transferMenuTableList(List<MenuTable> menuTableList) {
        ArrayList<MenuData> menuDataArrayList = new ArrayList<>();
        for (MenuTable item: menuTableList) {
            menuDataArrayList.add(transferMenuTable(item));
        }
        return menuDataArrayList;
    }

    public MenuData transferMenuTable(MenuTable menuTable) {
        MenuData menuData = new MenuData();
        menuData.setId(menuTable.getId());
        menuData.setMenuTypeId(menuTable.getMenuTypeId());
        menuData.setMenuTypeName(menuTable.getMenuTypeName());
        menuData.setMenuPermission(menuTable.getMenuPermission());
        menuData.setMenuId(menuTable.getMenuId());
        menuData.setMenuName(menuTable.getMenuName());
        menuData.setMenuSequenceNo(menuTable.getMenuSequenceNo());
        return menuData;
    }

    /**
     * The success flag is copied from the response, and the menu array is built even when that
     * flag is false; only a null response sets the error message.
     */
    public MenuResponseData transfer(MenuListResponse menuListResponse) {
        MenuResponseData menuResponseData = new MenuResponseData();
        menuResponseData.setCacheData(false);
        if (menuListResponse != null) {
            menuResponseData.setApiResposeSuccess(menuListResponse.isSuccess());
            menuResponseData.setMenuDataArray(transfer(menuListResponse.getContent()));
        } else {
            menuResponseData.setErrorMessage("No Data Found");
            menuResponseData.setApiResposeSuccess(false);
        }
        return menuResponseData;
    }

    /**
     * Side items come first, then home items, each in received order: two side and three home
     * items give five entries, with side items at indices 0 to 1 and home items at 2 to 4. The
     * content and both lists must be non-null, because a for-each over null throws
     * NullPointerException.
     */
    public ArrayList<MenuData> transfer(MenuListContent menuListContent) {
        ArrayList<MenuData> menuDataArrayList = new ArrayList<>();
        for (SideMenuListItem item: menuListContent.getSideMenuList()) {
            menuDataArrayList.add(transferSideMenuListItem(item));
        }
        for (HomeMenuListItem item: menuListContent.getHomeMenuList()) {
            menuDataArrayList.add(transferHomeMenuListItem(item));
        }
        return menuDataArrayList;
    }

    /**
     * Tags the item with MenuType.NAV_MENU's value and permission "1"; fields not taken from the
     * item, such as id and menuTypeId, stay unset.
     */
    public MenuData transferSideMenuListItem(SideMenuListItem sideMenuListItem) {
        MenuData menuData = new MenuData();
        menuData.setMenuTypeName(MenuType.NAV_MENU.value());
        menuData.setMenuPermission("1");
        menuData.setMenuId(sideMenuListItem.getMenuItemID());
        menuData.setMenuSequenceNo(sideMenuListItem.getSequenceNo());
        menuData.setMenuName(sideMenuListItem.getMenuName());
        return menuData;
    }

    /**
     * Same as the side-menu conversion except for the MenuType.HOME_MENU value, which is what
     * tells the two lists apart once they share one array.
     */
    public MenuData transferHomeMenuListItem(HomeMenuListItem homeMenuListItem) {
        MenuData menuData = new MenuData();
        menuData.setMenuTypeName(MenuType.HOME_MENU.value());
        menuData.setMenuPermission("1");
        menuData.setMenuId(homeMenuListItem.getMenuItemID());
        menuData.setMenuSequenceNo(homeMenuListItem.getSequenceNo());
        menuData.setMenuName(homeMenuListItem.getMenuName());
        return menuData;
    }
}
