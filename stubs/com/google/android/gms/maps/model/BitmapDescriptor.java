// Stand-in for Google Maps' BitmapDescriptor: a marker image; the stand-in draws none, so it only
// records the hue it was made with.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    final float hue;

    BitmapDescriptor(float hue) {
        this.hue = hue;
    }
}
