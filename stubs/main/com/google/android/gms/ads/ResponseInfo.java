// Stand-in for the Google Mobile Ads SDK: which adapter served an ad.
package com.google.android.gms.ads;

public final class ResponseInfo {
    private final String mediationAdapterClassName;

    ResponseInfo(String mediationAdapterClassName) {
        this.mediationAdapterClassName = mediationAdapterClassName;
    }

    public String getMediationAdapterClassName() {
        return mediationAdapterClassName;
    }
}
