// Stand-in for the StartApp ad SDK, which no registry serves: an ad that it serves.
package com.startapp.android.publish.adsCommon;

public class Ad {
}
