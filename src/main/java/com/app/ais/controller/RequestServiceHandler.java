/*
 * Sends form-style POST requests on an AsyncTask and reports the outcome to a
 * BaseControllerCallbackHandler. httpPostRequestHandler builds one BaseHttpRequest per call;
 * onPreExecute shows a wait dialog on the UI thread, doInBackground posts the name-value pairs
 * through ServerConnection and parses the body as JSON, and onPostExecute hides the dialog and
 * makes one callback call. A reply whose error field reads "false" is a success; any other reply,
 * a body that is not JSON, or a missing field becomes an error callback.
 */
package com.app.ais.controller;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Build;

import com.app.ais.servermanager.Response;
import com.app.ais.servermanager.ServerConnection;
import com.app.ais.util.AppConstants;
import com.app.ais.util.BaseError;
import com.webplusandroid.urdunews.R;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * A common class to handle all Post Requests to the server
 */
public class RequestServiceHandler {

    /**
     * Used for the wait dialog and by ServerConnection, so it must be able to show a dialog, as an
     * Activity can.
     */
    private Context mContext = null;

    public RequestServiceHandler(Context context) {
        mContext = context;
    }

    /**
     * Common function which receives the URL & nameValuePair as parameter and hits the request &
     * returns the response data in BaseControllerCallbackHandler class callback
     *
     * @param requestType
     * @param url
     * @param nameValuePairs
     * @param callBack
     */
    void httpPostRequestHandler(AppConstants.EnumServerServices requestType, String url,
                                List<NameValuePair> nameValuePairs, BaseControllerCallbackHandler callBack) {

        // A fresh task per call, since an AsyncTask can be executed only once; execute uses the
        // platform's default executor.
        new BaseHttpRequest(requestType, nameValuePairs, callBack).execute(url);
    }

    /**
     * This Async Task executes the post request for a given EnumServerServices.
     * This hits the server in background using a Http connection & gets the JSON response. After getting response it notifies the callback handler.
     *
     */
    public class BaseHttpRequest extends AsyncTask<String, Void, JSONObject> {
        private final String TAG = getClass().getSimpleName();
        private ProgressDialog mProgressDialog = null;
        private AppConstants.EnumServerServices requestType = AppConstants.EnumServerServices.DONT_CARE;
        private BaseControllerCallbackHandler mControllerCallbackHandler = null;
        private List<NameValuePair> nameValuePairs = null;

        public BaseHttpRequest(AppConstants.EnumServerServices requestType,
                               final List<NameValuePair> nameValuePairs,
                               BaseControllerCallbackHandler baseControllerCallbackHandler) {
            this.requestType = requestType;
            this.mControllerCallbackHandler = baseControllerCallbackHandler;
            this.nameValuePairs = nameValuePairs;
        }

        /**
         * Keeps the order of the pairs; a repeated name keeps its first position but takes the
         * last value, so (a,1),(a,2) gives a=2.
         */
        protected Map<String, String> getParamMap() {
            Map<String, String> m = new LinkedHashMap<String, String>();
            if (nameValuePairs != null) {
                for (Iterator<NameValuePair> itr = this.nameValuePairs.iterator(); itr.hasNext(); ) {
                    NameValuePair nvp = itr.next();
                    m.put(nvp.getName(), nvp.getValue());
                }
            }
            return m;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // A home refresh shows a dialog the user cannot cancel; every other request gets a
            // cancelable one.
            if (this.requestType == AppConstants.EnumServerServices.HOME_DATA_REFRESH) {
                showProgressDialog(null, false);
            } else {
                showProgressDialog(null, true);
            }
        }

        @Override
        protected JSONObject doInBackground(String... params) {
            JSONObject serverResponseJson = null;
            String requestUrl = params[0];

            try {

                // Runs off the UI thread. A body that is not valid JSON throws JSONException,
                // which is swallowed, so null is returned and onPostExecute reports
                // REQUEST_RESPONSE_NULL.
                Response response = new ServerConnection(ServerConnection.Method.POST, requestUrl, getParamMap(), null, mContext).connect();
                String content = response.getBody();
                serverResponseJson = new JSONObject(content);

            } catch (JSONException e) {
            }

            return serverResponseJson;
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(JSONObject resultJson) {
            super.onPostExecute(resultJson);
            if (resultJson != null) {
                try {
                    // getString coerces non-string values, so both a JSON false and the text
                    // "false" count as success; any other value takes the server-error branch.
                    if (resultJson.getString(AppConstants.JSON_KEY.ERROR).equals("false")) {
                        // Every branch hides the dialog before calling back, so no wait dialog
                        // stays up over what the callback shows.
                        hideProgressDialog();
                        mControllerCallbackHandler.onReceiveControllerSuccessResponse(requestType, resultJson);
                    } else {
                        hideProgressDialog();
                        // Error reported by the server
                        BaseError baseError = new BaseError();
                        // The server's message becomes the description under a fixed code and
                        // title; if RESPONSE_DETAILS is absent, getString throws and the catch
                        // below reports the null-response error instead.
                        baseError.setErrorCode("WNS0006");
                        baseError.setErrorDesc(resultJson.getString(AppConstants.JSON_KEY.RESPONSE_DETAILS));
                        baseError.setErrorTitle("Error");
                        mControllerCallbackHandler.onReceiveControllerErrorResponse(requestType, baseError);
                    }
                } catch (JSONException e) {
                    // Reached when the error field or the details field is missing; it is reported
                    // the same way as a null response.
                    hideProgressDialog();
                    BaseError baseError = new BaseError();
                    baseError.setErrorCode(AppConstants.ERROR_CODE.REQUEST_RESPONSE_NULL);
                    baseError.setErrorDesc(AppConstants.ERROR_DESC.REQUEST_RESPONSE_NULL);
                    baseError.setErrorTitle(AppConstants.ERROR_TITLE.REQUEST_RESPONSE_NULL);
                    mControllerCallbackHandler.onReceiveControllerErrorResponse(requestType, baseError);
                }
            } else {
                // Null here means the body could not be parsed, and the caller gets the
                // REQUEST_RESPONSE_NULL error.
                hideProgressDialog();
                BaseError baseError = new BaseError();
                baseError.setErrorCode(AppConstants.ERROR_CODE.REQUEST_RESPONSE_NULL);
                baseError.setErrorDesc(AppConstants.ERROR_DESC.REQUEST_RESPONSE_NULL);
                baseError.setErrorTitle(AppConstants.ERROR_TITLE.REQUEST_RESPONSE_NULL);
                mControllerCallbackHandler.onReceiveControllerErrorResponse(requestType, baseError);
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

        @SuppressLint("NewApi")
        @Override
        protected void onCancelled(JSONObject result) {
            super.onCancelled(result);
        }

        @SuppressLint("NewApi")
        public void doExecute(String url) {
            // From Honeycomb on, the thread pool lets this task run alongside other tasks; older
            // versions only have execute.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)

                executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
            else
                execute(url);
        }

        /**
         * shows progress dialog
         *
         * @param progressMessage
         * @param isCancelable
         */
        private void showProgressDialog(String progressMessage, boolean isCancelable) {
            // A new dialog each time; the field holds it until hideProgressDialog dismisses it.
            mProgressDialog = new ProgressDialog(mContext);

            if (progressMessage == null) {
                mProgressDialog.setMessage(mContext.getResources().getString(R.string.please_wait));
            } else {
                mProgressDialog.setMessage(progressMessage);
            }
            mProgressDialog.setCancelable(isCancelable);
            mProgressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                @Override
                public void onDismiss(DialogInterface dialog) {
                }
            });
            // The cancel listener is empty, so cancelling the dialog only hides it; the request
            // keeps running and the callback still fires.
            mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                @Override
                public void onCancel(DialogInterface dialog) {
                }
            });
            mProgressDialog.show();
        }

        /**
         * hide progress dialog
         */
        private void hideProgressDialog() {
            // Guards against a dialog that was never created or was already cancelled or
            // dismissed.
            if ((mProgressDialog != null) && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        }
    }
}
