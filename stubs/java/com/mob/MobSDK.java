/*
 * Stand-in for the MobSDK push platform (a push service, not rebuilt here): it keeps the privacy
 * grant that the app hands it and does nothing else.
 */
package com.mob;

public class MobSDK {
    private static volatile boolean policyGranted;

    public static void submitPolicyGrantResult(boolean granted, Object callback) {
        policyGranted = granted;
    }
}
