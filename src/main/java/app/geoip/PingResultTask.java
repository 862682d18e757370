/*
 * Handles the geo-IP server reply for a trace on the UI thread. When Config.serverStatus is 0, the
 * reply is parsed as a JSON array and handed to the world map activity. Other statuses show an
 * error toast. In both branches the progress dialog is closed and the activity's task reference is
 * released.
 */
package app.geoip;

import android.content.Intent;

import org.json.JSONArray;
import org.json.JSONException;

import config.Config;

class PingResultTask extends TracerouteActivity.TraceTask {
    final TracerouteActivity activity;

    PingResultTask(TracerouteActivity activity) {
        // TraceTask is an inner class of TracerouteActivity, so the enclosing instance must be
        // given through this qualified super call, and TraceTask's constructor then snapshots that
        // activity's hops.
        activity.super();
        this.activity = activity;
    }

    @Override
    public void onPostExecute(String result) {
        // Skips all UI work once the activity is finishing, so no activity is launched and no
        // toast is shown over a closing screen.
        if (!activity.isFinishing()) {
            super.onPostExecute(result);
            switch (Config.serverStatus) {
                case 0:
                    JSONArray arr;
                    try {
                        // Server failure returns "", which throws here: no map, a toast instead.
                        arr = new JSONArray(result);
                        Intent objIntentWorldMap = new Intent();
                        objIntentWorldMap.setClassName(Config.packageName, Config.worldMapActivity);
                        objIntentWorldMap.putExtra("jsonArray", arr.toString());
                        activity.startActivity(objIntentWorldMap);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        activity.showToast("Error connecting to server");
                    }
                    break;
                case 1:
                    activity.showToast("Error connecting to server");
                    break;
                case 2:
                    activity.showToast("Could not connect to server");
                    break;
                default:
                    activity.showToast("Error connecting to server. Please try again later.");
                    break;
            }
            // Cancelling the dialog fires the cancel listener set in onPreExecute; the task field
            // is also cleared here so the next refresh starts from a null reference.
            dialog.cancel();
            if (activity.task != null) {
                activity.task.cancel(true);
                activity.task = null;
            }
        }
    }
}
