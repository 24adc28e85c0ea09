/*
 * Reads the system's secure settings to tell whether this app has an accessibility service
 * switched on, without binding to that service.
 */
package com.belvevan.study.utils;

import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

public class AccessibillityManagerC {
    /**
     * Whether accessibility is on and one of the enabled services belongs to this app.
     */
    public static boolean isAccessibilitySettingsOn(Context context) {
        // A missing setting reads as 0, so an unset flag counts as off.
        if (Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 0) != 1) {
            return false;
        }
        String services = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        if (services == null) {
            return false;
        }
        TextUtils.SimpleStringSplitter splitter = new TextUtils.SimpleStringSplitter(':');
        splitter.setString(services);
        for (String service : splitter) {
            ComponentName component = ComponentName.unflattenFromString(service);
            // Entries that unflattenFromString cannot parse give null and are skipped; matching on
            // the package alone means any of this app's services counts.
            if (component != null && component.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }
}
