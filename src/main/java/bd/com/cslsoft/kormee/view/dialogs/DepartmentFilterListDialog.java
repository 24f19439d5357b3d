/*
 * Plain dialog that offers three sort choices and reports the chosen one to the activity as a
 * fixed string. getInstance keeps one static dialog and replaces it when a different activity
 * asks. onCreate loads the layout and wires the rows, and each row dismisses the dialog before
 * calling back.
 */
package bd.com.cslsoft.kormee.view.dialogs;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import bd.com.cslsoft.kormee.R;

public class DepartmentFilterListDialog extends Dialog {
    private LinearLayout recent, department, noOfEmployee;
    private static DepartmentFilterListDialog oneButtonDialog;
    private OnFilterItemClickListener mItemClickListener;

    public interface OnFilterItemClickListener {
        void onClickFilterItem(String type);
    }

    public DepartmentFilterListDialog(AppCompatActivity activity) {
        super(activity);
        // The activity must implement OnFilterItemClickListener; otherwise this cast throws
        // ClassCastException.
        mItemClickListener = (OnFilterItemClickListener) activity;
    }

    /**
     * Created once and then reused while the same activity is passed. A different activity gets a
     * new dialog bound to it and its listener.
     */
    public static DepartmentFilterListDialog getInstance(AppCompatActivity activity) {
        // The stored listener is the activity itself, so comparing it by reference tells whether
        // the cached dialog belongs to this activity.
        if (oneButtonDialog == null || oneButtonDialog.mItemClickListener != activity) {
            oneButtonDialog = new DepartmentFilterListDialog(activity);
        }
        return oneButtonDialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_department_sort_list);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        recent = findViewById(R.id.ll_recent);
        department = findViewById(R.id.ll_department);
        noOfEmployee = findViewById(R.id.ll_no_of_employee);
        setOnClickListener();
    }

    /**
     * Relies on the three rows found in onCreate, so it must run after them. The listener receives
     * one of the strings "Recent", "Department" or "Number of Employee".
     */
    public void setOnClickListener() {
        recent.setOnClickListener(view -> {
            dismiss();
            mItemClickListener.onClickFilterItem("Recent");
        });

        department.setOnClickListener(view -> {
            dismiss();
            mItemClickListener.onClickFilterItem("Department");
        });

        noOfEmployee.setOnClickListener(view -> {
            dismiss();
            mItemClickListener.onClickFilterItem("Number of Employee");
        });
    }
}
