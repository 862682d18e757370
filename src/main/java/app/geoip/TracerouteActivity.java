/*
 * Runs a traceroute to a host, lists its hops, and lets the user send the responding hops to a
 * geo-IP server to get a world map. onCreate reads host, resolveNames and remoteIP from saved
 * state or intent extras, shows the loading state and starts the runner. setHops swaps the list
 * the adapter reads, and hideLoading shows the refresh button once any hop has responded. That
 * button starts a PingResultTask, whose TraceTask constructor snapshots hops into JSON on the UI
 * thread before doInBackground POSTs it. The task field is shared by startTrace, the dialog's
 * cancel listener and PingResultTask.
 */
package app.geoip;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import config.Config;

public abstract class TracerouteActivity extends BaseActivity {

    /**
     * Its target is appended to the upload when the last hop's IP is "*".
     */
    private TraceRunner runner;
    /**
     * Backing list for HopAdapter, which reads this field on every call instead of keeping a copy,
     * so replacing it needs notifyDataSetChanged.
     */
    private List<HopResult> hops;

    private ProgressBar progressBar;
    private ListView resultList;
    public TextView statusView;
    public Button refreshButton;

    private HopAdapter adapter;

    String host = "";
    boolean resolveNames = true;
    String remoteIP = "";

    /**
     * The running geo-IP upload, or null; it is cleared by the dialog's cancel listener and by
     * PingResultTask once the reply is handled.
     */
    public AsyncTask<Void, Void, String> task = null;

    /**
     * Must run after the views are found in onCreate, because it dereferences refreshButton and
     * resultList; the button stays hidden until hideLoading finds a responding hop.
     */
    private void setupViews() {
        refreshButton.setVisibility(View.GONE);
        refreshButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startTrace();
            }
        });
        adapter = new HopAdapter(getApplicationContext());
        resultList.setAdapter(adapter);
    }


    /**
     * The task is built on the UI thread, so the JSON snapshot of hops in the TraceTask
     * constructor is taken before execute moves the upload to a background thread.
     */
    public void startTrace() {
        task = new PingResultTask(this)
                .execute();
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void setHops(List<HopResult> hops) {
        this.hops = hops;
        adapter.notifyDataSetChanged();
    }

    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
        refreshButton.setVisibility(View.GONE);
    }

    /**
     * Counts responding hops; with three hops and none responding, for example, the count stays 0
     * and the refresh button stays hidden.
     */
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
        int responses = 0;
        for (int i = 0; i < hops.size(); i++)
            if (hops.get(i).isResponded())
                responses += 1;
        if (responses > 0)
            refreshButton.setVisibility(View.VISIBLE);
        else
            refreshButton.setVisibility(View.GONE);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, which would otherwise return
        // null.
        setContentView(LayoutIds.traceroute);
        runner = new TraceRunner(this);
        hops = new ArrayList<HopResult>();
        resultList = findViewById(ViewIds.resultList);
        progressBar = findViewById(ViewIds.progressBar);
        statusView = findViewById(ViewIds.statusText);
        refreshButton = findViewById(ViewIds.refreshButton);
        setupViews();

        // Tapping a hop opens the IP info activity for that hop's IP, with isFirstTime set to
        // false.
        resultList.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position,
                                            long id) {
                        if (adapter != null) {
                            if (position <= adapter.getCount()) {
                                Intent objIntentIpInfo = new Intent();
                                objIntentIpInfo.setClassName(
                                        Config.packageName, Config.ipInfoActivity);
                                objIntentIpInfo.putExtra("ip", adapter.getItem(position).getIp());
                                objIntentIpInfo.putExtra("isFirstTime", false);
                                startActivity(objIntentIpInfo);
                            }
                        } else
                            Toast.makeText(TracerouteActivity.this, "Adapter null",
                                    Toast.LENGTH_SHORT).show();
                    }
                }
        );

        // Saved state wins over intent extras: a non-null saved host means resolveNames and
        // remoteIP also come from saved state. With no saved host and no extras, host and remoteIP
        // are null and resolveNames is false.
        host = savedInstanceState == null ? null : savedInstanceState.getString("host");
        if (host == null) {
            final Bundle extras = getIntent().getExtras();
            host = extras == null ? null : extras.getString("host");
            resolveNames = extras == null ? false : extras.getBoolean("resolveNames");
            remoteIP = extras == null ? null : extras.getString("remoteIP");
        } else {
            resolveNames = savedInstanceState.getBoolean("resolveNames");
            remoteIP = savedInstanceState.getString("remoteIP");
        }

        statusView.setText(
                "Traceroute and Ping information for: " + host + ". Work in progress. Please wait...");
        showLoading();
        // Starts the trace with the host and resolveNames read above; the screen stays in the
        // loading state until hideLoading is called.
        runner.trace(host, resolveNames, 40);
    }

    /**
     * Keeps no data of its own and reads the outer hops list, so it always shows the latest list
     * passed to setHops.
     */
    public class HopAdapter extends BaseAdapter {
        private Context context;

        public HopAdapter(Context context) {
            this.context = context;
        }

        @Override
        public HopResult getItem(int position) {
            return hops.get(position);
        }

        @Override
        public int getCount() {
            return hops.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Caches a row's three views in the row's tag, so recycled rows skip the findViewById
         * lookups.
         */
        class ViewHolder {
            TextView indexView;
            TextView hostView;
            TextView latencyView;
        }

        @Override
        public View getView(int position, View oldView, ViewGroup parent) {

            ViewHolder holder;
            // Inflates a new row only when no recycled view is given; otherwise it reuses the
            // holder stored in that view's tag.
            if (oldView == null) {
                LayoutInflater inflater = (LayoutInflater) context.
                        getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                oldView = inflater.inflate(LayoutIds.hopItem, null);

                TextView indexView = oldView.findViewById(ViewIds.indexView);
                TextView hostView = oldView.findViewById(ViewIds.hostView);
                TextView latencyView = oldView.findViewById(ViewIds.latencyView);

                holder = new ViewHolder();
                holder.indexView = indexView;
                holder.hostView = hostView;
                holder.latencyView = latencyView;
                oldView.setTag(holder);
            } else {
                holder = (ViewHolder) oldView.getTag();
            }

            HopResult hop = getItem(position);

            // Stripes rows by position: position 0 gets the even color and position 1 the odd
            // color.
            oldView.setBackgroundColor((position % 2) == 1 ?
                    getApplicationContext().getResources().getColor(ColorRes.rowOddColor) :
                    getApplicationContext().getResources().getColor(ColorRes.rowEvenColor));
            if (hop.isResponded()) {
                holder.hostView.setTextColor(getApplicationContext().getResources().getColor(
                        ColorRes.respondedColor));
            } else {
                holder.hostView.setTextColor(getApplicationContext().getResources().getColor(
                        ColorRes.unrespondedColor));
            }

            // Shows a 1-based index, so position 0 is labelled "1".
            holder.indexView.setText((position + 1) + "");
            holder.hostView.setText(hop.getHostname() + " (" + hop.getIp() + ")");
            holder.latencyView.setText(hop.getMilliseconds() + "ms");
            return oldView;
        }
    }

    /**
     * Uploads a snapshot of the trace to the geo-IP server; subclasses such as PingResultTask
     * handle the reply in onPostExecute.
     */
    class TraceTask extends AsyncTask<Void, Void, String> {
        protected ProgressDialog dialog = new ProgressDialog(TracerouteActivity.this);
        JSONArray hopsJson = new JSONArray();

        // First entry is the remote IP, followed by the IPs of the responding hops
        public TraceTask() {
            super();
            try {
                hopsJson.put(0, remoteIP);
            } catch (JSONException e){
                e.printStackTrace();
            }
            // Each responding hop is placed at its list position plus one, and JSONArray pads gaps
            // with null: hops A (responded), B (not), C (responded) give [remoteIP, A, null, C].
            for (int i = 0; i < hops.size(); ++i) {
                if (hops.get(i).isResponded()) {
                    try {
                        hopsJson.put((i+1), hops.get(i).getIp());
                    } catch (JSONException e){
                        e.printStackTrace();
                    }
                }
            }
            // Reads the last hop, so hops must be non-empty. On the refresh-button path this
            // holds, because hideLoading shows the button only after counting a responding hop.
            // When that hop's IP is "*", the runner's target goes after the last filled index.
            if (hops.get(hops.size() - 1).getIp().equals("*")) {
                try {
                    hopsJson.put(hopsJson.length(), runner.target);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        protected String doInBackground(Void... voids) {
            // The scheme follows Config.useHttps, while host comes from Config and the path is
            // fixed.
            String urlGetGeoLocArr = (Config.useHttps ? "https://" : "http://")
                    + Config.serverHost + "/iptocountry/getgeoiparr.php";
            URL url;
            HttpURLConnection urlConnection = null;
            String ret = "";
            try {
                url = new URL(urlGetGeoLocArr);
                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setConnectTimeout(5000);
                urlConnection.setRequestProperty("Content-Type",
                        "application/json; charset=UTF-8");
                // POSTs the JSON snapshot as the UTF-8 request body, then reads the whole response
                // as the task's result.
                urlConnection.setDoOutput(true);
                urlConnection.setDoInput(true);
                urlConnection.setRequestMethod("POST");
                OutputStream os = urlConnection.getOutputStream();
                os.write(hopsJson.toString().getBytes("UTF-8"));
                os.close();
                InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                ret = GeoIpLookup.readStream(in);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (ProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return ret;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog is shown before doInBackground starts and is closed by PingResultTask
            // after the reply.
            this.dialog.setMessage("");
            this.dialog.show();
            // Backing out of the dialog cancels the task with interruption, and AsyncTask then
            // calls onCancelled instead of onPostExecute, so neither a map nor a toast follows.
            // The task named here is the activity's field, not this object.
            this.dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {

                    if (task != null) {
                        task.cancel(true);
                        task = null;
                    }
                }
            });
        }

    }
}
