/*
 * Array adapter that draws one list row per IpResultItem. It reuses recycled rows through a
 * ViewHolder stored in each row's tag, and shades the IP of any item that matches
 * IpUtils.selectedIp.
 */
package app.geoip;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class ResultAdapter extends ArrayAdapter<IpResultItem> {
    Context context;
    IpResultItem[] data = null;
    int layoutResourceId;

    public ResultAdapter(Context context, int layoutResourceId, IpResultItem[] data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ViewHolder holder = null;
        // Replaces null with "" so the equals check below cannot throw.
        if (IpUtils.selectedIp == null) {
            IpUtils.selectedIp = "";
        }
        // Only new rows are inflated and have their child views looked up. Recycled rows reuse the
        // holder saved in their tag.
        if (row == null) {
            row = ((Activity) this.context).getLayoutInflater().inflate(this.layoutResourceId, parent, false);
            holder = new ViewHolder();
            holder.imgIcon = row.findViewById(ViewIds.itemIcon);
            holder.txtTitle = row.findViewById(ViewIds.itemTitle);
            holder.txtIp = row.findViewById(ViewIds.itemIp);
            holder.txtDetail = row.findViewById(ViewIds.itemDetail);
            row.setTag(holder);
        } else {
            holder = (ViewHolder) row.getTag();
        }
        // position indexes the array passed to the constructor. The list's header and footer are
        // not counted.
        IpResultItem item = this.data[position];
        holder.txtTitle.setText(item.title);
        holder.txtIp.setText(item.ip);
        holder.txtDetail.setText(item.reason);
        holder.imgIcon.setImageResource(item.icon);
        // A light gray marks the selected IP. Both branches set a color because recycled rows keep
        // their previous background.
        if (IpUtils.selectedIp.equals(item.ip)) {
            holder.txtIp.setBackgroundColor(0xFFECECEC);
        } else {
            holder.txtIp.setBackgroundColor(Color.WHITE);
        }
        holder.txtIp.invalidate();
        return row;
    }

    static class ViewHolder {
        ImageView imgIcon;
        TextView txtDetail;
        TextView txtIp;
        TextView txtTitle;
    }
}
