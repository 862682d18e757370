/*
 * Runs a traceroute by spawning the system ping once per TTL, starting at 1, inside an AsyncTask.
 * trace first resolves the host into target, ping then reads target, and parseHop turns each
 * ping's output into a HopResult. After every hop, a copy of the list so far goes to the
 * activity's setHops. The loop stops at maxHops, on cancellation, or when the output contains "
 * bytes from ", which means the target itself replied. onPostExecute reports either an unknown
 * host or the hop count, and on both paths it hides the loading view.
 */
package app.geoip;

import android.os.AsyncTask;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Traces the route to a host with the system ping, one TTL at a time, and hands the hops found so
 * far to the activity after each one.
 */
public class TraceRunner {
    // "From 10.0.0.1 icmp_seq=1 Time to live exceeded" or "64 bytes from name (10.0.0.1): ..."
    private static final Pattern FROM = Pattern.compile("[Ff]rom (?:\\S+ \\()?([0-9A-Fa-f.:]*[0-9A-Fa-f])\\)?[: ]");
    /**
     * Matches the round-trip time as ping prints it; e.g. in "time=12.3" group 1 is "12.3".
     */
    private static final Pattern TIME = Pattern.compile("time=([0-9.]+)");

    private final TracerouteActivity activity;
    /** The resolved IP of the traced host. */
    public String target;

    public TraceRunner(TracerouteActivity activity) {
        this.activity = activity;
    }

    public void trace(final String host, final boolean resolveNames, final int maxHops) {
        new AsyncTask<Void, List<HopResult>, List<HopResult>>() {
            @Override
            protected List<HopResult> doInBackground(Void... voids) {
                try {
                    // Resolving here, on the background thread, fixes the single address that
                    // getByName returns, and every ping uses that address.
                    target = InetAddress.getByName(host).getHostAddress();
                } catch (UnknownHostException | RuntimeException e) {
                    // null tells onPostExecute that the host could not be resolved, and it shows a
                    // toast.
                    return null;
                }
                List<HopResult> hops = new ArrayList<>();
                // TTL counts up from 1; e.g. with maxHops 30, at most 30 pings run, each waiting
                // for a reply for up to the one second given by -W 1.
                for (int ttl = 1; ttl <= maxHops && !isCancelled(); ttl++) {
                    // The wall time around the ping is the fallback latency when the output has no
                    // time= field.
                    long start = System.currentTimeMillis();
                    String output = ping(ttl);
                    HopResult hop = parseHop(output, System.currentTimeMillis() - start, resolveNames);
                    hops.add(hop);
                    // Publishes a new list each time, because the UI thread receives it while this
                    // loop keeps adding to hops.
                    publishProgress(new ArrayList<>(hops));
                    // Only the target's own reply contains " bytes from "; a router's "Time to
                    // live exceeded" line or an empty output does not, so the trace goes on.
                    if (output.contains(" bytes from ")) {
                        break;
                    }
                }
                return hops;
            }

            @Override
            protected void onProgressUpdate(List<HopResult>... values) {
                // Each snapshot holds every hop so far, so only the latest one is passed on.
                activity.setHops(values[0]);
            }

            @Override
            protected void onPostExecute(List<HopResult> hops) {
                if (hops == null) {
                    activity.showToast("Unknown host: " + host);
                } else {
                    // The count includes unanswered "*" hops; e.g. 3 replies and 2 timeouts report
                    // 5 hops.
                    activity.statusView.setText("Traceroute to " + host + " (" + target + "): " + hops.size() + " hops");
                }
                // Runs on both paths, so the loading view goes away even for an unknown host.
                activity.hideLoading();
            }
        }.execute();
    }

    /**
     * Runs one ping with the given TTL against target and returns its output with stderr merged
     * in. An I/O failure or an interruption returns "", which parseHop turns into a "*" hop.
     */
    private String ping(int ttl) {
        try {
            Process process = new ProcessBuilder("ping", "-c", "1", "-t", String.valueOf(ttl), "-W", "1", target)
                    .redirectErrorStream(true).start();
            String output = GeoIpLookup.readStream(process.getInputStream());
            process.waitFor();
            return output;
        } catch (IOException e) {
            return "";
        } catch (InterruptedException e) {
            // Sets the interrupt flag again so the thread still sees the interruption after the
            // exception is swallowed.
            Thread.currentThread().interrupt();
            return "";
        }
    }

    /**
     * One hop from ping's output: the replying address (a router's "Time to live exceeded" or the
     * target's reply), or "*" when nothing replied.
     */
    static HopResult parseHop(String output, long elapsedMillis, boolean resolveNames) {
        Matcher from = FROM.matcher(output);
        if (!from.find()) {
            return new HopResult("*", "*", elapsedMillis, false);
        }
        String ip = from.group(1);
        Matcher time = TIME.matcher(output);
        // A router's TTL-exceeded line has no time=, so its latency is the measured wall time;
        // e.g. 1003 ms of waiting gives 1003.0.
        float millis = time.find() ? Float.parseFloat(time.group(1)) : elapsedMillis;
        String hostname = ip;
        if (resolveNames) {
            try {
                // The reverse lookup blocks, so this must run off the UI thread when resolveNames
                // is true. A failed lookup keeps the IP as the hostname.
                hostname = InetAddress.getByName(ip).getCanonicalHostName();
            } catch (UnknownHostException e) {
                hostname = ip;
            }
        }
        return new HopResult(hostname, ip, millis, true);
    }
}
