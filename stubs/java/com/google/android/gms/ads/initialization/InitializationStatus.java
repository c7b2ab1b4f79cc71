package com.google.android.gms.ads.initialization;

/** Stand-in for the Mobile Ads SDK's initialization status (see MobileAds): it carries nothing. */
public interface InitializationStatus {
}
