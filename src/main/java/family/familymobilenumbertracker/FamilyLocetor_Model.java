/*
 * Holds one entry of ad settings: which network to use and the AdMob and Facebook unit ids.
 * MyApplication builds one per element of the server response and appends it to a shared list; the
 * banner code reads only the first entry.
 */
package family.familymobilenumbertracker;

public class FamilyLocetor_Model {
    /**
     * Compared against admob and fb to choose the banner network; any other value shows no banner.
     */
    String check_ad;
    String admob_appid;
    String admob_bannerid;
    String admob_interid;
    /**
     * MyApplication never sets this field. The value named admob_nativeid in the response is
     * stored through setAdmob_native instead, so this getter returns null for those entries.
     */
    String admob_nativeid;
    String admob_native;
    /**
     * The Facebook banner reads only this first banner id.
     */
    String fb_bannerid1;
    String fb_bannerid2;
    String fb_bannerid3;
    String fb_interid1;
    String fb_interid2;
    String fb_interid3;
    String fb_nativeid;

    public String getAdmob_appid() {
        return admob_appid;
    }

    public void setAdmob_appid(String admob_appid) {
        this.admob_appid = admob_appid;
    }

    public String getCheck_ad() {
        return check_ad;
    }

    public void setCheck_ad(String check_ad) {
        this.check_ad = check_ad;
    }

    public String getAdmob_bannerid() {
        return admob_bannerid;
    }

    public void setAdmob_bannerid(String admob_bannerid) {
        this.admob_bannerid = admob_bannerid;
    }

    public String getAdmob_interid() {
        return admob_interid;
    }

    public void setAdmob_interid(String admob_interid) {
        this.admob_interid = admob_interid;
    }

    public String getAdmob_nativeid() {
        return admob_nativeid;
    }

    public void setAdmob_nativeid(String admob_nativeid) {
        this.admob_nativeid = admob_nativeid;
    }

    public String getAdmob_native() {
        return admob_native;
    }

    public void setAdmob_native(String admob_native) {
        this.admob_native = admob_native;
    }

    public String getFb_bannerid1() {
        return fb_bannerid1;
    }

    public void setFb_bannerid1(String fb_bannerid1) {
        this.fb_bannerid1 = fb_bannerid1;
    }

    public String getFb_bannerid2() {
        return fb_bannerid2;
    }

    public void setFb_bannerid2(String fb_bannerid2) {
        this.fb_bannerid2 = fb_bannerid2;
    }

    public String getFb_bannerid3() {
        return fb_bannerid3;
    }

    public void setFb_bannerid3(String fb_bannerid3) {
        this.fb_bannerid3 = fb_bannerid3;
    }

    public String getFb_interid1() {
        return fb_interid1;
    }

    public void setFb_interid1(String fb_interid1) {
        this.fb_interid1 = fb_interid1;
    }

    public String getFb_interid2() {
        return fb_interid2;
    }

    public void setFb_interid2(String fb_interid2) {
        this.fb_interid2 = fb_interid2;
    }

    public String getFb_interid3() {
        return fb_interid3;
    }

    public void setFb_interid3(String fb_interid3) {
        this.fb_interid3 = fb_interid3;
    }

    public String getFb_nativeid() {
        return fb_nativeid;
    }

    public void setFb_nativeid(String fb_nativeid) {
        this.fb_nativeid = fb_nativeid;
    }
}
