/*
 * Shows a bottom sheet listing department items in a RecyclerView, lets the user tick them, and
 * keeps the Done button's enabled state and colours in step with the selection. The host context
 * must implement OnFilterClickListener; onAttach stores it, and the buttons and setupDialog report
 * back through it. onCreate builds the adapter and registers this dialog as its check-state
 * listener. setupDialog inflates the view, attaches the adapter and then asks the host to sync
 * data, and setFillTerData loads items into the adapter. Because setFillTerData styles btnDone, it
 * only works once setupDialog has assigned that button.
 */
package bd.com.cslsoft.kormee.view.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.data.webapi.resmodel.DepartmentCompanyContentItem;
import bd.com.cslsoft.kormee.view.adapters.DepartmentFilterAdapter;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class DepartmentListFilterDialog extends BottomSheetDialogFragment implements DepartmentFilterAdapter.OnItemsCheckStateListener {

    private static String TAG = DepartmentListFilterDialog.class.getName();
    private String mSelectedPositionName = null;
    private CheckBox userNameCheckBox, designationNameCheckBox, departmentNameCheckBox;
    /**
     * Host callbacks taken from the attached context in onAttach, which runs before setupDialog,
     * so every click handler can call through it.
     */
    private OnFilterClickListener mListener;
    private String sortOrFilterCategory;
    /**
     * Items last passed to setFillTerData; onItemCheckStateChanged scans this list, not the
     * adapter, when a box is unchecked.
     */
    private List<DepartmentCompanyContentItem> mDepartmentListItems;
    private LinearLayout userName, designationName, departmentName, llClear;
    private Button btnCancel, btnDone;
    private boolean cancelClicked;
    private TextView clearAll;
    private RecyclerView recyclerView;
    private int selectedCount = 0;
    private DepartmentFilterAdapter departmentFilterAdapter;


    private static String PARAM_1 = "param_1";


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a context that does not implement the callback interface fails at once with
        // a RuntimeException instead of leaving mListener null.
        if (context instanceof OnFilterClickListener) {
            mListener = (OnFilterClickListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnLeaveFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDepartmentListItems = new ArrayList<>();
        // Created before setupDialog attaches it to the RecyclerView; this dialog then receives
        // the adapter's check changes through onItemCheckStateChanged.
        departmentFilterAdapter=new DepartmentFilterAdapter();
        departmentFilterAdapter.setOnItemsCheckStateListener(this);

    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        Log.d(TAG,"mSelectedPositionName " + mSelectedPositionName);

        View view  = View.inflate(getContext(), R.layout.dialog_department_filter_list_for_directory, null);
        dialog.setContentView(view);

        ((View) view.getParent()).setBackgroundColor(Color.TRANSPARENT);

        btnDone = view.findViewById(R.id.doneButton);
        view.findViewById(R.id.cancelButton).setOnClickListener(view1 -> {
            getDialog().dismiss();
            cancelClicked = true;
            mListener.cancelGrievanceTypeListDialog();
        });

        view.findViewById(R.id.doneButton).setOnClickListener(view1 -> {
            Log.d(TAG," sortOrFilterCategory: "+sortOrFilterCategory);
            getDialog().dismiss();
            mListener.onClickFilterItem(sortOrFilterCategory);
        });

        // Clear all resets every adapter item to unselected ("No") and non-default, then disables
        // and greys Done because nothing is left selected; notifyDataSetChanged redraws all rows
        // from the reset flags.
        view.findViewById(R.id.ll_clearAll).setOnClickListener(view1 -> {
            for (DepartmentCompanyContentItem data: departmentFilterAdapter.getDataList()){
                data.setIsSelected("No");
                data.setIsDefault(false);
            }

            btnDone.setEnabled(false);
            btnDone.setBackgroundResource(R.drawable.dialog_filter_disable_apply_button_shape);
            btnDone.setTextColor(ContextCompat.getColor(getContext(), R.color.colorBlack));

            departmentFilterAdapter.notifyDataSetChanged();
        });

        recyclerView = view.findViewById(R.id.rv_departmentListForFilter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(departmentFilterAdapter);

        // The host is asked for data only after the adapter is attached and btnDone is assigned,
        // so a setFillTerData call made in response finds both ready.
        mListener.onSyncFiltterData();
    }

    /**
     * A null list is ignored and the previous items stay in place; otherwise the list goes to the
     * adapter and decides Done's initial state.
     */
    public void setFillTerData(List<DepartmentCompanyContentItem> item)
    {
        if(item!=null)
        {
            mDepartmentListItems=item;
            departmentFilterAdapter.setData(mDepartmentListItems);
            setCheckBox(mDepartmentListItems);
        }
    }


    /**
     * Enables Done if any item is flagged default and disables it otherwise; for example, three
     * items with only the second default give an active Done with white text. An empty list counts
     * as none and disables it.
     */
    private void setCheckBox(List<DepartmentCompanyContentItem> item) {

        boolean checked=false;
        for(DepartmentCompanyContentItem content: item)
        {
            if(content.isIsDefault())
            {
                checked=true;
                break;
            }
        }

        if(!checked)
        {
            btnDone.setEnabled(false);
            btnDone.setBackgroundResource(R.drawable.dialog_filter_disable_apply_button_shape);
            btnDone.setTextColor(ContextCompat.getColor(getContext(), R.color.colorBlack));
        }
        else
        {
            btnDone.setEnabled(true);
            btnDone.setBackgroundResource(R.drawable.dialog_filter_active_apply_button_shape);
            btnDone.setTextColor(ContextCompat.getColor(getContext(), R.color.colorWhite));
        }
    }

    @Override
    public void onItemCheckStateChanged(boolean isChecked) {
        if (!isChecked)
        {
            boolean isAtLeast_oneIsSelect=false;
            for(DepartmentCompanyContentItem item:mDepartmentListItems)
            {
                if(item.getIsSelected().equals("Yes"))
                {
                    isAtLeast_oneIsSelect=true;
                    break;
                }
            }

            if(!isAtLeast_oneIsSelect)
            {
                btnDone.setEnabled(false);
                btnDone.setBackgroundResource(R.drawable.dialog_filter_disable_apply_button_shape);
                btnDone.setTextColor(ContextCompat.getColor(getContext(), R.color.colorBlack));
            }
            else
            {
                btnDone.setEnabled(true);
                btnDone.setBackgroundResource(R.drawable.dialog_filter_active_apply_button_shape);
                btnDone.setTextColor(ContextCompat.getColor(getContext(), R.color.colorWhite));
            }

        } else {
            btnDone.setEnabled(true);
            btnDone.setBackgroundResource(R.drawable.dialog_filter_active_apply_button_shape);
            btnDone.setTextColor(ContextCompat.getColor(getContext(), R.color.colorWhite));
        }
    }


    public  interface OnFilterClickListener{
        void onSyncFiltterData();
        void onClickFilterItem(String sortOrFilterCategory);
        void cancelGrievanceTypeListDialog();
        void onUpdateDefaultDepartments();
    }
}
