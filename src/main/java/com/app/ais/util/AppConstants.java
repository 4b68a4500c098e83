/*
 * Holds the app's shared constant values: the data-type tags, the preference file and key names,
 * the fragment tags, four parallel arrays that describe related apps, an enum of server services,
 * and nested classes of error codes, error texts and JSON keys. BaseError reads the error and JSON
 * key constants when it builds and serialises its error objects.
 */
package com.app.ais.util;

public class AppConstants {
	/**
	 * Being static final and initialised with a literal, this is a compile-time constant, so
	 * classes that read it take in its value when compiled and must be recompiled after a change.
	 */
	public static final boolean 	flagDebug = false;
	
	/**
	 * The values 0, 1 and 2 must stay distinct, because the integer value is the only thing that
	 * tells these data types apart.
	 */
	public static final int			DATA_TYPE_HOME = 0;
	public static final int			DATA_TYPE_FAVOURITE = 1;
	public static final int			DATA_TYPE_CATEGORY = 2;
	
	/**
	 * Renaming any key string here stops lookups from matching values already saved under the old
	 * string.
	 */
	public static final String 		APP_PREF = "SIN_PREF";
	public static final String 		KEY_LAUNCH_COUNT = "Launch_Count_Update";
	
	/**
	 * Unlike its neighbours this field is not final, so any class can change it at run time and
	 * every reader then sees the new value.
	 */
	public static int 				LAUNCH_COUNT = 3;
	
	public static final String 		KEY_FIRST_RUN_SUCCESS = "Is_First_Run_Success";
	
	public static final String 		KEY_DATA_TYPE = "Data_Type";
	public static final String 		KEY_CATEGORY_ID = "CategoryId";
	/**
	 * The three one-letter values must stay distinct from each other for the keys to tell
	 * favourite, custom and normal entries apart.
	 */
	public static final String 		KEY_FAVOURITE = "F";
	public static final String 		KEY_CUSTOM = "C";
	public static final String 		KEY_NORMAL = "N";

	public static final String 		KEY_NEWS_PAPER_URL = "News_Paper_Url";
	public static final String 		KEY_NEWS_PAPER_NAME = "News_Paper_Name";
	
	public static final String 		CUSTOM_CATEGORY_NAME = "My Newspaper";
	
	/**
	 * The tags are kept distinct so that a lookup by one tag can only match the fragment it names.
	 */
	public static final String FRAGMENT_TAG_SHARE_APP = "fragment_share_app";

	public static final String FRAGMENT_TAG_RATE_SHARE = "fragment_rate_share";
	public static final String FRAGMENT_TAG_CATEGORY = "fragment_category";
	public static final String FRAGMENT_TAG_NEWS_PAPER_LIST = "fragment_news_paper_list";
	public static final String FRAGMENT_TAG_NEWS_PAPER_WEB = "fragment_news_paper_web";
	public static final String FRAGMENT_TAG_ADD_YOUR_NEWS_PAPER = "fragment_add_your_news_paper";
	public static final String FRAGMENT_TAG_ABOUT_US = "fragment_about_us";
	public static final String FRAGMENT_TAG_FEEDBACK = "fragment_feedback";
	public static final String FRAGMENT_TAG_SETTING = "fragment_setting";


	/**
	 * APP_NAME, APP_IMG, APP_PKG and APP_IMG_TEST are parallel arrays of 16 entries each, where
	 * the same index describes the same app; index 4, for example, is "HINDI NEWSPAPERS", "hindi",
	 * "com.example.hindinews" and "hindi.png". Add or remove an entry at the same index in all
	 * four arrays, or the lookups shift out of step.
	 */
	public static final String[] APP_NAME = new String[]{"AKBAR BIRBAL STORIES", "BOLLYWOOD HANGMAN", "INDIAN NEWS SEARCH", "PUNJABI NEWSPAPERS","HINDI NEWSPAPERS","MARATHI NEWSPAPERS","URDU NEWSPAPERS","KANNADA NEWSPAPERS","TELUGU NEWSPAPERS","TAMIL NEWSPAPERS","GUJARATI NEWSPAPERS","BANGLA NEWSPAPERS","SINHALA NEWSPAPERS","SRILANKAN TAMIL NEWSPAPERS","SRILANKAN ENGLISH NEWSPAPERS","ALL INDIA NEWS"};
	public static final String[] APP_IMG = new String[]{"akbarbirbal","bolywoodhangman", "indiannews","punjabi","hindi","marathi","urdu","kannada","telugu","tamil","gujarati","bangla","sinhala","srilankantamil","srilankaneng","allindianews"};
	public static final String[] APP_PKG = new String[]{"com.example.akbarbirbal","com.example.bollyhangman","com.example.indianews","com.example.punjabinews","com.example.hindinews","com.example.marathinews","com.example.urdunews","com.example.kannadanews","com.example.telugunews","com.example.tamilnews","com.example.gujratnews","com.example.banglanews","com.example.srilankanewssinhala","com.example.srilankanewstamil","com.example.srilankanewsenglish","com.app.ais"};
	/**
	 * Each entry is the APP_IMG name plus a file extension; index 0 ends in ".jpg" and every other
	 * entry ends in ".png".
	 */
	public static final String[] APP_IMG_TEST = new String[]{"akbarbirbal.jpg","bolywoodhangman.png", "indiannews.png","punjabi.png","hindi.png","marathi.png","urdu.png","kannada.png","telugu.png","tamil.png","gujarati.png","bangla.png","sinhala.png","srilankantamil.png","srilankaneng.png","allindianews.png"};


	public static enum EnumServerServices {
		DONT_CARE, HOME_DATA, HOME_DATA_REFRESH,SEND_FEEDBACK
	};
	
	
	/**
	 * An inner class that is not static may still declare these static fields, because each one is
	 * a compile-time constant String. BaseError falls back to UNKNOWN_EXCEPTION and maps two raw
	 * server codes to UNKNOWN_HOST_EXCEPTION and IO_EXCEPTION.
	 */
	public final class ERROR_CODE {
		public static final String UNKNOWN_EXCEPTION = "WNS0001";
		public static final String JSON_EXCEPTION = "WNS0002";
		public static final String NO_CONNECTIVITY = "WNS0003";
		public static final String UNKNOWN_HOST_EXCEPTION = "WNS0004";
		public static final String IO_EXCEPTION = "WNS0005";
		public static final String REQUEST_RESPONSE_NULL = "WNS0006";
	};
	
	/**
	 * Only two titles are defined here; BaseError.update uses UNKNOWN_EXCEPTION when the incoming
	 * JSON has no errorTitle or no errorMessage.
	 */
	public final class ERROR_TITLE {
		public static final String UNKNOWN_EXCEPTION = "System Exception";
		public static final String REQUEST_RESPONSE_NULL = "Error";

	};
	
	/**
	 * BaseError.update uses UNKNOWN_EXCEPTION as the description when the incoming JSON has no
	 * errorMessage key.
	 */
	public final class ERROR_DESC {
		public static final String UNKNOWN_EXCEPTION = "Exception";
		public static final String REQUEST_RESPONSE_NULL = "Response is null";

	};

	public final class JSON_KEY {
		public static final String RESPONSE = "response";
		
		public static final String ERROR = "error";

		public static final String SUCCESS = "success";

		public static final String ERROR_CODE = "errorCode";

		/**
		 * The constant is named ERROR_DESC but the key it holds is "errorMessage"; BaseError both
		 * reads and writes the description under this key.
		 */
		public static final String ERROR_DESC = "errorMessage";
		
		public static final String ERROR_TITLE = "errorTitle";
		
		public static final String RESPONSE_STATUS = "responseStatus";
		
		public static final String RESULT = "result";

		public static final String ID = "id";
		
		public static final String NAME = "name";
		
		public static final String CATEGORY_DISPLAY_NAME = "category_displayname";
		
		public static final String CATEGORY_ID = "category_id";
		
		public static final String CATEGORY_NAME = "categoryname";
		
		public static final String SITELIST = "sitelist";
		
		public static final String DESCRIPTION = "description";
		
		public static final String IMAGE = "image";
		
		public static final String RANKING = "ranking";
		
		public static final String LINK = "link";
		
		public static final String DISPLAY_NAME = "display_name";
		
		public static final String THUMBNAIL = "thumbnail";

		public static final String REQUEST = "request";

		public static final String COUNTRY_ID = "country_id";

		public static final String RESPONSE_DETAILS = "responseDetails";
		
	};

}
