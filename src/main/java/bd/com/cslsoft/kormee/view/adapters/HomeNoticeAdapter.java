/*
 * Shows a list of notices in a RecyclerView, one notice_list row per item displaying only the
 * notice description. The list starts empty, so nothing is drawn until setDataList swaps in the
 * caller's list and triggers a full redraw. RecyclerView then asks getItemCount for the size and
 * calls onCreateViewHolder and onBindViewHolder for each visible row.
 */
package bd.com.cslsoft.kormee.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.data.pojo.NoticeList;

import java.util.ArrayList;
import java.util.List;

public class HomeNoticeAdapter extends RecyclerView.Adapter<HomeNoticeAdapter.MyViewHolder> {
    private static String TAG = HomeNoticeAdapter.class.getName();
    private Context context;
    private List<NoticeList> noticeLists;

    public HomeNoticeAdapter(Context mContext) {
        noticeLists = new ArrayList<>();
        this.context = mContext;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.notice_list, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The position comes from RecyclerView and indexes the list that setDataList last
        // supplied.
        NoticeList noticeList = noticeLists.get(position);
        if (noticeLists != null) {
            holder.noticeDes.setText(noticeList.getNoticedes());
        }
    }

    @Override
    public int getItemCount() {
        return noticeLists.size();
    }
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView noticeDes;

        public MyViewHolder(View view) {
            super(view);
            noticeDes = view.findViewById(R.id.txt_noticeDes);
        }
    }
    /**
     * Keeps the caller's list by reference, not a copy. Later changes to that list show up only
     * after another notify call.
     */
    public void setDataList(List<NoticeList> noticeListsList) {
        this.noticeLists = noticeListsList;
        notifyDataSetChanged();
    }
}
