/*
 * Shows company emergency contacts as rows, each a key label beside its value. The list starts
 * empty, so nothing shows until setData supplies one. Each bind reads the item at the row's
 * position.
 */
package bd.com.cslsoft.kormee.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.data.pojo.CompanyEmergencyContact;

import java.util.ArrayList;
import java.util.List;

public class CompanyEmergencyContactAdapter extends RecyclerView.Adapter<CompanyEmergencyContactAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * Starts as an empty list, so getItemCount returns 0 before any data arrives.
     */
    private List<CompanyEmergencyContact> mEmergencyContacts = new ArrayList<>();

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView companyEmergencyContactKey, companyEmergencyContactValue;
        public MyViewHolder(View view) {
            super(view);
            companyEmergencyContactKey =view.findViewById(R.id.txt_emergencyContactKey);
            companyEmergencyContactValue = view.findViewById(R.id.txt_emergencyContactValue);
        }
    }

    public CompanyEmergencyContactAdapter(Context context) {
        this.mContext = context;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.company_emergency_contact_list, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // RecyclerView only asks for positions below getItemCount, so the list holds at least
        // position + 1 items here.
        final CompanyEmergencyContact emergencyContact = mEmergencyContacts.get(position);
        holder.companyEmergencyContactKey.setText(emergencyContact.getCompanyEmergencyContactKey());
        holder.companyEmergencyContactValue.setText(emergencyContact.getCompanyEmergencyContactValue());

    }

    @Override
    public int getItemCount() {
        return mEmergencyContacts.size();
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later edits to it appear on the next
     * bind. No change notification is sent here, so the caller has to trigger a refresh.
     */
    public void setData(List<CompanyEmergencyContact> emergencyContacts) {
        this.mEmergencyContacts = emergencyContacts;
    }
}
