/*
 * Settings screen that shows the installed version name and routes taps on its rows through one
 * click handler. The rows open the store page to rate the app, share a text link, open the about
 * fragment, compose a feedback email, or open the store pages of three other apps. Store links use
 * the market scheme when the Play Store app is installed and the web URL otherwise. The options
 * menu drops the settings and refresh items on this screen.
 */
package com.app.ais;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.app.ais.util.AppConstants;
import com.app.ais.util.NewsUtil;
import com.webplusandroid.urdunews.R;

public class SettingFragment extends Fragment
{
	private final String			TAG						                           = getClass().getSimpleName();
	
	private LinearLayout			linearlayoutSettingRate,linearlayoutSettingShare,linearlayoutSettingAbout,linearlayoutSettingFeedback, linearlayoutSettingApp1,linearlayoutSettingApp2,linearlayoutSettingApp3;
	
	private TextView				textViewSettingVersion	                                                                           = null;
	
	/**
	 * Created in onCreate so that it exists before onCreateView attaches it to each row.
	 */
	private OnClickHandler			mOnClickHandler											                           = null;
	/**
	 * Version name used on screen and in the feedback subject. It stays null if the package lookup
	 * fails.
	 */
	private String                  version;
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		mOnClickHandler = new OnClickHandler();
		setHasOptionsMenu ( true );
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState)
	{
		View rootView = inflater.inflate(R.layout.lyt_settings_activity, container, false);
		
		linearlayoutSettingRate = (LinearLayout) rootView.findViewById(R.id.linearlayoutSettingRate);
		linearlayoutSettingShare = (LinearLayout) rootView.findViewById(R.id.linearlayoutSettingShare);
		linearlayoutSettingAbout = (LinearLayout) rootView.findViewById(R.id.linearlayoutSettingAbout);
		linearlayoutSettingFeedback = (LinearLayout) rootView.findViewById(R.id.linearlayoutSettingFeedback);
		linearlayoutSettingApp1 = (LinearLayout) rootView.findViewById(R.id.linearlayoutSettingApp1);
		linearlayoutSettingApp2 = (LinearLayout) rootView.findViewById(R.id.linearlayoutSettingApp2);
		linearlayoutSettingApp3 =(LinearLayout) rootView.findViewById(R.id.linearlayoutSettingApp3);
		textViewSettingVersion = (TextView) rootView.findViewById(R.id.textViewSettingVersion);
		
		linearlayoutSettingRate.setOnClickListener(mOnClickHandler);
		linearlayoutSettingShare.setOnClickListener(mOnClickHandler);
		linearlayoutSettingAbout.setOnClickListener(mOnClickHandler);
		linearlayoutSettingFeedback.setOnClickListener(mOnClickHandler);
		linearlayoutSettingApp1.setOnClickListener(mOnClickHandler);
		linearlayoutSettingApp2.setOnClickListener(mOnClickHandler);
		linearlayoutSettingApp3.setOnClickListener(mOnClickHandler);

		try {
			PackageInfo pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
			version = pInfo.versionName;
			textViewSettingVersion.setText(version);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		return rootView;
	}
	
	/**
	 * One listener for all rows that picks the action from the clicked view's id. Ids not listed
	 * do nothing.
	 */
	private class OnClickHandler implements View.OnClickListener
	{
		@Override
		public void onClick(View v)
		{
			switch (v.getId())
			{
				case R.id.linearlayoutSettingRate:
				{
					Intent localIntent=new Intent ( Intent.ACTION_VIEW );
					String str="";
					try{
						// Acts only as a check for the Play Store app: if it is missing, the
						// lookup throws and the catch falls back to the web URL.
						getActivity().getPackageManager ().getPackageInfo ( "com.android.vending",0 );
						str="market://details?id="+getActivity ().getPackageName ();
					}
					catch ( Exception e ){
						str="https://play.google.com/store/apps/details?id="+getActivity ().getPackageName ();
					}
					localIntent.setData(Uri.parse(str));
					getActivity ().startActivity(localIntent);
				}break;
				
				case R.id.linearlayoutSettingShare:
				{
					Intent localIntent = new Intent();

					localIntent.setAction(Intent.ACTION_SEND);

					// English builds name the app once, and other builds append the English name
					// from app_name_eng.
					if(NewsUtil.APP_TYPE == NewsUtil.TYPE.ENGLISH)
						localIntent.putExtra(Intent.EXTRA_TEXT, "Hi, Try this app for getting the latest news in telugu: \n\n"+getActivity().getString(R.string.app_name).trim()+": https://play.google.com/store/apps/details?id="+getActivity().getPackageName());
					else
						localIntent.putExtra(Intent.EXTRA_TEXT, "Hi, Try this app for getting the latest news in telugu: \n\n"+getActivity().getString(R.string.app_name).trim()+" "+getActivity().getString(R.string.app_name_eng)+": https://play.google.com/store/apps/details?id="+getActivity().getPackageName());

					// The subject always carries both the app name and its English name.
					localIntent.putExtra(Intent.EXTRA_SUBJECT, "Try "+getActivity().getString(R.string.app_name).trim()+" "+getActivity().getString(R.string.app_name_eng)+" Android App");

					localIntent.setType("text/plain");

					if(NewsUtil.APP_TYPE == NewsUtil.TYPE.ENGLISH)
						getActivity().startActivity(Intent.createChooser(localIntent, "Share "+getActivity().getString(R.string.app_name).trim()));
					else
						getActivity().startActivity(Intent.createChooser(localIntent, "Share "+getActivity().getString(R.string.app_name).trim()+" "+getActivity().getString(R.string.app_name_eng)));
				}break;

				case R.id.linearlayoutSettingAbout:
				{
					AboutUsFragment aboutusFragment = new AboutUsFragment();
					FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
					// Unlike the list screen, this replaces the current fragment, and the back
					// stack entry lets Back bring the settings back.
					transaction.replace(R.id.container, aboutusFragment,AppConstants.FRAGMENT_TAG_ABOUT_US).addToBackStack("");
					transaction.commit();
				}break;

				case R.id.linearlayoutSettingFeedback:
					// ACTION_SENDTO with a mailto URI limits the choice to email apps.
					Intent emailIntent = new Intent(Intent.ACTION_SENDTO,
							Uri.fromParts(
									"mailto","feedback@newsapp.example", null));
					// The version name is appended straight after the English app name.
					emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback : "+getActivity().getString(R.string.app_name).trim()+" "+getActivity().getString(R.string.app_name_eng) + version);

					// If no app can handle the email intent, a toast is shown instead.
					try {
						startActivity(Intent.createChooser(emailIntent, "Send Feedback..."));
					} catch (ActivityNotFoundException ex) {
						Toast.makeText(getActivity(), "There is no email client installed.", Toast.LENGTH_SHORT).show();
					}
					break;


					// Same store-link pattern as the rate row, with a fixed package id in place of
					// this app's own.
					case R.id.linearlayoutSettingApp1:

					Intent localIntent = new Intent(Intent.ACTION_VIEW);
					String url="";
					try{
						getActivity ().getPackageManager ().getPackageInfo ( "com.android.vending",0 );
						url="market://details?id=com.example.storiesapp";
					}
					catch ( Exception e ){
						url="https://play.google.com/store/apps/details?id=com.example.storiesapp";
					}
					localIntent.setData(Uri.parse(url));
					getActivity ().startActivity(localIntent);

					break;

				case R.id.linearlayoutSettingApp2:

					Intent  intent= new Intent(Intent.ACTION_VIEW);
					String url1="";
					try{
						getActivity ().getPackageManager ().getPackageInfo ( "com.android.vending",0 );
						url1="market://details?id=com.example.newsapp";
					}
					catch ( Exception e ){
						url1="https://play.google.com/store/apps/details?id=com.example.newsapp";
					}
					intent.setData(Uri.parse(url1));
					getActivity ().startActivity(intent);

					break;

				case R.id.linearlayoutSettingApp3:

					Intent  localIntent3= new Intent(Intent.ACTION_VIEW);
					String url2="";
					try{
						getActivity ().getPackageManager ().getPackageInfo ( "com.android.vending",0 );
						url2="market://details?id=com.example.hangmanapp";
					}
					catch ( Exception e ){
						url2="https://play.google.com/store/apps/details?id=com.example.hangmanapp";
					}
					localIntent3.setData(Uri.parse(url2));
					getActivity ().startActivity(localIntent3);

					break;

				default:break;
			}
		}
	}
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Inflate the menu; this adds items to the action bar if it is present.
		menu.clear();
		// Clearing first keeps the items from being added twice alongside the activity's menu, and
		// the two removals hide settings and refresh on this screen.
		inflater.inflate(R.menu.main, menu);
		menu.removeItem(R.id.action_settings);
		menu.removeItem(R.id.action_refresh);
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		switch (id) {

			// No item is handled here, so every selection goes on to the superclass.
			case R.id.action_settings:

				break;
		}

		return super.onOptionsItemSelected(item);
	}

}
