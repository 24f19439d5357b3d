/*
 * Bottom sheet that lists companies so the user can pick a default one, then reports the pick or a
 * cancel through OnItemClickListener. The caller sets the listener and passes the list through
 * setData, which hands it to the adapter. The Done handler later scans that same list for the
 * first item flagged as default.
 */
package bd.com.cslsoft.kormee.view.dialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.data.webapi.resmodel.CompanyContentItem;
import bd.com.cslsoft.kormee.view.adapters.SelectDefaultCompanyItemListAdapter;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

public class CompanyListDialog extends BottomSheetDialogFragment {
    private OnItemClickListener onItemClickListener;
    private Button btnDone, btnCancel;
    private RecyclerView recyclerView;
    private SelectDefaultCompanyItemListAdapter selectDefaultCompanyItemListAdapter;
    private List<CompanyContentItem> companyContentItems;

    @Override
    public void setupDialog(@NonNull Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        // Get the content View
        View contentView = View.inflate(getContext(), R.layout.dialog_company_list, null);
        dialog.setContentView(contentView);

        // Set the list background to transparent
        ((View) contentView.getParent()).setBackgroundColor(Color.TRANSPARENT);

        // Action for cancel button
        contentView.findViewById(R.id.cancelButton).setOnClickListener(v -> {
            getDialog().dismiss();

            // Cancel dismisses first, and the callback runs only if a listener was set.
            if (onItemClickListener != null) {
                onItemClickListener.onCancelCompanyListDialog();
            }
        });

        // Action for done button
        contentView.findViewById(R.id.doneButton).setOnClickListener(v -> {
            getDialog().dismiss();

            // Done looks for the first item whose isSelectAsDefault is true. For example, flags
            // false, true, true give index 1, while all false leave -1 and no callback fires. A
            // null or empty list also skips the callback.
            if (companyContentItems != null && companyContentItems.size() > 0) {
                int selectedItemIndex = 0;
                for (int i = 0; i < companyContentItems.size(); i++) {
                    if (companyContentItems.get(i).isSelectAsDefault()) {
                        selectedItemIndex = i;
                        break;
                    } else {
                        selectedItemIndex = -1;
                    }
                }
                if (onItemClickListener != null && selectedItemIndex >= 0) {
                    onItemClickListener.onUpdateDefaultCompany(companyContentItems.get(selectedItemIndex).getCompanyID(),
                            companyContentItems.get(selectedItemIndex).getCompanyName());
                }
            }

        });

        recyclerView = contentView.findViewById(R.id.rcvCompanyList);
        btnCancel = contentView.findViewById(R.id.cancelButton);
        btnDone = contentView.findViewById(R.id.doneButton);

        selectDefaultCompanyItemListAdapter = new SelectDefaultCompanyItemListAdapter();

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(selectDefaultCompanyItemListAdapter);

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The adapter is created in setupDialog, so call this only after the dialog is set up. The
     * same list object is kept here for the Done scan.
     */
    public void setData(List<CompanyContentItem> data) {
        companyContentItems = data;
        selectDefaultCompanyItemListAdapter.setData(data);
    }

    public interface OnItemClickListener {
        void onCancelCompanyListDialog();

        void onUpdateDefaultCompany(String CompanyId, String CompanyName);
    }
}
