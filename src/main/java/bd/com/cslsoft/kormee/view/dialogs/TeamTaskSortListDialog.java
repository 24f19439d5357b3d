/*
 * Plain dialog with three sort rows for a team task list. Each row dismisses the dialog and sends
 * the listener a fixed key, "UserName", "UserDesignation" or "UserTask". The listener is the
 * activity passed to the constructor or to getInstance. getInstance keeps one shared dialog and
 * rebuilds it whenever a different activity asks for it.
 */
package bd.com.cslsoft.kormee.view.dialogs;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import bd.com.cslsoft.kormee.R;

public class TeamTaskSortListDialog extends Dialog {
    private OnFilterClickListener mClickListener;
    /**
     * Shared for the whole process. Later getInstance calls return it while they pass the same
     * activity; a different activity gets a new dialog bound to it.
     */
    private static TeamTaskSortListDialog oneButtonDialog = null;

    private LinearLayout userName;
    private LinearLayout userDesignation;
    private LinearLayout userTask;



    public TeamTaskSortListDialog(AppCompatActivity context) {
        super(context);
        // If the activity does not implement OnFilterClickListener, this cast throws
        // ClassCastException, so the dialog cannot be built for such an activity.
        this.mClickListener = (OnFilterClickListener) context;
    }

    public static TeamTaskSortListDialog getInstance(AppCompatActivity activity) {
        // Compares references to the stored activity: the same object reuses the dialog, and any
        // other object builds a new one.
        if (oneButtonDialog == null || oneButtonDialog.mClickListener != activity) {
            oneButtonDialog = new TeamTaskSortListDialog(activity);
        }
        return oneButtonDialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because requesting a window feature after content is
        // added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_team_task_sort_list);
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        userName = findViewById(R.id.ll_userName);
        userDesignation = findViewById(R.id.ll_designation);
        userTask = findViewById(R.id.ll_task);

        setOnClickListener();
    }

    /**
     * Depends on the three rows found in onCreate; before onCreate they are null.
     */
    public void setOnClickListener() {
        // These key strings are the exact values onClickFilterItem receives, one per row.
        userName.setOnClickListener(view -> {
            dismiss();
            mClickListener.onClickFilterItem("UserName");

        });

        userDesignation.setOnClickListener(view -> {
            dismiss();
            mClickListener.onClickFilterItem("UserDesignation");

        });

        userTask.setOnClickListener(view -> {
            dismiss();
            mClickListener.onClickFilterItem("UserTask");
        });
    }

    public interface OnFilterClickListener{
        void onClickFilterItem(String filterItem);
    }
}
