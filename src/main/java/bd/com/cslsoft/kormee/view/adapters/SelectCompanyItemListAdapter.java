/*
 * Shows a list of companies in which a tap leaves exactly one company marked as chosen. A tap on a
 * row first reports the position to the OnCompanySelectListener. It then clears the select flag on
 * every CompanyList entry, sets it on the tapped one and redraws all rows. Binding reads that flag
 * to show Selected or Select in two colors. setData stores the caller's list directly, so the
 * flags change in the caller's own objects.
 */
package bd.com.cslsoft.kormee.view.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.data.pojo.CompanyList;

import java.util.ArrayList;
import java.util.List;

public class SelectCompanyItemListAdapter extends RecyclerView.Adapter<SelectCompanyItemListAdapter.CompanyItemListViewHolder> {
    private Context mContext;
    private List<CompanyList> mCompanyItemInfoList;
    private OnCompanySelectListener mListener;

    public SelectCompanyItemListAdapter(Context context) {
        this.mContext = context;
        this.mCompanyItemInfoList = new ArrayList<>();
    }

    /**
     * Must be called before the first tap, because the click handler calls the listener without a
     * null check.
     */
    public void setOnItemsSelectStateListener(OnCompanySelectListener listener) {
        this.mListener = listener;
    }

    public interface OnCompanySelectListener {
        void onSelectCompany(int position);
    }

    public class CompanyItemListViewHolder extends RecyclerView.ViewHolder {
        TextView tvCompanyName;
        TextView tvSetAsDefault;
        LinearLayout llItem;

        public CompanyItemListViewHolder(@NonNull View itemView) {
            super(itemView);
            tvCompanyName = itemView.findViewById(R.id.tv_company_name);
            tvSetAsDefault = itemView.findViewById(R.id.tv_set_as_default);
            llItem = itemView.findViewById(R.id.ll_item);

            itemView.setOnClickListener(view -> {
                // Taps on a row that has no current adapter position, such as one being removed,
                // are dropped.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // The listener runs before reLoad, so during the callback the items still carry
                // the previous selection.
                mListener.onSelectCompany(position);
                reLoad(position);
            });
        }
    }

    /**
     * With three companies and index 1 tapped, all three flags go false, index 1 goes true, and
     * the full redraw shows Selected only on the second row.
     */
    private void reLoad(int adapterPosition) {
        for (CompanyList companyItemInfo : mCompanyItemInfoList) {
            companyItemInfo.setSelect(false);
        }
        mCompanyItemInfoList.get(adapterPosition).setSelect(true);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CompanyItemListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.select_company_item, parent, false);
        return new CompanyItemListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CompanyItemListViewHolder holder, int position) {
        CompanyList companyItemInfo = mCompanyItemInfoList.get(position);
        holder.tvCompanyName.setText(companyItemInfo.getCompanyName());
        if (companyItemInfo.isSelect()) {
            holder.tvSetAsDefault.setText("Selected");
            holder.tvSetAsDefault.setTextColor(Color.parseColor("#2650A3"));
        } else {
            holder.tvSetAsDefault.setText("Select");
            holder.tvSetAsDefault.setTextColor(Color.parseColor("#99000000"));
        }
    }

    @Override
    public int getItemCount() {
        return mCompanyItemInfoList.size();
    }

    public void setData(List<CompanyList> companyBeans) {
        mCompanyItemInfoList = companyBeans;
        this.notifyDataSetChanged();
    }
}
