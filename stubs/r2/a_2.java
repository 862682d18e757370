// Stand-in for Firebase's DataCollectionDefaultChange event payload.
package r2;

public final class a_2 {
    public final boolean a;

    public a_2(boolean enabled) {
        this.a = enabled;
    }
}
