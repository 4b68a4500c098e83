/*
 * Shows newspapers loaded from a local database for a data type and optional category, filters
 * them by name from a search box, and opens a tapped paper in a web fragment. Two list fields work
 * together: the full list is loaded in onCreate and reloads, and the shown list is what the shared
 * adapter reads. The adapter's filter searches the full list and swaps a subset into the shown
 * list. Clearing the search or reloading points the shown list back at the full one. Row buttons
 * add or remove favourites through the controller and then reload, and a banner ad follows the
 * fragment's lifecycle.
 */
package com.app.ais;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.toolbox.ImageLoader;
import com.app.ais.controller.NewsPaperListController;
import com.app.ais.model.NewsPaperModel;
import com.app.ais.util.AppConstants;
import com.app.ais.util.NewsUtil;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.webplusandroid.urdunews.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NewsPaperListFragment extends Fragment
{
	private final String				TAG					= getClass().getSimpleName();

	/**
	 * The list the adapter currently shows. It is the same object as the full list until a filter
	 * publishes a subset, and both row rendering and item clicks index into it, so positions
	 * always refer to what is on screen.
	 */
	private List<NewsPaperModel>		mNewsPaperModelList						= null;
	/**
	 * Holds the full list, loaded in onCreate and again after every reload. Clearing the search
	 * restores it, and every search runs against it.
	 */
	private List<NewsPaperModel>		mFullNewsPaperModelList					= null;
	private NewsPaperListController				mNewsPaperListController				= null;
	private AutoCompleteTextView		autoCompleteSearchList		= null;
	private ListViewAdapter				mListViewAdapter					= null;
	private String						mDeviceId							= "";
	private Typeface typefaceBold=null;
	/**
	 * Read from the arguments. It picks the database query and decides whether a row's button
	 * removes favourites or adds them.
	 */
	private int                         mDataType;
	private String                      mCategoryId;
	private ImageLoader                     mImageLoader;
	private AdView                  adView;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setHasOptionsMenu ( true );
		Bundle bundle=getArguments();
		// The fragment must be created with arguments, or this throws. A missing type key falls
		// back to DATA_TYPE_HOME, and the category id may be null.
		mDataType=bundle.getInt(AppConstants.KEY_DATA_TYPE,AppConstants.DATA_TYPE_HOME);
		mCategoryId=bundle.getString(AppConstants.KEY_CATEGORY_ID);
		mNewsPaperListController = new NewsPaperListController(getActivity());
		mImageLoader = AISApplication.getInstance().getImageLoader();
		mNewsPaperModelList = mNewsPaperListController.getNewsPaperListDataFromDb(mDataType,mCategoryId);
		// Both fields now refer to the same list object, so the shown list starts as the full
		// list.
		mFullNewsPaperModelList = mNewsPaperModelList ;
		// Created once here and reused by both the list view and the search box, so a filter run
		// from the search box changes the main list.
		mListViewAdapter = new ListViewAdapter(getActivity());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		View rootView = inflater.inflate(
				R.layout.fragment_news_paper_list, container, false);
		
		ListView listViewNLNews = (ListView) rootView.findViewById(R.id.listViewNLNews);
		autoCompleteSearchList = (AutoCompleteTextView) rootView.findViewById(R.id.autoCompleteSearchList);
		
		listViewNLNews.setAdapter(mListViewAdapter);
		
		// With a threshold of 1, filtering starts at the first typed character. A drop-down height
		// of 0 hides the suggestion popup, so results appear only in the main list that shares
		// this adapter.
		autoCompleteSearchList.setThreshold(1);
		autoCompleteSearchList.setDropDownHeight(0);
		autoCompleteSearchList.setAdapter(mListViewAdapter);
		
		// a tap on the right-hand drawable clears the search and restores the full list
		autoCompleteSearchList.setOnTouchListener(new View.OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event)
			{
				// getCompoundDrawables returns left, top, right, bottom, so index 2 is the right
				// drawable; the layout must supply one for this lookup to work.
				final int DRAWABLE_RIGHT = 2;
				
				if (event.getAction() == MotionEvent.ACTION_UP)
				{
					// Counts as a tap on the icon when x falls within the drawable's width from
					// the right edge, e.g. width 400 and icon width 48 accept x from 352 up.
					if (event.getX() >= (autoCompleteSearchList.getWidth() - autoCompleteSearchList.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width()))
					{
						if (!autoCompleteSearchList.getText().toString().trim().equals(""))
						{
							autoCompleteSearchList.setText("");
							mNewsPaperModelList = mFullNewsPaperModelList;
							mListViewAdapter.notifyDataSetChanged();
						}
					}
				}
				// Returning false lets the text view still handle the touch for normal editing.
				return false;
			}
		});
		
		listViewNLNews.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, final View view, int position, long id)
			{
				BaseActivity.mCurrentFragment = AppConstants.FRAGMENT_TAG_NEWS_PAPER_WEB;
				// The position refers to the shown list, so a tap on a filtered result opens that
				// result.
				NewsPaperModel newsPaperModel = mNewsPaperModelList.get(position);
				Bundle bundle = new Bundle();
				bundle.putString(AppConstants.KEY_NEWS_PAPER_URL, newsPaperModel.getNewsPaperUrl());
				bundle.putString(AppConstants.KEY_NEWS_PAPER_NAME,newsPaperModel.getNewsPaperName());
				NewsPaperWebFragment newsPaperWebFragment = new NewsPaperWebFragment();
				newsPaperWebFragment.setArguments(bundle);
				FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
				// The web fragment is added on top rather than replacing this one, and the back
				// stack entry lets Back return to this list.
				transaction.add(R.id.container, newsPaperWebFragment, AppConstants.FRAGMENT_TAG_NEWS_PAPER_WEB).addToBackStack(null);
				transaction.commit();
			}
		});
		adView=(AdView)rootView.findViewById(R.id.adView);
		addGoogleAdmobs();
		
		return rootView;
	}

	/**
	 * Case-insensitive substring match on the paper name that keeps the input order, e.g. "times"
	 * matches "The Times". Pattern.quote makes characters such as "." or "(" match literally, and
	 * empty input matches every item.
	 */
	@SuppressLint("DefaultLocale")
	public List<NewsPaperModel> searchIn(List<NewsPaperModel> list, String inputString)
	{
		List<NewsPaperModel> r = new ArrayList<NewsPaperModel>();
		Pattern p = Pattern.compile(Pattern.quote(inputString.toLowerCase()));
	
		for (NewsPaperModel t : list)
		{
			Matcher m = p.matcher(t.getNewsPaperName().toLowerCase());
			if (m.find())
			{
				r.add(t);
			}
		}
		return r;
	}

	/**
	 * Reads the fragment's shown-list field on every call, so assigning that field and notifying
	 * is enough to change the rows.
	 */
	public class ListViewAdapter extends BaseAdapter implements Filterable
	{
		private final Activity context;

		public ListViewAdapter(Activity context)
		{
			this.context = context;
		}

		@Override
		public int getCount()
		{
			// A null list is treated as zero rows.
			return mNewsPaperModelList == null ? 0 : mNewsPaperModelList.size();
		}

		@Override
		public Object getItem(int position)
		{
			return mNewsPaperModelList.get(position);
		}

		@Override
		public long getItemId(int position)
		{
			// The id is only the position, so it changes whenever filtering changes the list.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			ViewHolder holder = null;

			// A recycled row keeps its child views in a tag, which avoids repeated findViewById
			// calls.
			if (convertView == null)
			{
				holder = new ViewHolder();
				convertView = context.getLayoutInflater().inflate(R.layout.news_list_listitem, null);
				
				holder.textViewNPLName = (TextView) convertView.findViewById(R.id.textViewNPLName);
				holder.textViewNPLDisplayName = (TextView) convertView.findViewById(R.id.textViewNPLDisplayName);
				
				holder.imageViewNPLImage = (ImageView) convertView.findViewById(R.id.imageViewNPLImage);
				holder.imageViewNPLAddimage = (ImageView) convertView.findViewById(R.id.imageViewNPLAddimage);
				holder.textViewNPLCategory=(TextView)convertView.findViewById(R.id.textViewNPLCategory);
				convertView.setTag(holder);
			}
			else
			{
				holder = (ViewHolder) convertView.getTag();
			}

			holder.ref = position;
			
			final NewsPaperModel newsPaperModel = mNewsPaperModelList.get(holder.ref);
			
			holder.textViewNPLName.setText(newsPaperModel.getNewsPaperDisplayName());
			holder.textViewNPLDisplayName.setText(newsPaperModel.getNewsPaperName());
			holder.textViewNPLCategory.setTypeface(typefaceBold);
			holder.textViewNPLCategory.setText(NewsUtil.APP_LANG);

			// The favourites screen shows a delete icon on each row, and every other screen shows
			// an add icon.
			if(mDataType==AppConstants.DATA_TYPE_FAVOURITE)
				holder.imageViewNPLAddimage.setBackgroundResource(R.drawable.icon_delete_favourite);
			else
				holder.imageViewNPLAddimage.setBackgroundResource(R.drawable.icon_add_news);

			// The listener captures the item bound at this moment, so a click acts on the paper
			// the row showed when it was last bound.
			holder.imageViewNPLAddimage.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					if(mDataType==AppConstants.DATA_TYPE_FAVOURITE)
					{
						// Items flagged KEY_FAVOURITE are removed from the favourites, and any
						// other item on this screen is removed as a custom paper. Both paths ask
						// for confirmation first and reload afterwards, which also clears the
						// search.
						if(newsPaperModel.getFavorite().equals(AppConstants.KEY_FAVOURITE))
						{
							AlertDialog.Builder alertDialog = new AlertDialog.Builder ( getActivity() );

							alertDialog.setMessage ( "Do you want to delete "+newsPaperModel.getNewsPaperName()+" from your favourite list?" )
									.setPositiveButton ( "Yes", new DialogInterface.OnClickListener ( ) {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											mNewsPaperListController.removeFromFavourite(newsPaperModel.getId());
											reloadNewsPaperList();
										}
									} )
									.setNegativeButton ( "No", new DialogInterface.OnClickListener ( ) {
										@Override
										public void onClick(DialogInterface dialog, int which) {

										}
									} ).create ().show ();
						}
						else
						{
							AlertDialog.Builder alertDialog = new AlertDialog.Builder ( getActivity() );

							alertDialog.setMessage ( "Do you want to delete "+newsPaperModel.getNewsPaperName()+" from your favourite list?"  )
										.setPositiveButton ( "Yes", new DialogInterface.OnClickListener ( ) {
											@Override
											public void onClick(DialogInterface dialog, int which) {
												mNewsPaperListController.removeCustomNewsPaper(newsPaperModel.getId());
												reloadNewsPaperList();
											}
										} )
										.setNegativeButton ( "No", new DialogInterface.OnClickListener ( ) {
											@Override
											public void onClick(DialogInterface dialog, int which) {

											}
										} ).create ().show ();

						}
					}
					else
					{
						// Outside the favourites screen, adding happens at once without
						// confirmation, followed by a toast and a reload.
						mNewsPaperListController.addToFavourite(newsPaperModel.getId());
						Toast.makeText(getActivity(), newsPaperModel.getNewsPaperName()+" Added to your Favourite List", Toast.LENGTH_LONG).show();
						reloadNewsPaperList();

					}
				}
			});

			// Rows without an image name skip image loading.
			if (newsPaperModel.getImageName() != null)
			{
				try
				{
					// The image name is first looked up as a drawable resource in this package. An
					// unknown name has id 0 and goes to the network loader instead.
					int imageId = getResources().getIdentifier(newsPaperModel.getImageName(), "drawable", getActivity().getPackageName());
					Drawable drawable = imageId != 0 ? getResources().getDrawable(imageId) : null;
					if (drawable != null)
					{
						holder.imageViewNPLImage.setImageDrawable(drawable);
					}
					else
					{
						// Volley shows appicon while the image loads and if the load fails.
						mImageLoader.get(newsPaperModel.getImageName(),ImageLoader.getImageListener(holder.imageViewNPLImage, R.drawable.appicon,
								R.drawable.appicon));

					}
				}
				catch (Resources.NotFoundException e){}
			}

			return convertView;
		}
		
		@Override
		public Filter getFilter()
		{
			return new Filter()
			{
				@SuppressWarnings("unchecked")
				@Override
				protected void publishResults(CharSequence constraint, FilterResults results)
				{
					// The filtered list is swapped in here, on the UI thread. A null-constraint result
					// has no list and leaves the shown one as it is.
					if (results != null && results.values != null)
					{
						mNewsPaperModelList = (List<NewsPaperModel>) results.values;
					}
					// Zero matches, including an empty filtered list, invalidate the list, and any
					// match just refreshes it.
					if (results != null && results.count > 0)
					{
						notifyDataSetChanged();
					}
					else
					{
						notifyDataSetInvalidated();
					}
				}

				@Override
				protected FilterResults performFiltering(CharSequence constraint)
				{
					FilterResults filterResults = new FilterResults();
					
					// A null constraint returns empty results with no values, which publishResults
					// leaves untouched.
					if (constraint != null)
					{
						// Filter runs this off the UI thread, so the result is only handed to
						// publishResults, which shows it.
						List<NewsPaperModel> filteredList = searchIn(mFullNewsPaperModelList, constraint.toString());
						
						filterResults.values = filteredList;
						filterResults.count = filteredList.size();
					}
					
					return filterResults;
				}
			};
		}

		private class ViewHolder
		{
			ImageView	imageViewNPLImage, imageViewNPLAddimage;
			TextView	textViewNPLName, textViewNPLDisplayName,textViewNPLCategory;
			int			ref;
		}
	}

	/**
	 * The banner becomes visible only after an ad has loaded, and one default request is sent when
	 * the view is created.
	 */
	private void addGoogleAdmobs()
	{

		adView.setAdListener(new AdListener()
		{
			@Override
			public void onAdLoaded()
			{
				adView.setVisibility(View.VISIBLE);
				super.onAdLoaded();
			}
		});
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Refresh reloads the list from the database and clears any search.
		if (item.getItemId() == R.id.action_refresh)
		{
			reloadNewsPaperList();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Reloads the full list from the database, as onCreate does, and clears the search.
	 */
	private void reloadNewsPaperList()
	{
		mNewsPaperModelList = mNewsPaperListController.getNewsPaperListDataFromDb(mDataType, mCategoryId);
		mFullNewsPaperModelList = mNewsPaperModelList;
		mListViewAdapter.notifyDataSetChanged();
		// The lists are reset before the text is cleared, so the full list is already in place
		// when the search box empties.
		autoCompleteSearchList.setText("");
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// adView is set only in onCreateView, so the null checks cover lifecycle calls made when
		// no view was created.
		if(adView!=null)
			adView.resume();
	}

	@Override
	public void onPause()
	{
		if(adView!=null)
			adView.pause();
		super.onPause();
	}

	@Override
	public void onDestroy()
	{
		if(adView!=null)
			adView.destroy();
		super.onDestroy();
	}

}
