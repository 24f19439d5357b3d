package bd.com.cslsoft.kormee.view.dialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.data.webapi.resmodel.LanguageContentListItem;
import bd.com.cslsoft.kormee.view.adapters.SelectDefaultLanguageItemListAdapter;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

/**
 * Bottom sheet of languages. On Done it reports the first item whose isDefault flag is set, not a
 * tapped position.
 */
public class LanguageListDialog extends BottomSheetDialogFragment {

    private RecyclerView recyclerView;
    private SelectDefaultLanguageItemListAdapter selectDefaultCompanyItemListAdapter;
    private Button btnCancel;
    private Button btnDone;
    private List<LanguageContentListItem> languageContentListItem;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onUpdateDefaultLanguage(String languageId, String languageName);
        void onCancelLanguageListDialog();
    }



    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View view = View.inflate(getContext(), R.layout.dialog_company_list, null);
        dialog.setContentView(view);
        ((View) view.getParent()).setBackgroundColor(Color.TRANSPARENT);
        view.findViewById(R.id.cancelButton).setOnClickListener(clickedView -> {
            getDialog().dismiss();
            // The listener is optional here; both buttons skip it when it is unset.
            if (onItemClickListener != null){
                onItemClickListener.onCancelLanguageListDialog();
            }
        });
        view.findViewById(R.id.doneButton).setOnClickListener(clickedView -> {
            getDialog().dismiss();
            // Stays -1 unless an item has isDefault set. The loop stops at the first such item.
            int position = -1;
            // With a null or empty list, Done only dismisses the sheet and reports nothing.
            if (languageContentListItem != null && languageContentListItem.size() > 0){

                for (int i=0;i<languageContentListItem.size();i++){
                    if (languageContentListItem.get(i).isDefault()){
                        position = i;
                        break;
                    }
                }

                if (onItemClickListener != null && position >= 0) {
                    onItemClickListener.onUpdateDefaultLanguage(languageContentListItem.get(position).getLanguageID(),
                            languageContentListItem.get(position).getLanguageName());
                }

            }

        });

        recyclerView = view.findViewById(R.id.rcvCompanyList);
        btnCancel = view.findViewById(R.id.cancelButton);
        btnDone = view.findViewById(R.id.doneButton);

        // Built with no listener. Done reads the selection from the items' isDefault flags
        // instead.
        selectDefaultCompanyItemListAdapter = new SelectDefaultLanguageItemListAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(selectDefaultCompanyItemListAdapter);

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Must be called after setupDialog, since the adapter is created there. The stored list is the
     * one Done searches.
     */
    public void setData(List<LanguageContentListItem> languageContentListItem){
        this.languageContentListItem = languageContentListItem;
        selectDefaultCompanyItemListAdapter.setData(languageContentListItem);
    }
}
