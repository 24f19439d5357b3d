/*
 * Renders profile history as groups: each parent row shows a group title in that group's own color
 * and holds a nested vertical list of the group's key and value rows. On every bind it reads the
 * group at the position and colors the header. It then builds a fresh child adapter over that
 * group's data list and attaches it, with a vertical LinearLayoutManager, to the row's inner
 * RecyclerView. The outer list length comes from the list passed to the constructor.
 */
package bd.com.cslsoft.kormee.view.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.data.webapi.resmodel.ProfileHistoryContent;
import bd.com.cslsoft.kormee.data.webapi.resmodel.ProfileHistoryDataListItem;

import java.util.ArrayList;
import java.util.List;

public class ProfileHistoryParentRecyclerAdapter extends RecyclerView.Adapter<ProfileHistoryParentRecyclerAdapter.MyViewHolder> {

    Context context;
    ArrayList<ProfileHistoryContent> arrayList;

    public ProfileHistoryParentRecyclerAdapter(Context context, ArrayList<ProfileHistoryContent> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.profile_history_parent_recycler, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        final ProfileHistoryContent model = arrayList.get(position);
        final String parentTitle = model.getGroupTitle();
        List<ProfileHistoryDataListItem> childModelArrayList = model.getDataList();
        holder.txt_Header.setText(parentTitle);
        // The color code must be a string that Color.parseColor accepts, such as a # followed by
        // hex digits; otherwise the call throws and this bind fails.
        holder.txt_Header.setTextColor(Color.parseColor(model.getTitleColorCode()));

        // A new child adapter and layout manager are made on each bind, so a recycled row never
        // keeps the previous group's rows. The child list is the group's own list object, so the
        // nested rows reflect that object.
        ProfileHistoryChildRecyclerAdapter adapter = new ProfileHistoryChildRecyclerAdapter(context, childModelArrayList);
        holder.rv_child.setHasFixedSize(true);
        holder.rv_child.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        holder.rv_child.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txt_Header;
        RecyclerView rv_child;

        public MyViewHolder(View itemView) {
            super(itemView);
            txt_Header = itemView.findViewById(R.id.txt_Header);
            rv_child = itemView.findViewById(R.id.rv_child);

        }
    }
}
