/*
 * Lists bidding projects. Each row shows the name, yearly rate, term and amount, plus one of three
 * things: a pre-opening time, a finished mark or a round progress bar. getView binds a row through
 * a cached BiddingProjectViewHolder and attaches a BiddingProjectClickListener that carries the
 * project id. A countdown loop shares handler and refreshing with CountdownRefreshTask: reset
 * starts it, and each tick calls notifyDataSetChanged, so visible rows are rebound and their time
 * text recomputed.
 */
package com.ralvitix.app.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvitix.app.R;
import com.ralvitix.app.response.BiddingProjectListResponse;
import com.ralvitix.app.util.DateFormatter;
import com.ralvitix.app.widget.RoundProgressBar;

import java.text.SimpleDateFormat;
import java.util.List;

import org.zalrefen.adapter.ItemListAdapter;

/**
 * 招标中标列表
 */
public class BiddingProjectAdapter extends ItemListAdapter<BiddingProjectListResponse> {

    /**
     * Package-visible so BiddingProjectClickListener can start the details screen from it.
     */
    Context context;
    private String timeLeftLabel;
    private SimpleDateFormat timeFormat;

    private Runnable refreshTask = new CountdownRefreshTask(this); //计时器
    /**
     * Bound to the constructing thread's Looper, so the adapter must be built on a thread that has
     * one, such as the main thread, and ticks run there.
     */
    Handler handler = new Handler();
    /**
     * Read by CountdownRefreshTask on each tick; the loop posts itself again only while this is
     * true.
     */
    boolean refreshing;

    public BiddingProjectAdapter(Context context, List<BiddingProjectListResponse> items) {
        super(context);
        this.context = context;
        setItems(items);
        timeFormat = new SimpleDateFormat("HH:mm:ss");
        timeLeftLabel = context.getString(R.string.time_left);
    }

    public void refresh() {
    }

    /**
     * Drops the countdown loop of the rows shown before and starts it again, so the rows now shown
     * are rebound every second while refreshing holds.
     */
    public void reset() {
        // Removing first leaves at most one pending tick, so repeated reset calls do not stack
        // loops that redraw several times a second.
        handler.removeCallbacks(refreshTask);
        refreshing = true;
        handler.postDelayed(refreshTask, 1000);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BiddingProjectViewHolder holder;
        final BiddingProjectListResponse item;
        if (convertView == null) {
            holder = new BiddingProjectViewHolder(this);
            convertView = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.list_item_bidding_project_view, null);
            holder.progressBar = (RoundProgressBar) convertView.findViewById(R.id.bidding_project_operation);
            holder.creditName = (TextView) convertView.findViewById(R.id.bidding_project_item_title);
            holder.rate = (TextView) convertView.findViewById(R.id.bidding_project_rate);
            holder.amount = (TextView) convertView.findViewById(R.id.bidding_project_difficient_funding);
            holder.deadline = (TextView) convertView.findViewById(R.id.bidding_project_difficient_time);
            holder.finishedIcon = (ImageView) convertView.findViewById(R.id.bidding_project_date_completed);
            holder.startTimeText = (TextView) convertView.findViewById(R.id.bidding_project_start_time);
            convertView.setTag(holder);
            item = getItem(position);
        } else {
            holder = (BiddingProjectViewHolder) convertView.getTag();
            item = getItem(position);
        }

        holder.creditName.setText(item.getCreditName());
        // The rate arrives as a fraction and is shown as a percentage to two places, e.g. 0.25
        // shows as 25.0 and 0.07 as 7.0, followed by the yearly-rate label.
        holder.rate.setText(Math.round(item.getCreditRate() * 10000) / 100.0 + context.getString(R.string.yearly_rate));
        holder.deadline.setText(formatUnits(Integer.valueOf(item.getDeadline()), item.getDateType()));
        holder.projectId = item.getId();
        // Copied into a local that is handed to this bind's listener, so a tap opens the project
        // bound here.
        final int projectId = holder.projectId;
        // Amounts above 10000 are shown in whole ten-thousands, truncated: 25000 gives 2 plus the
        // ten-thousand label, and 19999 gives 1. Exactly 10000 or less shows the raw value.
        if (item.getAmount() - 10000 > 0) {

            int amount = (int) item.getAmount() / 10000;
            holder.amount.setText(amount + context.getString(R.string.ten_thousand));
        } else {

            holder.amount.setText(String.valueOf(item.getAmount()));
        }

        // before bidding opens show the start time, afterwards the finished mark or the progress
        if (item.getTimeLeft() - System.currentTimeMillis() > 0) {
            // The start time from formatCountdown is rendered in red, with the time-left label on
            // a second line in dark gray; the countdown loop keeps this text current.
            holder.startTimeText.setText(
                    Html.fromHtml("<font color=\"#E93A29\">" + DateFormatter.formatCountdown(item.getBidStartTime()) + "</font><br/></p>" +"<font color=\"#524E4D\">"+timeLeftLabel +"</font>"));
            holder.finishedIcon.setVisibility(View.GONE);
            holder.progressBar.setVisibility(View.GONE);
            holder.startTimeText.setVisibility(View.VISIBLE);
        } else if (item.getBidProgress() >= 100f) {
            holder.finishedIcon.setVisibility(View.VISIBLE);
            holder.progressBar.setVisibility(View.GONE);
            holder.startTimeText.setVisibility(View.GONE);
        } else {
            holder.finishedIcon.setVisibility(View.GONE);
            holder.progressBar.setVisibility(View.VISIBLE);
            holder.startTimeText.setVisibility(View.GONE);
            // Progress strictly between 0 and 100 is pushed to the bar; any other value sets it to 0,
            // so a recycled row drops the earlier project's progress.
            if (item.getBidProgress() > 0.0f && item.getBidProgress() < 100f)
                holder.progressBar.setProgress((int) item.getBidProgress());
            else
                holder.progressBar.setProgress(0);
        }
        // A new listener is made on every bind, because a recycled view must report the project it
        // shows now.
        convertView.setOnClickListener(new BiddingProjectClickListener(this, projectId));
        return convertView;
    }

}
