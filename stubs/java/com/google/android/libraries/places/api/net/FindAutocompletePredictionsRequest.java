// Stand-in for the Places SDK's FindAutocompletePredictionsRequest (the Places SDK is not served here).
// Written from this project's callers: the query text.
package com.google.android.libraries.places.api.net;

public final class FindAutocompletePredictionsRequest {
    private final String query;

    private FindAutocompletePredictionsRequest(String query) {
        this.query = query;
    }

    public static FindAutocompletePredictionsRequest newInstance(String query) {
        return new FindAutocompletePredictionsRequest(query);
    }

    public String getQuery() {
        return query;
    }
}
