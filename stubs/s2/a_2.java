// Stand-in for Firebase's AnalyticsConnector interface.
package s2;

public interface a_2 {
}
