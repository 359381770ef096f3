/*
 * Maps phrase ids to display texts, choosing one of two complete text sets once, when the object
 * is constructed. If WW.LanguageID is 1, the constructor loads the Hungarian texts; any other
 * value loads the English ones. Both branches put exactly the same keys, so any id resolves under
 * either language. GP is the only read path: it returns the stored text, or "###" for an id that
 * was never put.
 */
package unnamed;

import java.util.Hashtable;

public class Language {
	/**
	 * Raw Hashtable from phrase-id String to text String. It is filled only by the constructor and
	 * read only by GP, which casts each value back to String.
	 */
	Hashtable phrases = new Hashtable();

	public Language()
	{
		// LanguageID is read only here, so changing it later has no effect on an existing
		// instance; a new Language must be built to switch texts.
		if (WW.LanguageID==1)
		{
			// WEEKDAY
			phrases.put("weekday_1","HETFO");
			phrases.put("weekday_2","KEDD");
			phrases.put("weekday_3","SZERDA");
			phrases.put("weekday_4","CSUTOROTOK");
			phrases.put("weekday_5","PENTEK");
			phrases.put("weekday_6","SZOMBAT");
			phrases.put("weekday_7","VASARNAP");
			// MONTH
			phrases.put("month_1","JAN");
			phrases.put("month_2","FEB");
			phrases.put("month_3","MAR");
			phrases.put("month_4","APR");
			phrases.put("month_5","MAJ");
			phrases.put("month_6","JUN");
			phrases.put("month_7","JUL");
			phrases.put("month_8","AUG");
			phrases.put("month_9","SZE");
			phrases.put("month_10","OKT");
			phrases.put("month_11","NOV");
			phrases.put("month_12","DEC");
			// macro commands
			phrases.put("torles","Törlés");
			phrases.put("suly_H","Súly");
			phrases.put("elemzes","Elemzés");
			phrases.put("sugo","Súgó");
			phrases.put("nevjegy","Névjegy");
			phrases.put("kilepes","Kilépés");
			// Sugó
			phrases.put("help1","#Föképernyö");
			phrases.put("help2","Státusz sor adatai: Az aktuális nézet, időszak, súly. Az ideális súly eléréséhez szükséges fogyás (CEL), a fogyokúra kezdetétöl mért fogyás (FOGY)");
			phrases.put("help3","Bal, Jobb - Nézet. 1. Napi nézet, az adott napra megadott súly. 2. Heti nézet, az adott héten megadott utolsó súly. 3. Havi nézet, az adott hónapban megadott utolsó súly.");
			phrases.put("help4","Fel, Le - Idöszak. A felsö státusz sor mindig a kijelölt nap adatait mutatja.");
			// An empty string is stored rather than leaving the key out, so GP returns "" here and
			// not "###".
			phrases.put("help5","");
			phrases.put("help6","#Súly");
			phrases.put("help7","A napi mért súly megadása.");
			phrases.put("help8","");
			phrases.put("help9","#Cél");
			phrases.put("help10","az ideális elérendö súly.");
			// Elemzés sugó
			phrases.put("stats1" ,"#Időtartam");
			phrases.put("stats2" ,"Kezdés ");
			phrases.put("stats3" ,"");
			phrases.put("stats4" ,"#Fogyás");
			phrases.put("stats5" ,"Eddig összesen ");
			phrases.put("stats6" ,"");
			phrases.put("stats7" ,"#Cél");
			phrases.put("stats8" ,"Még ");
			phrases.put("stats9" ,"");
			phrases.put("stats10","#Min/Max");
			phrases.put("stats11","Még ");
			phrases.put("add_meg_a","Add meg a");
			phrases.put("a_kituzott_celt","-a kitüzött célt");
			phrases.put("a_sulyodat","-a súlyodat!");
			// Main View contents
			phrases.put("suly","SULY");
			phrases.put("napi_suly","NAPI SULY");
			phrases.put("heti_suly","HETI SULY");
			phrases.put("havi_suly","HAVI SULY");
			phrases.put("cel","CEL");
			phrases.put("fogy","FOGY.");
			// Stats View contents
			phrases.put("fogyokura","Fogyókúra");
			phrases.put("napi_suly_H","Napi súly");
			phrases.put("cel_H","Cél");
			phrases.put("het","HET");
			phrases.put("minimalis_suly","Minimális súly");
			phrases.put("maximalis_suly","Maximális súly");
			// Keys ending in "..." and keys with accented letters (a_célig, amit_hizással...) must
			// be requested exactly as written, dots and accents included, because Hashtable
			// matches whole strings.
			phrases.put("ma_kezdted...","Ma kezdted a fogyókúrát.");
			phrases.put("kezdes","Kezdés");
			phrases.put("napja","napja");
			phrases.put("eddig","Eddig");
			phrases.put("ami_hizast_jelent","ami hízást jelent");
			phrases.put("hetente","hetente");
			phrases.put("eddig_meg_nem...","Eddig még nem fogytál!");
			phrases.put("fogyas","fogyás");
			phrases.put("meg_nincs_eleg...","Még nincs elég adat!");
			phrases.put("a_kituzott_cel_alatt...","A kitüzött cél alatt vagy");
			phrases.put("kiloval","kilóval");
			phrases.put("a_célig","A célig");
			phrases.put("kilot_kell_fogynod","kilót kell fogynod");
			phrases.put("amihez_meg","amihez még");
			phrases.put("nap_kell...","nap kell az átlagos fogyás alapján.");
			phrases.put("amit_fogyas_nelkul...","amit fogyás nélkül nem lehet elérni!");
			phrases.put("amit_hizással...","amit hízással nem lehet elérni!");
		}
		else
		{
			// WEEKDAY
			phrases.put("weekday_1","MONDAY");
			phrases.put("weekday_2","TUESDAY");
			phrases.put("weekday_3","WEDNESDAY");
			phrases.put("weekday_4","THURSDAY");
			phrases.put("weekday_5","FRIDAY");
			phrases.put("weekday_6","SATURDAY");
			phrases.put("weekday_7","SUNDAY");
			// MONTH
			phrases.put("month_1","JAN");
			phrases.put("month_2","FEB");
			phrases.put("month_3","MAR");
			phrases.put("month_4","APR");
			phrases.put("month_5","MAY");
			phrases.put("month_6","JUN");
			phrases.put("month_7","JUL");
			phrases.put("month_8","AUG");
			phrases.put("month_9","SEP");
			phrases.put("month_10","OCT");
			phrases.put("month_11","NOV");
			phrases.put("month_12","DEC");
			// macro commands
			phrases.put("torles","Delete");
			phrases.put("suly_H","Weight");
			phrases.put("elemzes","Stats");
			phrases.put("sugo","Help");
			phrases.put("nevjegy","About");
			phrases.put("kilepes","Exit");
			// Sugó
			phrases.put("help1","#Main screen");
			phrases.put("help2","Status bar: The actual view (daily, weekly, monthly), the current period, the current weight . Weight to go to reach the target (Target), weight loss from the begining (Loss)");
			phrases.put("help3","Navi key Left, Right - View. 1. Daily view. 2. Weekly view. 3. Monthly view.");
			phrases.put("help4","Navi key Up, Down - Period. The status bar allways shows the data for the selected time period.");
			phrases.put("help5","");
			phrases.put("help6","#Weight");
			phrases.put("help7","Data entry for the daily weight.");
			phrases.put("help8","");
			phrases.put("help9","#Target");
			phrases.put("help10","The ideal weight to reach.");
			// Elemzés sugó
			phrases.put("stats1" ,"#Time period");
			phrases.put("stats2" ,"Start ");
			phrases.put("stats3" ,"");
			phrases.put("stats4" ,"#Weight loss");
			phrases.put("stats5" ,"So far... ");
			phrases.put("stats6" ,"");
			phrases.put("stats7" ,"#Target");
			phrases.put("stats8" ," ");
			phrases.put("stats9" ,"");
			phrases.put("stats10","#Min/Max");
			phrases.put("stats11"," ");
			phrases.put("add_meg_a","Enter");
			phrases.put("a_kituzott_celt","- the target");
			phrases.put("a_sulyodat","- your weight");
			// Main View contents
			phrases.put("suly","WEIGHT");
			phrases.put("napi_suly","DAILY");
			phrases.put("heti_suly","WEEKLY");
			phrases.put("havi_suly","MONTHLY");
			phrases.put("cel","TARG");
			phrases.put("fogy","LOSS");
			// Stats View contents
			phrases.put("fogyokura","Weight Control");
			phrases.put("napi_suly_H","Weight");
			phrases.put("cel_H","Target");
			phrases.put("het","WEEK");
			phrases.put("minimalis_suly","Minimal weight");
			phrases.put("maximalis_suly","Maximal weight");
			phrases.put("ma_kezdted...","Your slimming diet started today.");
			phrases.put("kezdes","Start");
			phrases.put("napja","days ago");
			phrases.put("eddig","So far");
			phrases.put("ami_hizast_jelent","means weight gain");
			phrases.put("hetente","per week");
			phrases.put("eddig_meg_nem...","No weight loss so far!");
			phrases.put("fogyas","weight loss");
			phrases.put("meg_nincs_eleg...","Not enough data!");
			phrases.put("a_kituzott_cel_alatt...","Under the target by");
			phrases.put("kiloval","kilos");
			phrases.put("a_célig","To reach the target you need to lose");
			phrases.put("kilot_kell_fogynod","kilos");
			phrases.put("amihez_meg","which will take");
			phrases.put("nap_kell...","days based on the average.");
			phrases.put("amit_fogyas_nelkul...","which can not be reached without losing weight!");
			phrases.put("amit_hizással...","which can not be reached by gaining weight!");
		}

	}
	/**
	 * Returns the text for phrase_id from the table built in the constructor. A null id makes
	 * Hashtable.get throw NullPointerException instead of reaching the "###" fallback.
	 */
	public String GP(String phrase_id)
	{
		// The cast cannot fail, since the constructor stores only String values.
		String phrase = (String) phrases.get(phrase_id);
		// A null result means the id was never put, because no stored value is null.
		if (phrase != null)
		{
			return phrase;
		}
		// unknown phrase id
		return "###";
	}
}
