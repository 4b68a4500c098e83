/*
 * Builds the settings screen. It shows four clickable rows (rate, share, about, feedback) and the
 * installed version name, and lists other apps from the AppConstants arrays; tapping an app opens
 * its store page. One OnClickHandler created in onCreate serves all four rows by switching on the
 * clicked view's id, so onCreate must run before onCreateView wires it to the rows. The version
 * string read in onCreateView is reused later in the feedback subject. The options menu reuses the
 * shared main menu with its settings and refresh items removed.
 */
package com.app.ais;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.app.ais.util.AppConstants;
import com.app.ais.util.NewsUtil;
import com.webplusandroid.urdunews.R;

public class SettingFragmentNew extends Fragment {
    private final String TAG = getClass().getSimpleName();
    private LinearLayout linearlayoutSettingRate = null, linearlayoutSettingShare = null, linearlayoutSettingAbout = null, linearlayoutSettingFeedback = null;
    private TextView textViewSettingVersion = null;
    /**
     * Set only when the package lookup in onCreateView succeeds and stays null otherwise; the
     * feedback row reads it again.
     */
    private String version;
    /**
     * One instance shared by all four rows, built in onCreate so it already exists when
     * onCreateView attaches it.
     */
    private OnClickHandler mOnClickHandler = null;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mOnClickHandler = new OnClickHandler();
        // Without this call the host never invokes onCreateOptionsMenu for this fragment.
        setHasOptionsMenu(true);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.lyt_settings_activity_new,
                container, false);

        linearlayoutSettingRate = (LinearLayout) rootView.findViewById(R.id.linearlayoutSettingRate);
        linearlayoutSettingShare = (LinearLayout) rootView.findViewById(R.id.linearlayoutSettingShare);
        linearlayoutSettingAbout = (LinearLayout) rootView.findViewById(R.id.linearlayoutSettingAbout);
        linearlayoutSettingFeedback = (LinearLayout) rootView.findViewById(R.id.linearlayoutSettingFeedback);
        textViewSettingVersion = (TextView) rootView.findViewById(R.id.textViewSettingVersion);

        linearlayoutSettingRate.setOnClickListener(mOnClickHandler);
        linearlayoutSettingShare.setOnClickListener(mOnClickHandler);
        linearlayoutSettingAbout.setOnClickListener(mOnClickHandler);
        linearlayoutSettingFeedback.setOnClickListener(mOnClickHandler);

        // NameNotFoundException is checked, so the lookup of this app's own package must be
        // caught; on failure the version label keeps its layout text.
        try {
            PackageInfo pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            version = pInfo.versionName;
            textViewSettingVersion.setText(version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        ListView listViewSettingsApp = (ListView) rootView.findViewById(R.id.listViewSettingsApp);
        // The adapter reads AppConstants directly, so a row position indexes APP_NAME, APP_IMG
        // and, on tap, APP_PKG; these arrays must stay the same length and order.
        ListViewAdapter mListViewAdapter = new ListViewAdapter(getActivity());
        listViewSettingsApp.setAdapter(mListViewAdapter);
        listViewSettingsApp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                String url = "";
                Intent localIntent = new Intent(Intent.ACTION_VIEW);
                // Prefer the Play Store app when installed, otherwise open the web page
                try {
                    getActivity().getPackageManager().getPackageInfo("com.android.vending", 0);
                    url = "market://details?id=" + AppConstants.APP_PKG[position];
                } catch (Exception e) {
                    // Reached on any exception from the lookup, not only a missing package.
                    url = "https://play.google.com/store/apps/details?id=" + AppConstants.APP_PKG[position];
                }
                localIntent.setData(Uri.parse(url));
                getActivity().startActivity(localIntent);
            }
        });

        return rootView;
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first drops items added by the host, so only the main menu minus the two
        // removed items remains.
        menu.clear();
        inflater.inflate(R.menu.main, menu);
        menu.removeItem(R.id.action_settings);
        menu.removeItem(R.id.action_refresh);
        super.onCreateOptionsMenu(menu, inflater);
    }


    /**
     * Switches on the clicked view's id; ids not listed match no case and do nothing.
     */
    private class OnClickHandler implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            switch (v.getId()) {

                case R.id.linearlayoutSettingFeedback:
                    // ACTION_SENDTO with a mailto Uri limits the chooser to apps that handle mail;
                    // if startActivity throws ActivityNotFoundException, the catch shows a toast
                    // instead.
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "feedback@mail.example", null));
                    // The subject joins the trimmed app_name, a space, app_name_eng and the
                    // version, with no separator before the version.
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback : " + getActivity().getString(R.string.app_name).trim() + " " + getActivity().getString(R.string.app_name_eng) + version);
                    try {
                        startActivity(Intent.createChooser(emailIntent, "Send Feedback..."));
                    } catch (ActivityNotFoundException ex) {
                        Toast.makeText(getActivity(), "There is no email client installed.", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.linearlayoutSettingShare:
                    Intent localIntent = new Intent();
                    localIntent.setAction(Intent.ACTION_SEND);
                    // English builds leave app_name_eng out of the share text; other types append
                    // it after app_name, and the chooser title below follows the same rule.
                    if (NewsUtil.APP_TYPE == NewsUtil.TYPE.ENGLISH) {
                        localIntent.putExtra(Intent.EXTRA_TEXT, "Hi, Try this app for getting the latest news in telugu: \n\n" + getActivity().getString(R.string.app_name).trim() + ": https://play.google.com/store/apps/details?id=" + getActivity().getPackageName());
                    } else {
                        localIntent.putExtra(Intent.EXTRA_TEXT, "Hi, Try this app for getting the latest news in telugu: \n\n" + getActivity().getString(R.string.app_name).trim() + " " + getActivity().getString(R.string.app_name_eng) + ": https://play.google.com/store/apps/details?id=" + getActivity().getPackageName());
                    }
                    localIntent.putExtra(Intent.EXTRA_SUBJECT, "Try " + getActivity().getString(R.string.app_name).trim() + " " + getActivity().getString(R.string.app_name_eng) + " Android App");
                    localIntent.setType("text/plain");

                    if (NewsUtil.APP_TYPE == NewsUtil.TYPE.ENGLISH) {
                        getActivity().startActivity(Intent.createChooser(localIntent, "Share " + getActivity().getString(R.string.app_name).trim()));
                    } else {
                        getActivity().startActivity(Intent.createChooser(localIntent, "Share " + getActivity().getString(R.string.app_name).trim() + " " + getActivity().getString(R.string.app_name_eng)));
                    }
                    break;

                case R.id.linearlayoutSettingAbout:
                    AboutUsFragment aboutusFragment = new AboutUsFragment();
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    // Replacing R.id.container shows the about screen in place of this one; the
                    // back-stack entry lets Back return here, and the tag lets findFragmentByTag
                    // locate it.
                    fragmentTransaction.replace(R.id.container, aboutusFragment, AppConstants.FRAGMENT_TAG_ABOUT_US).addToBackStack("");
                    fragmentTransaction.commit();
                    break;

                case R.id.linearlayoutSettingRate:
                    // Reuses the localIntent declared in the share case, since all cases of a
                    // switch share one scope. It makes the same store-or-web choice as the app
                    // list, but with this app's own package.
                    localIntent = new Intent(Intent.ACTION_VIEW);
                    String url = "";

                    // Prefer the Play Store app when installed, otherwise open the web page
                    try {
                        getActivity().getPackageManager().getPackageInfo("com.android.vending", 0);
                        url = "market://details?id=" + getActivity().getPackageName();
                    } catch (Exception e) {
                        url = "https://play.google.com/store/apps/details?id=" + getActivity().getPackageName();
                    }
                    localIntent.setData(Uri.parse(url));
                    getActivity().startActivity(localIntent);
                    break;

            }

        }

    }

    /**
     * Holds no data of its own; the count, items and row contents all come from the AppConstants
     * arrays.
     */
    public class ListViewAdapter extends BaseAdapter {

        private final Activity context;

        public ListViewAdapter(Activity context) {
            this.context = context;

        }

        private class ViewHolder {
            TextView textViewSIAppName;
            ImageView imageViewSIAppIcon;
            int ref;
        }

        @Override
        public int getCount() {
            // A null APP_NAME yields an empty list rather than a NullPointerException.
            return AppConstants.APP_NAME == null ? 0 : AppConstants.APP_NAME.length;
        }

        @Override
        public Object getItem(int position) {
            return AppConstants.APP_NAME[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;

            // New rows inflate their layout and cache the child views in the tag; recycled rows
            // read the tag back and skip findViewById.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = context.getLayoutInflater().inflate(R.layout.app_list_listitem, null);
                viewHolder.textViewSIAppName = (TextView) convertView.findViewById(R.id.textViewSIAppName);
                viewHolder.imageViewSIAppIcon = (ImageView) convertView.findViewById(R.id.imageViewSIAppIcon);

                convertView.setTag(viewHolder);

            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // Records which position the row shows now, replaced on every bind.
            viewHolder.ref = position;
            viewHolder.textViewSIAppName.setText(AppConstants.APP_NAME[viewHolder.ref]);

            try {
                // getIdentifier maps the APP_IMG name to a drawable id and returns 0 when no such
                // drawable exists; getDrawable(0) then throws NotFoundException, which is handled
                // below.
                Drawable drawable = getResources().getDrawable(
                        getResources().getIdentifier(AppConstants.APP_IMG[viewHolder.ref], "drawable", getActivity().getPackageName()));
                if (drawable != null) {
                    viewHolder.imageViewSIAppIcon.setImageDrawable(drawable);
                }
            } catch (Resources.NotFoundException nfe) {
                // No icon resource for this app; clear the icon a recycled row still shows
                viewHolder.imageViewSIAppIcon.setImageDrawable(null);
            }

            return convertView;
        }

    }

    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // The switch has no cases, so every selection goes to the superclass.
        switch (id) {
        }

        return super.onOptionsItemSelected(item);
    }

}
