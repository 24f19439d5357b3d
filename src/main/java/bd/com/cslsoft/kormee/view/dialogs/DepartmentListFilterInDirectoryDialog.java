/*
 * Shows a bottom sheet with three rows, user name, designation and department, that act as a
 * single-choice sort or filter selector, and reports the chosen key to a listener. getInstance
 * stores a preselected key in the arguments. setupDialog reads that key back, inflates the layout,
 * binds the rows and check boxes, wires their click handlers and then marks the preselected row.
 * Each row click writes its key into sortOrFilterCategory, checks only its own box and tints it
 * blue while greying the other two. Done dismisses the sheet and passes sortOrFilterCategory to
 * the listener.
 */
package bd.com.cslsoft.kormee.view.dialogs;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.core.widget.CompoundButtonCompat;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.data.webapi.resmodel.DirectoryListContentItem;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class DepartmentListFilterInDirectoryDialog extends BottomSheetDialogFragment{

    private static String TAG = DepartmentListFilterInDirectoryDialog.class.getName();
    private String mSelectedPositionName = null;
    private CheckBox userNameCheckBox, designationNameCheckBox, departmentNameCheckBox;
    /**
     * Assigned only by setOnItemClickListener; Cancel and Done call it directly, so the caller
     * must set it before either button is tapped.
     */
    private OnFilterClickListener mClickListener;
    /**
     * Holds "userName", "designation" or "department" after a row click, or "" after Clear all.
     * Only the click handlers assign it, so the preselection made by setDefaultSelect does not
     * change what Done sends.
     */
    private String sortOrFilterCategory;
    private List<DirectoryListContentItem> mDirectoryLists;
    private LinearLayout userName, designationName, departmentName, clearAll;
    private Button btnCancel, btnDone;




    private static String PARAM_1 = "param_1";

    /**
     * Keeps the preselected key in the arguments so setupDialog can read it back. A null or empty
     * key leaves every box as the layout defines it.
     */
    public static DepartmentListFilterInDirectoryDialog getInstance(String selectedPositionName){

        DepartmentListFilterInDirectoryDialog fragment = new DepartmentListFilterInDirectoryDialog();
        Bundle arg = new Bundle();
        arg.putString(PARAM_1, selectedPositionName);
        fragment.setArguments(arg);

        return fragment;
    }


    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        // getArguments() must be non-null here, which holds when the dialog is created through
        // getInstance.
        mSelectedPositionName = getArguments().getString(PARAM_1);
        Log.d(TAG,"mSelectedPositionName " + mSelectedPositionName);

        View view  = View.inflate(getContext(), R.layout.dialog_department_filter_list, null);
        dialog.setContentView(view);

        ((View) view.getParent()).setBackgroundColor(Color.TRANSPARENT);
        // Cancel dismisses the sheet and notifies the listener without sending any category.
        view.findViewById(R.id.cancelButton).setOnClickListener(view1 -> {
            getDialog().dismiss();
            mClickListener.cancelGrievanceTypeListDialog();
        });

        // mDirectoryLists starts again as an empty list each time the sheet is set up.
        mDirectoryLists = new ArrayList<>();
        btnCancel = view.findViewById(R.id.cancelButton);
        btnDone = view.findViewById(R.id.doneButton);
        userNameCheckBox = view.findViewById(R.id.cb_userName);
        designationNameCheckBox = view.findViewById(R.id.cb_designatinName);
        departmentNameCheckBox = view.findViewById(R.id.cb_departmentName);
        clearAll = view.findViewById(R.id.ll_clearAll);
        userName = view.findViewById(R.id.ll_userName);
        designationName = view.findViewById(R.id.ll_designationName);
        departmentName = view.findViewById(R.id.ll_departmentName);
        // Handlers are wired before setDefaultSelect, which only changes check state and tints and
        // does not fire the row listeners.
        setOnClickListener();

        setDefaultSelect();
    }
    /**
     * Matches the preselected key exactly against "userName" and "designation". Any other
     * non-empty value, for example "department" or "Department", falls to the last branch and
     * checks the department box. In every branch the chosen box is tinted blue and the other two
     * gray.
     */
    private void setDefaultSelect(){
        if (mSelectedPositionName !=null && !mSelectedPositionName.isEmpty()){
            if (mSelectedPositionName.equals("userName")){
                userNameCheckBox.setChecked(true);
                userNameCheckBox.setSelected(true);
                designationNameCheckBox.setChecked(false);
                departmentNameCheckBox.setChecked(false);

                ColorStateList colorStateList = ContextCompat.getColorStateList(getContext(), R.color.blue);
                CompoundButtonCompat.setButtonTintList(userNameCheckBox, colorStateList);

                colorStateList = ContextCompat.getColorStateList(getContext(), R.color.colouGray);
                CompoundButtonCompat.setButtonTintList(designationNameCheckBox, colorStateList);

                colorStateList = ContextCompat.getColorStateList(getContext(), R.color.colouGray);
                CompoundButtonCompat.setButtonTintList(departmentNameCheckBox, colorStateList);

            }else if (mSelectedPositionName.equals("designation")){
                designationNameCheckBox.setChecked(true);
                designationNameCheckBox.setSelected(true);
                userNameCheckBox.setChecked(false);
                departmentNameCheckBox.setChecked(false);

                ColorStateList colorStateList = ContextCompat.getColorStateList(getContext(), R.color.colouGray);
                CompoundButtonCompat.setButtonTintList(userNameCheckBox, colorStateList);

                colorStateList = ContextCompat.getColorStateList(getContext(), R.color.blue);
                CompoundButtonCompat.setButtonTintList(designationNameCheckBox, colorStateList);

                colorStateList = ContextCompat.getColorStateList(getContext(), R.color.colouGray);
                CompoundButtonCompat.setButtonTintList(departmentNameCheckBox, colorStateList);

            }else {
                departmentNameCheckBox.setChecked(true);
                departmentNameCheckBox.setSelected(true);
                userNameCheckBox.setChecked(false);
                designationNameCheckBox.setChecked(false);

                ColorStateList colorStateList = ContextCompat.getColorStateList(getContext(), R.color.colouGray);
                CompoundButtonCompat.setButtonTintList(userNameCheckBox, colorStateList);

                colorStateList = ContextCompat.getColorStateList(getContext(), R.color.colouGray);
                CompoundButtonCompat.setButtonTintList(designationNameCheckBox, colorStateList);

                colorStateList = ContextCompat.getColorStateList(getContext(), R.color.blue);
                CompoundButtonCompat.setButtonTintList(departmentNameCheckBox, colorStateList);

            }
        }

    }

    /**
     * Gives the three rows radio-button behaviour: clicking a row checks and selects its box,
     * clears the other two and recolours all three, so after any row click at most one box is
     * checked. Tapping user name and then department, for example, leaves sortOrFilterCategory as
     * "department" with only that box checked.
     */
    private void setOnClickListener(){

        userName.setOnClickListener(view -> {
            Log.d(TAG,"userName");
            sortOrFilterCategory = "userName";
            userNameCheckBox.setChecked(true);
            userNameCheckBox.setSelected(true);
            designationNameCheckBox.setChecked(false);
            designationNameCheckBox.setSelected(false);
            departmentNameCheckBox.setChecked(false);
            departmentNameCheckBox.setSelected(false);

            ColorStateList colorStateList = ContextCompat.getColorStateList(getContext(), R.color.blue);
            CompoundButtonCompat.setButtonTintList(userNameCheckBox, colorStateList);

            colorStateList = ContextCompat.getColorStateList(getContext(), R.color.colouGray);
            CompoundButtonCompat.setButtonTintList(designationNameCheckBox, colorStateList);

            colorStateList = ContextCompat.getColorStateList(getContext(), R.color.colouGray);
            CompoundButtonCompat.setButtonTintList(departmentNameCheckBox, colorStateList);


        });

        designationName.setOnClickListener(view -> {
            Log.d(TAG,"designation");
            sortOrFilterCategory = "designation";
            userNameCheckBox.setChecked(false);
            userNameCheckBox.setSelected(false);
            designationNameCheckBox.setChecked(true);
            designationNameCheckBox.setSelected(true);
            departmentNameCheckBox.setChecked(false);
            departmentNameCheckBox.setSelected(false);

            ColorStateList colorStateList = ContextCompat.getColorStateList(getContext(), R.color.blue);
            CompoundButtonCompat.setButtonTintList(designationNameCheckBox, colorStateList);

            colorStateList = ContextCompat.getColorStateList(getContext(), R.color.colouGray);
            CompoundButtonCompat.setButtonTintList(userNameCheckBox, colorStateList);

            colorStateList = ContextCompat.getColorStateList(getContext(), R.color.colouGray);
            CompoundButtonCompat.setButtonTintList(departmentNameCheckBox, colorStateList);

        });

        departmentName.setOnClickListener(view -> {
            Log.d(TAG,"department");
            sortOrFilterCategory = "department";
            userNameCheckBox.setChecked(false);
            userNameCheckBox.setSelected(false);
            designationNameCheckBox.setChecked(false);
            designationNameCheckBox.setSelected(false);
            departmentNameCheckBox.setChecked(true);
            departmentNameCheckBox.setSelected(true);

            ColorStateList colorStateList = ContextCompat.getColorStateList(getContext(), R.color.blue);
            CompoundButtonCompat.setButtonTintList(departmentNameCheckBox, colorStateList);

            colorStateList = ContextCompat.getColorStateList(getContext(), R.color.colouGray);
            CompoundButtonCompat.setButtonTintList(userNameCheckBox, colorStateList);

            colorStateList = ContextCompat.getColorStateList(getContext(), R.color.colouGray);
            CompoundButtonCompat.setButtonTintList(designationNameCheckBox, colorStateList);

        });

        // Clear all empties the key, then unchecks, disables and greys only the first checked box
        // in the order user name, designation, department. If no box is checked, the last branch
        // still acts on the department box.
        clearAll.setOnClickListener(view -> {
            sortOrFilterCategory = "";
            ColorStateList colorStateList;
            if (userNameCheckBox.isChecked()){
                userNameCheckBox.setChecked(false);
                userNameCheckBox.setEnabled(false);
                colorStateList = ContextCompat.getColorStateList(getContext(), R.color.colouGray);
                CompoundButtonCompat.setButtonTintList(userNameCheckBox, colorStateList);

            }else if (designationNameCheckBox.isChecked()){
                designationNameCheckBox.setChecked(false);
                designationNameCheckBox.setEnabled(false);
                colorStateList = ContextCompat.getColorStateList(getContext(), R.color.colouGray);
                CompoundButtonCompat.setButtonTintList(designationNameCheckBox, colorStateList);

            }else {
                departmentNameCheckBox.setChecked(false);
                departmentNameCheckBox.setEnabled(false);
                colorStateList = ContextCompat.getColorStateList(getContext(), R.color.colouGray);
                CompoundButtonCompat.setButtonTintList(departmentNameCheckBox, colorStateList);

            }
        });

        btnDone.setOnClickListener(view -> {
            // The sheet is dismissed before the callback runs. The listener receives whatever key
            // is current: "" after Clear all, or null if no row was tapped.
            dismiss();
            mClickListener.onClickFilterItem(sortOrFilterCategory);
        });



    }


    public void setOnItemClickListener(OnFilterClickListener listener){
        mClickListener = listener;
    }

    /**
     * Callbacks the host implements: the chosen key on Done and a notice on Cancel.
     */
    public  interface OnFilterClickListener{
        void onClickFilterItem(String sortOrFilterCategory);
        void cancelGrievanceTypeListDialog();
    }
}
