/*
 * Base screen that asks the server about an IP range and lists the flagged addresses in the reply.
 * onCreate reads the start and end IPs from saved state or intent extras, sets up the list with a
 * header and a footer, and starts a RangeTask. The task fetches the reply off the UI thread into
 * rawResults. Its onPostExecute then calls buildList, which parses the reply into IpResultItems
 * for a ResultAdapter, and sets the header and status texts. Subclasses supply showTitle and
 * onResultsFound, and the range and rawResults go into instance state so the list can be rebuilt
 * after recreation.
 */
package app.geoip;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import config.Config;

public abstract class RangeInvestigationActivity extends BaseActivity {
    /**
     * Replaced each time buildList succeeds. It stays null until then, and the click handlers
     * report that case with a toast.
     */
    ResultAdapter adapter = null;
    /**
     * date, reason, ip, detail and level hold the fields of the segment being parsed in buildList.
     */
    public String date = "";
    public String detail = "";
    private String endIp;
    private TextView headerText;
    public String ip = "";
    /**
     * The running RangeTask, kept so that a new investigation can cancel the previous one.
     */
    public AsyncTask<Void, Void, Void> investigateTask = null;
    public String level = "";
    private ListView listView;
    /**
     * The raw server reply. It is "" before any reply and is saved under the Results key.
     */
    public String rawResults = "";
    public String reason = "";
    /**
     * The number of reply segments after the first, set by buildList.
     */
    private int resultCount;
    private TextView searchedText;
    private String startIp;
    private TextView statusText;

    private static String encodeParam(String value) {
        if (value == null) {
            return "";
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    /**
     * Builds a GET to getiprangeinfo carrying the version code, the configured app version and
     * both ends of the range. It then runs the request synchronously through GeoIpLookup.request,
     * so it must be called off the UI thread. The version code falls back to 0 when package info
     * cannot be read, and the result is "" when the request fails.
     */
    private String getIPs() {
        String[] queryParams;
        PackageInfo pinfo;
        try {
            pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            pinfo = null;
        }
        int verCode = 0;
        if (pinfo != null) {
            verCode = pinfo.versionCode;
        }
        // The two branches differ only in the URL scheme.
        if (Config.useHttps) {
            queryParams = new String[]{"https://" + Config.serverHost + "/iptocountry/getiprangeinfo.php?versionCode=" + verCode + "&version=" + Config.appVersion + "&ipfrom=" + encodeParam(this.startIp) + "&ipto=" + encodeParam(this.endIp), ""};
        } else {
            queryParams = new String[]{"http://" + Config.serverHost + "/iptocountry/getiprangeinfo.php?versionCode=" + verCode + "&version=" + Config.appVersion + "&ipfrom=" + encodeParam(this.startIp) + "&ipto=" + encodeParam(this.endIp), ""};
        }
        String result = GeoIpLookup.request(queryParams);
        Log.e("IpDetective", queryParams[0]);
        return result;
    }

    private void investigateRange() {
        // Cancelling the earlier task means onCancelled runs for it in place of onPostExecute, so
        // only the newest task fills the list.
        if (this.investigateTask != null) {
            this.investigateTask.cancel(true);
            this.investigateTask = null;
        }
        this.investigateTask = new RangeTask();
        this.investigateTask.execute();
    }

    public void showDialog(String title, String message) {
        AlertDialog.Builder dg = new AlertDialog.Builder(this);
        dg.setTitle(title);
        dg.setMessage(message);
        dg.setNegativeButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dg.show();
    }

    class RangeTask extends AsyncTask<Void, Void, Void> {
        /**
         * Shown in onPreExecute and closed on completion or cancellation.
         */
        protected ProgressDialog ringProgressDialog;

        RangeTask() {
            this.ringProgressDialog = new ProgressDialog(RangeInvestigationActivity.this);
        }

        /**
         * Non-empty when doInBackground threw. onPostExecute then shows the error texts instead of
         * the list.
         */
        String errorMessage = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // UI work is skipped once the activity is finishing.
            if (!RangeInvestigationActivity.this.isFinishing()) {
                RangeInvestigationActivity.this.headerText.setText("Private I working");
                this.ringProgressDialog.setTitle("Private I");
                this.ringProgressDialog.setMessage("Investigating...");
                this.ringProgressDialog.show();
                // Cancelling the progress dialog, for example with the back button, cancels the
                // task, so onCancelled runs instead of onPostExecute.
                this.ringProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        try {
                            RangeTask.this.cancel(true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }

        @Override
        protected Void doInBackground(Void... url) {
            try {
                RangeInvestigationActivity.this.rawResults = RangeInvestigationActivity.this.getIPs();
                return null;
            } catch (Exception e) {
                this.errorMessage = e.toString();
                return null;
            }
        }

        @Override
        protected void onPostExecute(Void result) {
            if (!RangeInvestigationActivity.this.isFinishing()) {
                super.onPostExecute(result);
                this.ringProgressDialog.cancel();
                if (this.errorMessage.equals("")) {
                    RangeInvestigationActivity.this.searchedText.setText("Searched: " + RangeInvestigationActivity.this.startIp + "-" + RangeInvestigationActivity.this.endIp);
                    // resultCount and the header are read only after buildList succeeds. On
                    // failure, buildList has already written the status text.
                    if (RangeInvestigationActivity.this.buildList()) {
                        RangeInvestigationActivity.this.statusText.setVisibility(View.GONE);
                        // For example, one row gives "Found 1 IP" and two rows give "Found 2 IPs".
                        if (RangeInvestigationActivity.this.resultCount != 0) {
                            if (RangeInvestigationActivity.this.resultCount == 1) {
                                RangeInvestigationActivity.this.headerText.setText("Found " + RangeInvestigationActivity.this.resultCount + " IP");
                            } else {
                                RangeInvestigationActivity.this.headerText.setText("Found " + RangeInvestigationActivity.this.resultCount + " IPs");
                            }
                            // The subclass hook is called only when at least one row was found.
                            RangeInvestigationActivity.this.onResultsFound();
                            return;
                        }
                        RangeInvestigationActivity.this.headerText.setText("Nothing suspicious found");
                        return;
                    }
                    // buildList has already put the reason into the status text.
                    return;
                }
                RangeInvestigationActivity.this.headerText.setText("Private I investigation error");
                RangeInvestigationActivity.this.statusText.setText("Error");
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            this.ringProgressDialog.dismiss();
        }
    }

    /**
     * Parses rawResults into list rows. Returns true only when a new adapter was set; otherwise it
     * writes a reason into statusText and returns false.
     */
    public boolean buildList() {
        TextView textView;
        String str;
        // The literal reply "error" is reported as a connection or server problem.
        if (this.rawResults.equals("error")) {
            textView = this.statusText;
            str = "No internet connection or server error";
        } else {
            if (!this.rawResults.equals("")) {
                // Segments are split on a literal plus, and the first segment is skipped. For
                // example "h+A+B" gives three segments, resultCount 2, and rows built from A and
                // B.
                String[] results = this.rawResults.split("\\+");
                int resultsLength = results.length;
                this.resultCount = resultsLength - 1;
                if (resultsLength > 1) {
                    IpResultItem[] resultItems = new IpResultItem[this.resultCount];
                    int currentId = 0;
                    this.date = "";
                    this.reason = "";
                    this.ip = "";
                    this.detail = "";
                    this.level = "";
                    for (int f = 1; f < resultsLength; f++) {
                        // Rows are filled from the last segment backwards, so with "h+A+B" row 0
                        // comes from B and row 1 from A. Each segment is split on semicolons into:
                        // timestamp, a field this code skips, reason, IP, detail and level.
                        String[] data = results[(resultsLength - 1) - currentId].split(";");
                        int resLength = data.length;
                        if (resLength > 0) {
                            // A non-numeric first field stops the whole build and leaves any
                            // earlier adapter in place.
                            if (!IpUtils.isNumber(data[0])) {
                                this.statusText.setText(IpUtils.hasInternet ? "Server error" : "No internet connection");
                                return false;
                            }
                            // A shorter segment does not overwrite its missing fields. Those
                            // fields keep the previous segment's values, because they are cleared
                            // only before the loop.
                            this.date = IpUtils.formatDate(Long.parseLong(data[0]));
                            if (1 < resLength) {
                                if (2 < resLength) {
                                    this.reason = data[2];
                                    if (3 < resLength) {
                                        this.ip = data[3];
                                        if (4 < resLength) {
                                            this.detail = data[4];
                                            if (5 < resLength) {
                                                this.level = data[5];
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // "yellow" maps to yellow, "red" to red, and anything else, including "",
                        // to normal.
                        if (this.level.equals("yellow")) {
                            resultItems[currentId] = new IpResultItem(RiskLevel.yellow, this.ip, this.date, this.reason, this.detail);
                        } else if (!this.level.equals("red")) {
                            resultItems[currentId] = new IpResultItem(RiskLevel.normal, this.ip, this.date, this.reason, this.detail);
                        } else {
                            resultItems[currentId] = new IpResultItem(RiskLevel.red, this.ip, this.date, this.reason, this.detail);
                        }
                        currentId++;
                    }
                    // The old adapter is cleared before it is replaced.
                    if (this.adapter != null) {
                        try {
                            this.adapter.clear();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    this.adapter = new ResultAdapter(this, LayoutIds.resultRow, resultItems);
                    this.listView.setAdapter(this.adapter);
                    return true;
                }
                // A reply with no plus at all is a single segment. It is shown as a server error,
                // or as no connection when IpUtils.hasInternet is false.
                textView = this.statusText;
                if (IpUtils.hasInternet) {
                    str = "Server error. Please try again later";
                } else {
                    str = "No internet connection";
                }
            } else {
                // An empty reply means no rows.
                textView = this.statusText;
                str = "Nothing suspicious found";
            }
        }
        textView.setText(str);
        return false;
    }

    public abstract void onResultsFound();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.rangeActivity);
        this.statusText = findViewById(ViewIds.statusText);
        this.resultCount = 0;
        // Saved state takes precedence. The intent extras ipFrom and ipTo fill in any end the
        // saved state lacks.
        if (savedInstanceState != null) {
            this.startIp = savedInstanceState.getString("ipFrom");
        } else {
            this.startIp = null;
        }
        if (this.startIp == null) {
            Bundle extras = getIntent().getExtras();
            this.startIp = extras != null ? extras.getString("ipFrom") : null;
        }
        if (savedInstanceState != null) {
            this.endIp = savedInstanceState.getString("ipTo");
        } else {
            this.endIp = null;
        }
        if (this.endIp == null) {
            Bundle extras = getIntent().getExtras();
            this.endIp = extras != null ? extras.getString("ipTo") : null;
        }
        this.listView = findViewById(ViewIds.resultList);
        View header = getLayoutInflater().inflate(LayoutIds.rangeHeader, null);
        this.headerText = header.findViewById(ViewIds.headerText);
        this.searchedText = header.findViewById(ViewIds.searchedText);
        // Shows undefined when either end of the range is missing.
        this.searchedText.setText((this.endIp == null || this.startIp == null) ? "Searched: undefined" : "Searched: " + this.startIp + "-" + this.endIp);
        // The header takes list position 0, so list position i maps to adapter item i-1, and
        // positions past adapter.getCount() are the footer. With two rows: 0 is the header, 1 and
        // 2 are rows, and 3 is the footer.
        this.listView.addHeaderView(header);
        View footer = getLayoutInflater().inflate(LayoutIds.rangeFooter, null);
        this.listView.addFooterView(footer);
        this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                if (RangeInvestigationActivity.this.adapter == null) {
                    Toast.makeText(RangeInvestigationActivity.this, "Adapter null", Toast.LENGTH_SHORT).show();
                } else if (i != 0 && i <= RangeInvestigationActivity.this.adapter.getCount()) {
                    Intent myIntent = new Intent();
                    myIntent.setClassName(Config.packageName, Config.ipLookupActivity);
                    myIntent.putExtra("ip", RangeInvestigationActivity.this.adapter.getItem(i - 1).ip);
                    myIntent.putExtra("isFirstTime", false);
                    RangeInvestigationActivity.this.startActivity(myIntent);
                }
            }
        });
        this.listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int i, long id) {
                if (RangeInvestigationActivity.this.adapter == null) {
                    Toast.makeText(RangeInvestigationActivity.this, "Adapter null", Toast.LENGTH_SHORT).show();
                } else if (!(i == 0 || i > RangeInvestigationActivity.this.adapter.getCount())) {
                    // The dialog uses the item's reason as its title and its detail as its
                    // message.
                    RangeInvestigationActivity.this.showDialog(RangeInvestigationActivity.this.adapter.getItem(i - 1).reason, RangeInvestigationActivity.this.adapter.getItem(i - 1).detail);

                }
                // Returns false, so the long press is not marked as consumed.
                return false;
            }
        });
        // A new request runs on every creation, including after a configuration change.
        investigateRange();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        this.startIp = savedInstanceState.getString("ipFrom");
        this.endIp = savedInstanceState.getString("ipTo");
        this.rawResults = savedInstanceState.getString("Results");
        if (!this.rawResults.equals("") && buildList()) {
            this.statusText.setVisibility(View.GONE);
            if (this.resultCount == 0) {
                this.headerText.setText("Nothing suspicious found");
            } else if (this.resultCount == 1) {
                this.headerText.setText("Found " + this.resultCount + " IP");
            } else {
                this.headerText.setText("Found " + this.resultCount + " IPs");
            }
            this.searchedText.setText("Searched: " + this.startIp + "-" + this.endIp);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // These are the same keys as the intent extras, so onCreate reads both sources with the
        // same names.
        outState.putString("ipFrom", this.startIp);
        outState.putString("ipTo", this.endIp);
        outState.putString("Results", this.rawResults);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Setting the title is left to the subclass.
        showTitle("Investigate Range");
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    public abstract void showTitle(String title);
}
