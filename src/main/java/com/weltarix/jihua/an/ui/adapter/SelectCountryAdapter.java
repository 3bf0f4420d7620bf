/*
 * Shows a country picker list with two kinds of row, chosen by each CountryBean's countryType:
 * type 1 is a section title, and type 2 is a country row with a name, a "+"-prefixed code and an
 * optional divider. setData replaces the list and redraws all rows. Tapping a country row passes
 * its name, code, id and MCC, in that order, to the OnItemClickListener given to the constructor.
 */
package com.weltarix.jihua.an.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bonree.sdk.agent.engine.external.Instrumented;
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.model.CountryBean;

import java.util.ArrayList;

@Instrumented
public class SelectCountryAdapter extends RecyclerView.Adapter<SelectCountryAdapter.CountryHolder> {

    /**
     * Null until setData is called; getItemCount, getItemViewType and onBindViewHolder check for
     * null and treat it as empty.
     */
    private ArrayList<CountryBean> countryBeans;
    private OnItemClickListener mOnItemClickListener;
    private Context context;

    public SelectCountryAdapter(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Returns the list object set last, or null if setData has not been called.
     */
    public ArrayList<CountryBean> getData() {
        return countryBeans;
    }

    public void setData(ArrayList<CountryBean> countryBeans) {
        this.countryBeans = countryBeans;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give 0.
        if (countryBeans != null && countryBeans.size() > 0) {
            return countryBeans.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A missing list or an out-of-range position reports type 0.
        if (countryBeans != null && countryBeans.size() > position) {
            return countryBeans.get(position).countryType;
        } else {
            return 0;
        }
    }

    /**
     * Triggers a full redraw of the current list; the filter value is not read here.
     */
    public void setData(String filter) {
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull CountryHolder holder, int position) {
        // Returns without binding when there is no data or the position is past its end.
        if (countryBeans == null || countryBeans.size() <= position) {
            return;
        }
        CountryBean bean = countryBeans.get(position);
        // Type 1 binds only the title and type 2 the country fields; any other type leaves the
        // holder as it is.
        if (getItemViewType(position) == 1) {
            if (holder.mCountryTittle != null) {
                holder.mCountryTittle.setText(bean.countryTitle);
            }
        } else if (getItemViewType(position) == 2) {
            if (holder.mCountryName != null) {
                holder.mCountryName.setText(bean.countryName);
            }
            if (holder.mCountryCode != null) {
                // For example, countryCode "86" is shown as "+86".
                holder.mCountryCode.setText("+" + bean.countryCode);
            }
            if (holder.mCountryDivider != null) {
                // The divider uses INVISIBLE rather than GONE, so a hidden divider still takes up
                // its space and rows keep the same height.
                if (bean.isShowDivider) {
                    holder.mCountryDivider.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(holder.mCountryDivider, View.VISIBLE);
                } else {
                    holder.mCountryDivider.setVisibility(View.INVISIBLE);
                    VdsAgent.onSetViewVisibility(holder.mCountryDivider, View.INVISIBLE);
                }
            }

            if (holder.mCountryLayout != null) {
                // A new listener is set on every bind and it captures bean, so a recycled holder
                // reports the country it currently shows.
                holder.mCountryLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @com.growingio.android.sdk.instrumentation.Instrumented
                    public void onClick(View v) {
                        MethodInfo.onClickEventEnter(v, SelectCountryAdapter.class);
                        VdsAgent.onClick(this, v);
                        if (mOnItemClickListener != null) {
                            // The listener receives this order by index: name, code, id, MCC.
                            ArrayList<String> msgStrList = new ArrayList<>();
                            msgStrList.add(bean.countryName);
                            msgStrList.add(bean.countryCode);
                            msgStrList.add(bean.countryId);
                            msgStrList.add(bean.countryMCC);
                            mOnItemClickListener.onItemClick(msgStrList);
                        }
                        MethodInfo.onClickEventEnd();
                    }
                });
            }
        }
    }

    @NonNull
    @Override
    public CountryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = null;
        // Inflated with no parent, so the root's XML layout params are not applied against the
        // RecyclerView.
        if (viewType == 1) {
            view = XMLParseInstrumentation.inflate(parent.getContext(), R.layout.view_country_title, null);
        } else if (viewType == 2) {
            view = XMLParseInstrumentation.inflate(parent.getContext(), R.layout.view_select_contry, null);
        }
        return new CountryHolder(view, viewType);
    }

    /**
     * Receives the four strings built in onBindViewHolder's click listener.
     */
    public interface OnItemClickListener {

        public void onItemClick(ArrayList<String> countryInfo);
    }

    public static class CountryHolder extends RecyclerView.ViewHolder {
        private TextView mCountryName;
        private TextView mCountryCode;
        private View mCountryDivider;
        private TextView mCountryTittle;
        private LinearLayout mCountryLayout;

        /**
         * Leaves every view field null, so onBindViewHolder binds nothing for a holder made this
         * way.
         */
        public CountryHolder(View itemView) {
            super(itemView);
        }

        /**
         * viewType 1 binds only the title. Any other value looks up the row views, and a missing
         * id leaves that field null.
         */
        public CountryHolder(View itemView, int viewType) {
            super(itemView);
            if (viewType == 1) {
                mCountryTittle = itemView.findViewById(R.id.country_title);
            } else {
                mCountryCode = itemView.findViewById(R.id.country_code);
                mCountryName = itemView.findViewById(R.id.country_name);
                mCountryDivider = itemView.findViewById(R.id.country_divider);
                mCountryLayout = itemView.findViewById(R.id.country_layout);
            }
        }
    }
}
