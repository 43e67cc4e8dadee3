/*
 * Feeds a list of UnionItem entries to a grid. Each cell shows one item's icon and name, and a
 * view handed back for reuse is refilled instead of inflated again.
 */
package com.calrarex.pay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrarex.pay.R;

import java.util.List;

/**
 * 银联支付页的银行网格
 */
public class UnionAdapter extends BaseAdapter {

    private Context mContext;
    private List<UnionItem> items;

    public UnionAdapter(Context context, List<UnionItem> items) {
        this.mContext = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids stay stable only while the list order does not
        // change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating with the parent but attachToRoot false gives the cell layout params from
            // the grid while leaving attachment to the AdapterView.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.papasdk_union_item, parent, false);
        }
        UnionItem item = items.get(position);
        ((ImageView) convertView.findViewById(R.id.union_icon)).setImageResource(item.getIconRes());
        ((TextView) convertView.findViewById(R.id.union_name)).setText(item.getName());
        return convertView;
    }
}
