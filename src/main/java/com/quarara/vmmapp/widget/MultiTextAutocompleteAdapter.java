/*
 * Backs an autocomplete field with OptionModel choices, drawing dropdown rows and plain rows from
 * the same layout with the model's name. Each row's tag holds its model. Two list references are
 * kept: optionModels is what rows, counts and items read, and tempOptionModels is the full list
 * given at construction. Typing runs CustomFilter, which picks every option from the full list
 * whose lower-cased name starts with the typed text. When there is at least one match, updateList
 * swaps that result into optionModels.
 */
package com.quarara.vmmapp.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.quarara.vmmapp.R;
import com.quarara.vmmapp.model.OptionModel;

import java.util.ArrayList;

public class MultiTextAutocompleteAdapter extends ArrayAdapter<OptionModel> implements Filterable {
    private Context mContext;
    private LayoutInflater inflater;
    private Filter filter;

    /**
     * Both fields start as the same list object. updateList replaces only optionModels, so
     * tempOptionModels stays the constructor's list, and filtering always searches all choices.
     */
    private ArrayList<OptionModel> optionModels, tempOptionModels;

    public MultiTextAutocompleteAdapter(Context context, int resource, ArrayList<OptionModel> optionModels) {

        // getCount, getItem and the view methods are overridden to read optionModels. The list
        // reference held by ArrayAdapter does not drive what is shown.
        super(context, resource, optionModels);
        this.mContext = context;
        this.filter = new CustomFilter();
        this.optionModels = optionModels;
        this.tempOptionModels = optionModels;
        this.inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
  @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.city_adapter, parent, false);
        }
        // The OptionModel is set as the tag, so code holding the row view can read back which
        // choice it shows.
        convertView.setTag(optionModels.get(position));

        TextView lblName = (TextView) convertView.findViewById(R.id.tvCity);
        lblName.setText(optionModels.get(position).getName());

        return convertView;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

            if (convertView == null) {
                convertView = inflater.inflate(R.layout.city_adapter, parent, false);
            }
            convertView.setTag(optionModels.get(position));

            TextView lblName = (TextView) convertView.findViewById(R.id.tvCity);
            lblName.setText(optionModels.get(position).getName());

            return convertView;
    }

    @Override
    public int getCount() {
        return optionModels.size();
    }

    @Nullable
    @Override
    public OptionModel getItem(int position) {
        return optionModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Filter getFilter() {
        return filter;
    }
    /**
     * Replaces only the shown list and redraws it. The full list that filtering searches is left
     * unchanged.
     */
    public void updateList(ArrayList<OptionModel> optionModels) {
        this.optionModels = optionModels;
        notifyDataSetChanged();
    }
    // Filters against the full original list, not the currently shown one
    private ArrayList<OptionModel> getFilteredResults(String key) {
        ArrayList<OptionModel> optionModels = new ArrayList<>();
        // Both sides are lower-cased, so the match ignores case. For example, the key "Ba" becomes
        // "ba". A name "Bandra" becomes "bandra", starts with "ba" and is kept, while "Aba" is
        // dropped because only prefixes count.
        String keyWord = key.toLowerCase();
        for (OptionModel optionModel : tempOptionModels) {
            String cityName = optionModel.getName().toLowerCase();
            if ((cityName.startsWith(keyWord)) || (cityName.equalsIgnoreCase(keyWord))) {
                optionModels.add(optionModel);
            }
        }
        return optionModels;
    }
    /**
     * This field is reassigned on each filtering pass from the filter's worker thread.
     */
    ArrayList<OptionModel> suggestions = new ArrayList<>();
    private class CustomFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // performFiltering runs on a worker thread. A null constraint gives an empty result.
            // A new list is made, since the last one published may be the list shown.
            suggestions = new ArrayList<>();
            Log.d("FILTERES",""+optionModels.size()+", "+constraint);
            // A null constraint skips the search, so the result stays empty and publishResults
            // changes nothing.
            if (optionModels != null && constraint != null) {

                suggestions = getFilteredResults(constraint.toString());
            }

            FilterResults results = new FilterResults();
            results.values = suggestions;
            results.count = suggestions.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // With zero matches the shown list is left as it was, so the dropdown keeps the
            // previous suggestions rather than going empty.
            if (results.count > 0) {
                ArrayList<OptionModel> optionModels = (ArrayList<OptionModel>) results.values;
                updateList(optionModels);
            }
        }
    }
}
