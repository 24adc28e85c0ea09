/*
 * Stand-in for MobPush (a push service, not rebuilt here): it keeps the tags that the app adds and
 * sends nothing.
 */
package com.mob.pushsdk;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class MobPush {
    private static final Set<String> tags = Collections.synchronizedSet(new LinkedHashSet<>());

    public static void addTags(String[] newTags) {
        tags.addAll(Arrays.asList(newTags));
    }
}
