/*
 * Shows a bottom sheet built from the delete layout with Cancel and Done buttons. Each button
 * dismisses the sheet and then reports to an OnItemClickListener, which must be set through
 * setOnItemClickListener before either button is pressed, or the click throws a
 * NullPointerException. As the category adapter's select listener, it records the last clicked
 * position. setData only writes a debug log line.
 */
package bd.com.cslsoft.kormee.view.dialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.data.webapi.resmodel.TaskCategoryListContentItem;
import bd.com.cslsoft.kormee.view.adapters.TaskCategoryTypeListAdapter;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

public class AssignTaskDeleteDialog extends BottomSheetDialogFragment implements TaskCategoryTypeListAdapter.TaskCategoryTypeSelectListener {

    private RecyclerView recyclerView;

    private Button btnCancel, btnDone;

    /**
     * Holds the most recently clicked item position; starts at 0 before any click.
     */
    private int mSelectedPosition = 0;

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        Log.d(AssignTaskDeleteDialog.class.getName()," setupDialog ");

        View view = View.inflate(getContext(), R.layout.dialog_delete, null);

        dialog.setContentView(view);

        ((View) view.getParent()).setBackgroundColor(Color.TRANSPARENT);

        // The dismiss comes first and the listener is called after, so its handler runs once the
        // sheet is closing.
        view.findViewById(R.id.cancelButton).setOnClickListener(view1 -> {
            getDialog().dismiss();
            onItemClickListener.cancelTaskCategoryTypeListDialog();
        });

        view.findViewById(R.id.doneButton).setOnClickListener(view1 -> {
            getDialog().dismiss();
            onItemClickListener.onGetCategoryTypeInfo();

        });

        recyclerView   = view.findViewById(R.id.rcvCompanyList);
        btnCancel    = view.findViewById(R.id.cancelButton);
        btnDone       = view.findViewById(R.id.doneButton);

    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener){
        this.onItemClickListener = listener;
    }

    @Override
    public void onTaskCategoryTypeItemClick(int position) {

        mSelectedPosition = position;
    }

    /**
     * The given list is neither stored nor shown; the method only logs that it was called.
     */
    public void setData(List<TaskCategoryListContentItem> taskCategoryListContentItems){

        Log.d(AssignTaskDeleteDialog.class.getName()," setData ");

    }

    public interface OnItemClickListener{
        void onGetCategoryTypeInfo();
        void cancelTaskCategoryTypeListDialog();

    }

}
