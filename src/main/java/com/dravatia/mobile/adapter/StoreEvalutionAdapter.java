/*
 * Binds each Evalution to a row showing the user name, the start of the creation date, the message
 * and a star rating from the average score. A row view is inflated only when none is offered for
 * reuse, and its four widgets are cached in a holder stored as the view's tag, so getView only
 * refills text and rating.
 */
package com.dravatia.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dravatia.R;
import com.dravatia.mobile.model.Evalution;

import java.util.ArrayList;
import java.util.List;

public class StoreEvalutionAdapter extends BaseAdapter {
    private Context context;
    private List<Evalution> evalutionsList = new ArrayList<Evalution>();

    public StoreEvalutionAdapter(Context context, List<Evalution> evalutionsList) {
        this.context = context;
        this.evalutionsList = evalutionsList;
    }

    @Override
    public int getCount() {
        // The list must not be null, because size() is called on it directly.
        return evalutionsList.size();
    }

    @Override
    public Object getItem(int position) {
        return evalutionsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StoreEvaluationViewHolder holder;
        if (convertView == null) {
            holder = new StoreEvaluationViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_store_evalution, null);

            holder.nameText = (TextView) convertView
                    .findViewById(R.id.username_tv);
            holder.contentText = (TextView) convertView
                    .findViewById(R.id.creation_date_tv);
            holder.timeText = (TextView) convertView
                    .findViewById(R.id.evalution_tv);
            holder.ratingBar = (RatingBar) convertView
                    .findViewById(R.id.score_rb);
            convertView.setTag(holder);
        } else {
            holder = (StoreEvaluationViewHolder) convertView.getTag();
        }

        // Appending an empty string turns a null user name into the text "null" rather than
        // passing null to setText.
        holder.nameText.setText(evalutionsList.get(position).getUserName() + "");
        // Keeps the first 16 characters of the creation date; a shorter string makes substring
        // throw.
        holder.contentText.setText(evalutionsList.get(position)
                .getCreationDate().substring(0, 16)
                + "");
        holder.timeText.setText(evalutionsList.get(position).getMessage() + "");
        // The double average is narrowed to float for the RatingBar, so a value such as 3.5 is
        // passed as 3.5f.
        holder.ratingBar.setRating((float) evalutionsList.get(position).getAverageEV());
        return convertView;
    }

}
