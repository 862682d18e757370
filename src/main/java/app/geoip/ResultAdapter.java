package app.geoip;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Renders IpResultItem rows with cached view holders. The row whose ip equals IpUtils.selectedIp
 * is highlighted.
 */
public class ResultAdapter extends ArrayAdapter<IpResultItem> {
    Context context;
    IpResultItem[] data = null;
    int layoutResourceId;

    public ResultAdapter(Context context2, int layoutResourceId2, IpResultItem[] data2) {
        super(context2, layoutResourceId2, data2);
        this.layoutResourceId = layoutResourceId2;
        this.context = context2;
        this.data = data2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ViewHolder holder = null;
        // A null selection is normalized to "" so the equals call below cannot throw.
        if (IpUtils.selectedIp == null) {
            IpUtils.selectedIp = "";
        }
        // New rows are inflated with attachToRoot false because the ListView attaches them. The
        // holder is kept in the tag so recycled rows skip findViewById.
        if (row == null) {
            row = ((Activity) this.context).getLayoutInflater().inflate(this.layoutResourceId, parent, false);
            holder = new ViewHolder();
            holder.imgIcon = (ImageView) row.findViewById(ViewIds.itemIcon);
            holder.txtTitle = (TextView) row.findViewById(ViewIds.itemTitle);
            holder.txtIp = (TextView) row.findViewById(ViewIds.itemIp);
            holder.txtDetail = (TextView) row.findViewById(ViewIds.itemDetail);
            RelativeLayout layout = (RelativeLayout) row.findViewById(ViewIds.itemLayout);
            row.setTag(holder);
        } else {
            holder = (ViewHolder) row.getTag();
        }
        IpResultItem weather = this.data[position];
        holder.txtTitle.setText(weather.title);
        holder.txtIp.setText(weather.ip);
        holder.txtDetail.setText(weather.reason);
        holder.imgIcon.setImageResource(weather.icon);
        // -1250068 is 0xFFECECEC, a light gray, and -1 is opaque white. Both branches set a color
        // because recycled rows keep their previous background.
        if (IpUtils.selectedIp.equals(weather.ip)) {
            holder.txtIp.setBackgroundColor(-1250068);
        } else {
            holder.txtIp.setBackgroundColor(-1);
        }
        holder.txtIp.invalidate();
        return row;
    }

    static class ViewHolder {
        ImageView imgIcon;
        TextView txtDetail;
        TextView txtIp;
        TextView txtTitle;

        ViewHolder() {
        }
    }
}
