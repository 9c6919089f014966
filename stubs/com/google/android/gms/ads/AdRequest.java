/*
 * Plain stand-in for the outside library class com.google.android.gms.ads.AdRequest,
 * written for this project. Ads are not rebuilt: this class is empty.
 */
package com.google.android.gms.ads;

public class AdRequest {
}
