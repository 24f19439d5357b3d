/*
 * Lays out the days of one month as numbered cells, with day n at position n-1, and highlights a
 * single selected day. The constructor converts the 1-based selected day to a 0-based position and
 * casts the context to OnClickMonthItemListener, so the hosting Context must implement that
 * interface. Tapping a cell moves the selection and calls the listener with the 0-based position.
 */
package bd.com.cslsoft.kormee.view.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bd.com.cslsoft.kormee.R;

public class DaysOfMonthAdapter extends RecyclerView.Adapter<DaysOfMonthAdapter.MyViewHolder> {

    /**
     * 0-based position of the highlighted cell. For example, selectedDay 15 is stored as 14, which
     * onBindViewHolder matches at position 14, whose label is "15".
     */
    private int mSelectedDay;
    /**
     * Number of cells, returned as is by getItemCount; 31 gives positions 0 to 30, labelled 1 to
     * 31.
     */
    private int mMaxDayOfMonth;
    private Context context;
    private static String TAG = DaysOfMonthAdapter.class.getName();
    private OnClickMonthItemListener mOnClickMonthItemListener;

   public interface OnClickMonthItemListener {
        void onClickDayIitemOfMonth(int position);
    }
    public DaysOfMonthAdapter(Context context,int selectedDay,int mMaxDayOfMonth) {
        this.context = context;
        mSelectedDay = selectedDay-1;
        this.mMaxDayOfMonth = mMaxDayOfMonth;
        // The cast throws ClassCastException at construction if the context does not implement
        // OnClickMonthItemListener.
        mOnClickMonthItemListener = (OnClickMonthItemListener)context;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txt_daysOfMonth;

        public MyViewHolder(View view) {
            super(view);
            txt_daysOfMonth = view.findViewById(R.id.txt_daysOfMonth);
             view.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     // A tap moves the highlight and reports the position to the stored listener. A
                     // full rebind redraws both the old and the new selected day.
                     mSelectedDay = MyViewHolder.this.getAdapterPosition();
                     notifyDataSetChanged();
                     mOnClickMonthItemListener.onClickDayIitemOfMonth(mSelectedDay);
                 }
             });
        }

    }




    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.current_days_of_month, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Labels are 1-based while positions are 0-based.
        holder.txt_daysOfMonth.setText(String.valueOf(position+1));

        // Both branches set the background, text color and typeface, so a recycled cell that was
        // highlighted is fully reset when it shows an unselected day; background resource 0
        // removes the border.
        if (mSelectedDay == position){
            holder.txt_daysOfMonth.setBackgroundResource(R.drawable.calendar_current_day_border_shape);
            holder.txt_daysOfMonth.setTextColor(context.getResources().getColor(R.color.blue));
            holder.txt_daysOfMonth.setTypeface(holder.txt_daysOfMonth.getTypeface(), Typeface.BOLD);

        } else {
            holder.txt_daysOfMonth.setBackgroundResource(0);
            holder.txt_daysOfMonth.setTextColor(context.getResources().getColor(R.color.colouGray));
            // Typeface.create with NORMAL derives a non-bold typeface from the current one;
            // setTypeface(tf, NORMAL) would keep an already bold typeface bold.
            holder.txt_daysOfMonth.setTypeface(Typeface.create(holder.txt_daysOfMonth.getTypeface(), Typeface.NORMAL));
        }


    }

    @Override
    public int getItemCount() {
        return mMaxDayOfMonth;
    }
}
