package bd.com.cslsoft.kormee.view.fragments;

import androidx.recyclerview.widget.RecyclerView;

import bd.com.cslsoft.kormee.data.webapi.resmodel.DocumentListByCategoryContentItem;
import bd.com.cslsoft.kormee.view.adapters.DocumentsAllAdapter;

import java.util.List;

/**
 * Documents page built by the getInstance methods of FragmentCatagory1, FragmentCatagory2 and
 * FragmentCatagoryNa, which store the category id, type and default flag under "categoryId",
 * "categoryType" and "isDefault". It is CustomDocumentFragment's page (that category's documents,
 * fetched each time the page resumes) with its rows shown through DocumentsAllAdapter, which hands
 * row taps (document id, title and URL) to the hosting activity: the host must implement
 * DocumentsAllAdapter.OnItemClickListener.
 */
public class FragmentAll extends CustomDocumentFragment {

    private DocumentsAllAdapter documentsAllAdapter;

    public FragmentAll() {
        // Required empty public constructor
    }

    @Override
    protected RecyclerView.Adapter<?> createAdapter() {
        // The adapter takes its click listener from the activity it is given.
        documentsAllAdapter = new DocumentsAllAdapter(getActivity());
        return documentsAllAdapter;
    }

    @Override
    protected void setDataList(List<DocumentListByCategoryContentItem> dataList) {
        documentsAllAdapter.setDataList(dataList);
        documentsAllAdapter.notifyDataSetChanged();
    }
}
