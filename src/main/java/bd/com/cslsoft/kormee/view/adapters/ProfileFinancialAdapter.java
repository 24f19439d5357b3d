/*
 * Lists pay slips, one row per PaySlipListItem: month, pay date and the net payment, total
 * earnings and total deduction amounts, each prefixed with the label "TK. ". The Context must
 * implement OnPayslipClickListener; tapping a row's view-payslip area reports that row's position
 * so the host can open the slip. setDataList swaps the list without notifying the RecyclerView.
 */
package bd.com.cslsoft.kormee.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.data.webapi.resmodel.PaySlipListItem;

import java.util.ArrayList;
import java.util.List;

public class ProfileFinancialAdapter extends RecyclerView.Adapter<ProfileFinancialAdapter.MyViewHolder> {
    /**
     * Starts as an empty list so the count is 0 before data arrives.
     */
    private List<PaySlipListItem> paySlipList;
    private Context context;
    private OnPayslipClickListener mPayslipClickListener;

    public ProfileFinancialAdapter(Context context) {
        this.context = context;
        paySlipList = new ArrayList<>();
        // Throws ClassCastException if the Context does not implement OnPayslipClickListener.
        mPayslipClickListener = (OnPayslipClickListener) context;
    }

    @NonNull
    @Override
    public ProfileFinancialAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.profile_financial_list, parent, false);
        return new ProfileFinancialAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProfileFinancialAdapter.MyViewHolder holder, int position) {
        final PaySlipListItem paySlipListItem = paySlipList.get(position);
        // A null entry leaves the recycled row showing its previous item's values and click
        // handler.
        if (paySlipListItem != null) {

            holder.txt_MonthName.setText(paySlipListItem.getMonthName());
            holder.txt_date.setText(paySlipListItem.getPayDate());

            // Plain string concatenation: a net payment of 12500 shows as "TK. 12500", and a null
            // value as "TK. null".
            holder.txt_NetPayment_Amount.setText("TK. " + paySlipListItem.getNetPayment());
            holder.txt_TotalEarning_Amount.setText("TK. " + paySlipListItem.getTotalEarnings());
            holder.txt_TotalDeduction_Amount.setText("TK. " + paySlipListItem.getTotalDeduction());
            // Reports the position passed to this bind, which matches the tapped slip as long as
            // the list has not changed since the row was bound.
            holder.ll_view_paySlip.setOnClickListener(v -> mPayslipClickListener.onClickPayslip(position));
        }

    }

    @Override
    public int getItemCount() {
        return paySlipList.size();
    }

    /**
     * Stored by reference; the caller must call notifyDataSetChanged for the rows to update.
     */
    public void setDataList(List<PaySlipListItem> paySlipList) {
        this.paySlipList = paySlipList;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txt_MonthName;
        TextView txt_date;
        /**
         * The label views are looked up but not written by onBindViewHolder, so they keep their
         * layout text.
         */
        TextView txt_NetPayment;
        TextView txt_NetPayment_Amount;
        TextView txt_TotalEarning;
        TextView txt_TotalEarning_Amount;
        TextView txt_TotalDeduction;
        TextView txt_TotalDeduction_Amount;
        LinearLayout ll_view_paySlip;
        private String string;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            txt_MonthName = itemView.findViewById(R.id.txt_MonthName);
            txt_date = itemView.findViewById(R.id.txt_date);
            txt_NetPayment = itemView.findViewById(R.id.txt_NetPayment);
            txt_NetPayment_Amount = itemView.findViewById(R.id.txt_NetPayment_Amount);
            txt_TotalEarning = itemView.findViewById(R.id.txt_TotalEarning);
            txt_TotalEarning_Amount = itemView.findViewById(R.id.txt_TotalEarning_Amount);
            txt_TotalDeduction = itemView.findViewById(R.id.txt_TotalDeduction);
            txt_TotalDeduction_Amount = itemView.findViewById(R.id.txt_TotalDeduction_Amount);
            ll_view_paySlip = itemView.findViewById(R.id.ll_view_paySlip);

        }
    }

    /**
     * The int is an index into the list last given to setDataList.
     */
    public interface OnPayslipClickListener {
        void onClickPayslip(int position);
    }

}
