// Stand-in for com.amazonaws.regions.Regions of the AWS Android SDK (only the region the app names).
package com.amazonaws.regions;

public enum Regions {
    AP_SOUTHEAST_1
}
