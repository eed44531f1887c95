/*
 * Stand-in for the ad service's SDK, which this build can't have. It serves no ad.
 */
package com.google.ads;

public interface Ad {
}
