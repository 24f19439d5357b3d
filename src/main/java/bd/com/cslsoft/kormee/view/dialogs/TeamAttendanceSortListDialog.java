/*
 * Plain dialog offering three sort choices for a team attendance list. The owning activity must
 * implement onFilterClickListener: it is cast in the constructor, and getInstance reuses one
 * dialog per activity. Each row dismisses the dialog and reports a fixed key, "UserName",
 * "UserDesignation" or "UserTask", to that activity.
 */
package bd.com.cslsoft.kormee.view.dialogs;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import bd.com.cslsoft.kormee.R;

public class TeamAttendanceSortListDialog extends Dialog {
    private onFilterClickListener mFilterClickListener;
    /**
     * One instance per process. getInstance reuses the dialog while the same activity is given,
     * and builds a new one when a different activity is passed.
     */
    private static TeamAttendanceSortListDialog oneButtonDialog=null;

    private LinearLayout userName;
    private LinearLayout userDesignation;
    private LinearLayout userTask;



    public TeamAttendanceSortListDialog(AppCompatActivity context) {
        // The cast throws ClassCastException at construction if the activity does not implement
        // the listener. The stored reference is also the value getInstance compares against.
        super(context);
        mFilterClickListener = (onFilterClickListener) context;
    }

    public static TeamAttendanceSortListDialog getInstance(AppCompatActivity activity) {
        // Uses an identity comparison, so only the exact activity object passed before counts as
        // the same. A recreated activity therefore gets a fresh dialog.
        if (oneButtonDialog == null || oneButtonDialog.mFilterClickListener != activity) {
            oneButtonDialog = new TeamAttendanceSortListDialog(activity);
        }
        return oneButtonDialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView; requesting it after
        // content is added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_team_attendance_sort_list);
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        userName = findViewById(R.id.ll_userName);
        userDesignation = findViewById(R.id.ll_designation);
        userTask = findViewById(R.id.ll_task);

        setOnClickListener();
    }

    /**
     * The three rows are found in onCreate, so this works only after onCreate has run, and it is
     * called from there.
     */
    public void setOnClickListener() {

        // Each handler dismisses the dialog first and then reports its key; these strings are what
        // the listener receives.
        userName.setOnClickListener(view -> {
            dismiss();
            mFilterClickListener.onClickFilterType("UserName");
        });

        userDesignation.setOnClickListener(view -> {
            dismiss();
            mFilterClickListener.onClickFilterType("UserDesignation");
        });

        userTask.setOnClickListener(view -> {
            dismiss();
            mFilterClickListener.onClickFilterType("UserTask");
        });
    }

    public interface onFilterClickListener {
        void onClickFilterType(String filterType);
    }

}
