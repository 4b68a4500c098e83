/*
 * Holds compile-time constants for a newspaper catalogue: a language enum with one selected value,
 * a Urdu-script label, three package identifiers, and four parallel arrays that describe the
 * papers. There are no methods, so callers read the public static final members directly. The four
 * arrays are linked only by position, so index i in each refers to the same paper. Inserting or
 * removing an entry in one array without doing the same at the same index in the other three
 * shifts every later paper out of step.
 */
package com.app.ais.util;

/**
 * Only static members are declared, so nothing here depends on an instance.
 */
public class NewsUtil {
	/**
	 * Ordinals follow declaration order, from ENGLISH at 0 to URDU at 5, so reordering the
	 * constants changes any stored ordinal.
	 */
	public enum TYPE {
		ENGLISH, SINHALA, TAMIL , HINDI , BENGALI , URDU
	}

	/**
	 * Fixed to URDU, which matches the Urdu script used in APP_LANG and DISPLAY_NAME.
	 */
	public static final TYPE APP_TYPE = TYPE.URDU;
	/**
	 * As a static final String literal this is a compile-time constant that Java inlines into
	 * callers, so changing it takes effect only once they are recompiled.
	 */
	public static final String APP_LANG = "اخبار";
	/**
	 * The three identifiers are plain reverse-domain strings that nothing here checks; like
	 * APP_LANG they are inlined compile-time constants.
	 */
	public static final String APP1_PKG = "com.webplusandroid.akbarbirbal";
	public static final String APP2_PKG = "com.webplusandroid.indianews";
	public static final String APP3_PKG = "com.webplusandroid.bollyhangman";
	
	/**
	 * Key row of 70 entries, indexes 0 to 69. Many names end in a space and letter case varies, so
	 * exact-match lookups must use the strings exactly as written. Names are not unique: indexes
	 * 43 and 44 differ only in case, and 64 and 65 are identical. Only the index identifies a
	 * paper. The final modifier fixes the array reference, not its elements, so any caller can
	 * overwrite an entry.
	 */
	public static final String[] PAPER_NAME = { "AAG DAILY ", "AALMI AKHBAR ",
			"AKHBAR-E-MASHRIQ", "ALSAFA", "Amin Urdu Daily ",
			"ANDALIB DAILY ", "Asia Times", "AURANGABAD TIMES ",
			"AVADHNAMA", "Awami Salar ", "AZIZUL HIND", "BBC URDU ",
			"CHAUTHI DUNIYA ", "DAILY HINDUSTAN", "DAILY- UDAAN ",
			"Darbhanga Times ", "Daur-E-Jadeed ", "DAWAT", "ETEEMAD",
			"Hakikat Times ", "HAMARA SAMAJ ", "HIND SAMACHAR", "HIND-NEWS ",
			"HINDUSTAN EXPRESS", "Inkeshaf ", "INQUILAB", "JADEED INDINON",
			"JADEED MARKAZ ", "JADID KHABAR ", "KAMIL YAQEEN ",
			"Kashmir Uzma ", "Kaumi E Mail", "MATA-E-AKHIRAT ", "MILAP ",
			"MUNSIF", "NAI DUNIYA", "NIDA-I-MASHRIQ", "Paigam Madre Watan ",
			"Qaumi Raftar", "QAUMI TANZEEM ", "RABTA TIMES ",
			"Roznama Asia Express", "ROZNAMA KHABREIN ", "Roznama Sahara",
			"ROZNAMA SAHARA", "Sada E Ansari", "SADA-E-AWADH ",
			"SADA-E-HUSSAINI", "SAEBAN", "Safa Times", "Safir Mail ",
			"SAHAFAT", "SAHIL ONLINE ", "SALAR-E-HIND", "SANGAM ",
			"SIYASI TANZEEM ", "Siyasi Taqdeer", "SIYASI UFUQUE",
			"Srinagar News", "SUNDAY INDIAN ", "Tameel Irshad ",
			"THE ROSHNI", "THE SIASAT DAILY ", "URDU TAHZEEB", "URDU TIMES",
			"URDU TIMES", "VOA", "Waris-E-Awadh", "WEEKLY REHBAR",
			"Daily Aftab"

	};

	/**
	 * Also 70 entries, aligned by index with PAPER_NAME. For example, index 0 gives PAPER_NAME[0]
	 * "AAG DAILY ", this label, IMAGE_NAME[0] "aag.gif" and LINK_NAME[0]. Indexes 43 and 44 share
	 * one label, as do 64 and 65, so the label alone cannot tell those pairs apart.
	 */
	public static final String[] DISPLAY_NAME = { "آگ ڈیلی", "عالمی اخبار",
			"اخبارِمشرق", "الصّفا", "امین اردو", "عندلیب ڈیلی", "ایشیا ٹائمز",
			"اورنگآباد ٹائمز", "نامہ اودھ", "عوامی سالار", "عزیزالھند",
			"بی بی سی اردو", "چوتھی دنیا", "ڈیلی ہندوستان", "ڈیلی اڈان",
			"دربھنگا ٹائمز  ", "دور جدید", "دعوت", "اعتماد", "حقیقت ٹائمس",
			"ہمارا سماج", "ہند سماچار", "ہند نیوز", "ہندوستان ایکسپریس",
			"انكشاف", "انقلاب", "جدید ان دنوں", "جدید مرکز", "جدید خبر",
			"کامل یقین", "کشمیر عظمی", "قومی ای میل", "متاع آخِرت", "ملاپ",
			"منصف", "نئی دُنیا", "ندا ا-مشرق", "پیغام مادرِ وطن",
			"قومی رفتار", "قومی تنظیم", "رابتہ ٹائمز",
			"روزنامہ آسیہ ایکسپریس", "روزنامہ خبریں", "روزنامہ سہارا",
			"روزنامہ سہارا", "صدائے انصاری", "صدائے اودہ", "صدائے حسینی",
			"سائبان", "صفا ٹائمز", "سفیر میل", "صحافت", "ساحل آن لائن",
			"سالارَھنَد", "سنگم", "سیاسی تنظیم", "سیاسی تقدیر", "سیاسی اُفق",
			"سرینگر نیوز", "سنڈے انڈین", "تعمیل ارشاد", "روشنی", "سیاست ڈیلی",
			"اردو تہزیب . نیٹ", "اردو ٹائمز", "اردو ٹائمز", "وائس آف امریکہ",
			"وارث اودھ", "ویکلی رہبر", "" };

	/**
	 * Each entry already includes its extension, and both .gif and .png appear, so a loader must
	 * use the name whole rather than appending a suffix. The list has 70 entries, and index 69
	 * pairs with PAPER_NAME[69].
	 */
	public static final String[] IMAGE_NAME = { "aag.gif", "aalmiakhbar.gif",
			"akhbare_mashriqu.gif", "alsafa_daily.gif", "amin_urdu_patna.gif",
			"andalib_daily.gif", "asia_times_newsportal.gif",
			"aurangabad_times.gif", "avadhnama_daily.gif", "awami_salar.gif",
			"azizulhind.gif", "bbc_urdu.gif", "chauthi_duniya_urdu_weekly.gif",
			"hindustanurdudaily.png", "dailyudaan.gif", "darbhangatimes.gif",
			"daurejadeed.gif", "dawat.gif", "etemaad_urdu_daily.gif",
			"hakikattimes.gif", "hamarasamaj_daily.gif",
			"hind_samachar_daily.gif", "hind_news.gif",
			"hindustanexpress_daily.gif", "inkeshaf.gif", "inquilab.gif",
			"jadeed_indinon_urdu.gif", "jadeedmarkaz_weekly.gif",
			"jadidkhabar_daily.gif", "kamilyaqeen.gif", "kashmiruzma.gif",
			"kaumi_e_mail.gif", "mataeakhirat.gif", "milap.gif",
			"munsif_urdu_daily.gif", "naiduniya_urdu_weekly.gif",
			"mashriqkashmir.gif", "paigammw.png", "qaumiraftar_logo.gif",
			"qaumitanzeem.gif", "rabta_times.gif", "asia_express_urdu.gif",
			"roznama_khabrein_urdu_daily.png", "roznama_sahara1.gif",
			"sahara_urdu_daily.gif", "sada_e_ansari.gif", "sadaeawadh.gif",
			"sadaehussaini.gif", "saeban.gif", "safatimesdaily.gif",
			"safir_mail.gif", "sahafat_urdu.gif", "sahil_online.gif",
			"salar_e_hind.gif", "sangam.gif", "siyasi_tanzeem_daily.gif",
			"siyasitaqdeer.gif", "siyasi_ufuque_daily.gif", "srinagar_news.gif",
			"sunday_indian.gif", "tameel_irshad.gif", "roshni_daily.gif",
			"siasat_daily.gif", "urdu_tahzeeb.gif", "urdu_times.gif",
			"urdu_times_daily.gif", "voa.gif", "waris_e_awadh_urdudaily.gif",
			"rehbar.png", "appicon.png"

	};

	/**
	 * The entries are absolute http URLs, one per paper, in the same order. The comma after the
	 * last element is allowed by Java and adds no element, so the length stays 70. Indexes 43 and
	 * 44 hold different URLs, and that is the only field that separates those two similarly named
	 * entries.
	 */
	public static final String[] LINK_NAME = { "http://www.dailyaag.com/",
			"http://www.aalmiakhbar.com/",
			"http://www.akhbaremashriq.com/",
			"http://www.dailyalsafa.in/",
			"http://www.amindaily.com/",
			"http://www.andalibdaily.com/",
			"http://www.asiatimes.co.in/urdu/",
			"http://www.aurangabadtimes.net/",
			"http://www.avadhnama.com/",
			"http://www.awamisalar.com/index.aspx",
			"http://azizulhind.com/",
			"http://www.bbc.co.uk/urdu",
			"http://www.urdu.chauthiduniya.com/",
			"http://www.hindustanurdudaily.com/",
			"http://www.dailyudaan.com/",
			"http://www.darbhangatimes.in/",
			"http://www.daurejadeed.com/",
			"http://dawatonline.com/",
			"http://etemaaddaily.com/",
			"http://www.hakikattimes.com/",
			"http://hamarasamajdaily.com/",
			"http://epaper.hindsamachar.in/",
			"http://www.hindnews.net/home.html",
			"http://www.dailyhindustanexpress.com/",
			"http://www.inkeshaf.com/ur/",
			"http://inquilab.com/", 
			"http://www.jadeedindinon.co/",
			"http://www.jadeedmarkaz.net/",
			"http://www.jadidkhabar.com/home.html",
			"http://www.kamilyaqeen.in/home",
			"http://www.kashmiruzma.net/",
			"http://www.kaumi-e-mail.com/",
			"http://www.mataeakhirat.in/kanpur.aspx",
			"http://www.milap.com/index.html",
			"http://www.munsifdaily.in/",
			"http://www.urdunaiduniya.com/",
			"http://www.mashriqkashmir.com/",
			"http://paigammw.com/home.html",
			"http://qaumiraftar.com/",
			"http://www.qaumitanzeem.com/",
			"http://rabtatimes.com/",
			"http://www.asiaexpress.co.in/",
			"http://roznamakhabrein.com/",
			"http://www.roznamasahara.com/",
			"http://www.roznamasahara.com/epapermain.aspx",
			"http://sadaeansari.com/",
			"http://www.sadaeawadh.com/",
			"http://sadaehussaini.com/e-paper/",
			"http://www.saeban.in/",
			"http://www.safatimesdaily.com/index.html",
			"http://www.safirnews.in/",
			"http://www.sahafat.in/",
			"http://www.sahilonline.org/urdu/",
			"http://www.salarehind.com/",
			"http://www.sangamurdu.com/",
			"http://www.siyasitanzeem.com/",
			"http://www.siyasitaqdeer.com/",
			"http://www.siyasiufuque.com/",
			"http://srinagarnews.org/",
			"http://www.thesundayindian.com/ur/",
			"http://www.tameelirshad.com/",
			"http://www.dailyroshni.net/",
			"http://www.siasat.com/urdu",
			"http://www.urdutahzeeb.net/",
			"http://urdutimes.com/",
			"http://www.urdutimes.net/",
			"http://www.urduvoa.com/",
			"http://www.wariseawadh.com/index2.html",
			"http://www.rehbar.in/", 
			"http://www.dailyaftab.com/", 

	};
}
