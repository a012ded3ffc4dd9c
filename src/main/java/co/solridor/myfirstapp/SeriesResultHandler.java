package co.solridor.myfirstapp;

import org.json.JSONObject;

import unnamed.ApiClient;

/** Fills the series grid from one search answer, as the first page of a new request. */
public final class SeriesResultHandler implements ApiClient.ResultCallback {
    public final SeriesPageCallback page;

    public SeriesResultHandler(Global1SeriesActivity activity) {
        this.page = new SeriesPageCallback(activity, ++activity.requestCount, true, 1);
    }

    @Override
    public final void onSuccess(JSONObject response) {
        page.onSuccess(response);
    }

    @Override
    public final void onError(String error) {
        page.onError(error);
    }
}
