/*
 * Serializable value object for one traceroute hop: host name, IP address, response time and
 * whether the hop responded.
 */
package app.geoip;

import java.io.Serializable;

public class HopResult implements Serializable {
//model for traceroute view
    private String hostname;
    private String ip;
    /**
     * Response time for the hop, labelled in milliseconds by toString.
     */
    private float milliseconds;
    private boolean responded;

    public HopResult(String hostname, String ip, float milliseconds, boolean responded) {
        this.hostname = hostname;
        this.ip = ip;
        this.milliseconds = milliseconds;
        this.responded = responded;
    }

    public String getHostname() {
        return hostname;
    }

    /**
     * The host name is the only field that can change after construction; the other fields are
     * fixed by the constructor.
     */
    public void setHostname(String hostname) {
        this.hostname = hostname;
    }

    public String getIp() {
        return ip;
    }

    public float getMilliseconds() {
        return milliseconds;
    }

    public boolean isResponded() {
        return responded;
    }

    /**
     * Builds multi-line text that leaves out the responded flag.
     */
    @Override
    public String toString() {
        return "Traceroute : " + "\nHostname : " + hostname + "\nip : " + ip + "\nMilliseconds : " + milliseconds;

    }
}
