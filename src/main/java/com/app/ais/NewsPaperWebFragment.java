/*
 * Reads the paper's name and URL from its arguments, shows the name in the header and loads the
 * URL into the WebView. The arguments must hold both keys, because getArguments is used without a
 * null check.
 */
package com.app.ais;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.app.ais.util.AppConstants;
import com.webplusandroid.urdunews.R;

/**
 * Shows a newspaper's site over the list, with the paper's name above it. Links stay in this page.
 */
public class NewsPaperWebFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_news_paper_web, container, false);
		Bundle bundle = getArguments();
		((TextView) rootView.findViewById(R.id.textViewNPWName)).setText(bundle.getString(AppConstants.KEY_NEWS_PAPER_NAME));
		WebView webView = (WebView) rootView.findViewById(R.id.webViewNPW);
		// Giving the WebView any WebViewClient makes it load followed links itself instead of
		// handing them to another app.
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(bundle.getString(AppConstants.KEY_NEWS_PAPER_URL));
		return rootView;
	}
}
