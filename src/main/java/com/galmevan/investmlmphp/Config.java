/*
 * Holds the app's shared constant strings: the server endpoint URLs, each built when the class is
 * first loaded by appending a script name to doamin_name, and the key names used for the
 * preferences file and for request and response fields. Because domain comes from
 * System.getProperty, these URLs are not compile-time constants, so the "domain" property must be
 * set before anything first touches Config. Setting it later changes nothing for the rest of the
 * process. The plain literal keys below are compile-time constants, so callers get copies of them
 * when compiled.
 */
package com.galmevan.investmlmphp;

public class Config {
    /**
     * Site root without the "restapi/" segment that doamin_name adds. The system property
     * "domain" sets it, with a trailing "/".
     */
    public static final String domain = System.getProperty("domain", "https://api.example/demo/investment-mlm/");
    /**
     * Every endpoint below is this base plus a script name. The base must keep its trailing "/":
     * LOGIN_URL becomes doamin_name followed by "login.php". The base follows domain, so setting
     * the "domain" property changes every URL.
     */
    public static final String doamin_name = domain + "restapi/";

    public static final String LOGIN_URL = doamin_name +"login.php";
    public static final String REG_STEP1_URL = doamin_name +"register_step1.php";
    public static final String REG_STEP2_URL = doamin_name +"register_step2.php";
    public static final String REG_STEP3_URL = doamin_name +"register_step3.php";

    /**
     * Endpoints for the account screens. ContactUsActivity posts its form to CONTACT_US_URL.
     */
    public static final String MEMSHIP_LIST_URL = doamin_name +"membership_list.php";
    public static final String INVEST_HISTROY_URL = doamin_name +"myinvestment.php";
    public static final String TRANSACTION_LIST_URL = doamin_name +"mytransaction.php";
    public static final String WITHDRAWAL_LIST_URL = doamin_name +"my-withdrawal.php";
    public static final String GENEOLOGY_LIST_URL = doamin_name +"genealogy.php";
    public static final String PROFILE_URL = doamin_name +"myaccount.php";
    public static final String PASSWORDUPDATE_URL = doamin_name +"change-password.php";
    public static final String EDITPHOTO_URL = doamin_name +"photo-upload.php";
    public static final String HOME_URL = doamin_name +"home.php";
    public static final String BANK_DETAILS_URL = doamin_name +"bankdetails.php";
    public static final String WITHDRAWAL_REQUEST_URL = doamin_name +"withdraw-request.php";
    public static final String CONTACT_US_URL = doamin_name +"contact.php";
    public static final String VERIFY_SPONSOR_URL = doamin_name +"sponsor_name.php";
    public static final String EDITPROFILE_URL = doamin_name +"editprofile.php";
    public static final String FORGOTPWD_URL = doamin_name +"forgotpassword.php";
    public static final String LEVEL_BONUS_URL = doamin_name +"level-bonus.php";

    /**
     * Lookup lists for the country, state and city fields (COUNTRY_URL, STATE_URL and CITY_URL).
     */
    public static final String COUNTRY_URL = doamin_name+"countrylist.php";
    public static final String STATE_URL = doamin_name+"statelist.php";
    public static final String CITY_URL = doamin_name+"citylist.php";

    /**
     * Name of the top-level JSON array in server replies. ContactUsActivity reads element 0 of
     * this array and then that element's own "result" string.
     */
    public static final String JSON_ARRAY = "result";
    /**
     * Key names inside the preferences file named by SHARED_PREF_NAME.
     */
    public static final String UMAILID_SHARED_PREF = "mailid";
    public static final String LOGGEDIN_SHARED_PREF = "loggedin";

    public static final String UID_SHARED_PREF = "uid";
    public static final String DID_SHARED_PREF = "did";
    public static final String LOGIN_SUCCESS = "success";
    public static final String KEY_PWD = "pwd";
    public static final String KEY_EMAIL = "email";
    /**
     * File name passed to getSharedPreferences. ContactUsActivity opens it in MODE_PRIVATE both to
     * read the user id and to read the "lstatus" and "lvalue" entries.
     */
    public static final String SHARED_PREF_NAME = "nearby";

    /**
     * Field names for user data. UID is also the preferences key under which ContactUsActivity
     * finds the stored user id.
     */
    public static final String UID = "userid";
    public static final String UPWD = "password";
    public static final String UMAIL = "mail";
    public static final String UFNAME = "firstname";
    public static final String ULNAME = "lastname";
    public static final String UPHONENO = "phone";
    public static final String UADDR1 = "address1";
    public static final String UCOUNTRY1 = "country";
    public static final String USTATE1 = "state";
    public static final String ULOC1 = "city";
    public static final String UZIP1 = "zip";
    public static final String UCPWD = "cpwd";
    public static final String UOPWD = "opwd";
    public static final String UCMAIL = "address1";
    public static final String PID = "password";

    public static final String CURRENCY = "currency";
    public static final String SHOPNAME = "password";
    public static final String PNAME = "password";
    public static final String PDESC = "password";
    public static final String PRATE = "password";
    public static final String SHOPRATE = "password";
    public static final String PVFROM = "password";
    public static final String PVTO = "password";
    public static final String PAPRICE = "password";
    public static final String PMPRICE = "password";
    public static final String SHOPMINPRICE= "password";
    public static final String PTOTAL= "password";
    public static final String PIMG= "password";
    public static final String PLOCATION= "password";
    public static final String PQTY= "password";
    public static final String PLIKE= "password";
    public static final String RRATE= "password";
    public static final String RDESC= "password";
    public static final String PFAV= "password";

}
