/*
 * Carries one snapshot of the app's configuration: ad unit identifiers for each ad network, string
 * modes for banner, interstitial, rewarded and button ads, a native-ads switch, an off-version
 * mode and the fields of an update prompt. The loaders in this program read the same keys from
 * Firebase, from a bundled JSON asset or from a JSON URL. Each passes them through the single
 * constructor and stores the result in Config.firebaseData for the rest of the app to read. Each
 * getter and setter only reads or writes its field, with no checks, so values stay as the source
 * gave them, nulls included.
 */
package com.pridetec.downloadapktips.model;

public class FirebaseData {

    /**
     * Admob identifiers, filled from config/admob. AdmobUnitId comes from admob_unit_id and is
     * kept apart from the banner, interstitial, rewarded and native unit ids.
     */
    private String AdmobUnitId;
    private String AdmobBannerUnitId;
    private String AdmobInterUnitId;
    private String AdmobRewardedVideoUnitId;
    private String AdmobNativeUnitId;
    /**
     * Facebook identifiers, filled from the banner, interstitial, native and native-banner keys
     * under config/facebook.
     */
    private String FacebookBannerUnitId;
    private String FacebookInterUnitId;
    private String FacebookNativeUnitId;
    private String FacebookNativeBannerUnitId;
    /**
     * Unity identifiers, filled from config/unity. UnityGameID comes from unity_app_id; the other
     * three come from the banner, interstitial and rewarded keys.
     */
    private String UnityGameID;
    private String UnityAdBannerUnitId;
    private String UnityAdInterUnitId;
    private String UnityAdRewardedVideoUnitId;
    /**
     * Single value, read from config/appodeal/appodeal_app_key.
     */
    private String AppodealAppKey;
    /**
     * AdColony values, filled from config/adcolony: this field from adcolony_app_id, and the next
     * two from adcolony_interstitial_id and adcolony_rewarded_id.
     */
    private String AdColonyAppId;
    private String AdColonyInterUnitIdId;
    private String AdColonyRewardIdUnitIdId;
    /**
     * Mode values read from the top level of config, not from a network group. They are kept as
     * raw strings and never checked here, so which values are meaningful is decided by the code
     * that reads them.
     */
    private String ModeAdsBanner;
    private String ModeAdsInterstitial;
    private String ModeAdsInterstitialMix;
    private String ModeAdsRewardedVideo;
    /**
     * Primitive boolean from mode_ads_native_enabled. Unlike the mode strings it can never be
     * null; it defaults to false only if a setter is never given another value.
     */
    private boolean ModeAdsNative;
    /**
     * Read from mode_button_ads_action, which also sits at the top level of config.
     */
    private String ModeButtonAdsAction;
    /**
     * Read from config/app/mode_off_version.
     */
    private String ModeOffVersion;
    /**
     * Taken from config/update/update_state. The next three strings are the title, message and
     * action from the same update group.
     */
    private boolean updateState;
    private String updateTitle;
    private String updateMsg;
    private String updateAction;
    /**
     * Taken from enable_update_closed in config/update, the last of the three boolean fields.
     */
    private boolean updateClosed;

    /**
     * Takes 29 values in a fixed positional order, 26 of them Strings, so swapping two String
     * arguments still compiles and silently mixes up values. The Admob rewarded id comes fourth
     * and the native id fifth, the reverse of the field order; each loader passes
     * admob_rewarded_id before admob_native_id to match. The three booleans sit at positions 22,
     * 25 and 29. Each argument is stored as given, with no null or empty check.
     */
    public FirebaseData(String admobUnitId, String admobBannerUnitId, String admobInterUnitId, String admobRewardedVideoUnitId, String admobNativeUnitId,
                        String facebookBannerUnitId, String facebookInterUnitId, String facebookNativeUnitId, String facebookNativeBannerUnitId,
                        String unityGameID, String unityAdBannerUnitId, String unityAdInterUnitId, String unityAdRewardedVideoUnitId,
                        String appodealAppKey, String adcolonyAppId, String adcolonyInterUnitIdId, String adcolonyRewardIdUnitIdId,
                        String modeAdsBanner, String modeAdsInterstitial, String modeAdsInterstitialMix,
                        String modeAdsRewardedVideo, boolean modeAdsNative, String modeButtonAdsAction, String modeOffVersion,
                        boolean updateState,String updateTitle,String updateMsg,String updateAction,boolean updateClosed
    ) {
        this.AdmobUnitId = admobUnitId;
        this.AdmobBannerUnitId = admobBannerUnitId;
        this.AdmobInterUnitId = admobInterUnitId;
        this.AdmobRewardedVideoUnitId = admobRewardedVideoUnitId;
        this.AdmobNativeUnitId = admobNativeUnitId;
        this.FacebookBannerUnitId = facebookBannerUnitId;
        this.FacebookInterUnitId = facebookInterUnitId;
        this.FacebookNativeUnitId = facebookNativeUnitId;
        this.FacebookNativeBannerUnitId = facebookNativeBannerUnitId;
        this.UnityGameID = unityGameID;
        this.UnityAdBannerUnitId = unityAdBannerUnitId;
        this.UnityAdInterUnitId = unityAdInterUnitId;
        this.UnityAdRewardedVideoUnitId = unityAdRewardedVideoUnitId;
        this.AppodealAppKey = appodealAppKey;
        this.AdColonyAppId = adcolonyAppId;
        this.AdColonyInterUnitIdId = adcolonyInterUnitIdId;
        this.AdColonyRewardIdUnitIdId = adcolonyRewardIdUnitIdId;
        this.ModeAdsBanner = modeAdsBanner;
        this.ModeAdsInterstitial = modeAdsInterstitial;
        this.ModeAdsInterstitialMix = modeAdsInterstitialMix;
        this.ModeAdsRewardedVideo = modeAdsRewardedVideo;
        this.ModeAdsNative = modeAdsNative;
        this.ModeButtonAdsAction = modeButtonAdsAction;
        this.ModeOffVersion = modeOffVersion;
        this.updateState = updateState;
        this.updateTitle = updateTitle;
        this.updateMsg = updateMsg;
        this.updateAction = updateAction;
        this.updateClosed = updateClosed;
    }

    /**
     * The accessors below only read or write their field. A setter changes a single value after
     * loading without rebuilding the object, and every reader holding this same instance sees the
     * change.
     */
    public String getAdmobUnitId() {
        return AdmobUnitId;
    }

    public void setAdmobUnitId(String admobUnitId) {
        AdmobUnitId = admobUnitId;
    }

    public String getAdmobBannerUnitId() {
        return AdmobBannerUnitId;
    }

    public void setAdmobBannerUnitId(String admobBannerUnitId) {
        AdmobBannerUnitId = admobBannerUnitId;
    }

    public String getAdmobInterUnitId() {
        return AdmobInterUnitId;
    }

    public void setAdmobInterUnitId(String admobInterUnitId) {
        AdmobInterUnitId = admobInterUnitId;
    }

    public String getAdmobRewardedVideoUnitId() {
        return AdmobRewardedVideoUnitId;
    }

    public void setAdmobRewardedVideoUnitId(String admobRewardedVideoUnitId) {
        AdmobRewardedVideoUnitId = admobRewardedVideoUnitId;
    }

    public String getAdmobNativeUnitId() {
        return AdmobNativeUnitId;
    }

    public void setAdmobNativeUnitId(String admobNativeUnitId) {
        AdmobNativeUnitId = admobNativeUnitId;
    }

    public String getFacebookBannerUnitId() {
        return FacebookBannerUnitId;
    }

    public void setFacebookBannerUnitId(String facebookBannerUnitId) {
        FacebookBannerUnitId = facebookBannerUnitId;
    }

    public String getFacebookInterUnitId() {
        return FacebookInterUnitId;
    }

    public void setFacebookInterUnitId(String facebookInterUnitId) {
        FacebookInterUnitId = facebookInterUnitId;
    }

    public String getFacebookNativeUnitId() {
        return FacebookNativeUnitId;
    }

    public void setFacebookNativeUnitId(String facebookNativeUnitId) {
        FacebookNativeUnitId = facebookNativeUnitId;
    }

    public String getFacebookNativeBannerUnitId() {
        return FacebookNativeBannerUnitId;
    }

    public void setFacebookNativeBannerUnitId(String facebookNativeBannerUnitId) {
        FacebookNativeBannerUnitId = facebookNativeBannerUnitId;
    }

    public String getUnityGameID() {
        return UnityGameID;
    }

    public void setUnityGameID(String unityGameID) {
        UnityGameID = unityGameID;
    }

    public String getUnityAdBannerUnitId() {
        return UnityAdBannerUnitId;
    }

    public void setUnityAdBannerUnitId(String unityAdBannerUnitId) {
        UnityAdBannerUnitId = unityAdBannerUnitId;
    }

    public String getUnityAdInterUnitId() {
        return UnityAdInterUnitId;
    }

    public void setUnityAdInterUnitId(String unityAdInterUnitId) {
        UnityAdInterUnitId = unityAdInterUnitId;
    }

    public String getUnityAdRewardedVideoUnitId() {
        return UnityAdRewardedVideoUnitId;
    }

    public void setUnityAdRewardedVideoUnitId(String unityAdRewardedVideoUnitId) {
        UnityAdRewardedVideoUnitId = unityAdRewardedVideoUnitId;
    }

    public String getAppodealAppKey() {
        return AppodealAppKey;
    }

    public void setAppodealAppKey(String appodealAppKey) {
        AppodealAppKey = appodealAppKey;
    }

    public String getAdColonyAppId() {
        return AdColonyAppId;
    }

    public void setAdColonyAppId(String adColonyAppId) {
        AdColonyAppId = adColonyAppId;
    }

    public String getAdColonyInterUnitIdId() {
        return AdColonyInterUnitIdId;
    }

    public void setAdColonyInterUnitIdId(String adColonyInterUnitIdId) {
        AdColonyInterUnitIdId = adColonyInterUnitIdId;
    }

    public String getAdColonyRewardIdUnitIdId() {
        return AdColonyRewardIdUnitIdId;
    }

    public void setAdColonyRewardIdUnitIdId(String adColonyRewardIdUnitIdId) {
        AdColonyRewardIdUnitIdId = adColonyRewardIdUnitIdId;
    }

    public String getModeAdsBanner() {
        return ModeAdsBanner;
    }

    public void setModeAdsBanner(String modeAdsBanner) {
        ModeAdsBanner = modeAdsBanner;
    }

    public String getModeAdsInterstitial() {
        return ModeAdsInterstitial;
    }

    public void setModeAdsInterstitial(String modeAdsInterstitial) {
        ModeAdsInterstitial = modeAdsInterstitial;
    }

    public String getModeAdsInterstitialMix() {
        return ModeAdsInterstitialMix;
    }

    public void setModeAdsInterstitialMix(String modeAdsInterstitialMix) {
        ModeAdsInterstitialMix = modeAdsInterstitialMix;
    }

    public String getModeAdsRewardedVideo() {
        return ModeAdsRewardedVideo;
    }

    public void setModeAdsRewardedVideo(String modeAdsRewardedVideo) {
        ModeAdsRewardedVideo = modeAdsRewardedVideo;
    }

    /**
     * Boolean fields use the is prefix. These three getters are the only ones whose result needs
     * no null check.
     */
    public boolean isModeAdsNative() {
        return ModeAdsNative;
    }

    public void setModeAdsNative(boolean modeAdsNative) {
        ModeAdsNative = modeAdsNative;
    }

    public String getModeButtonAdsAction() {
        return ModeButtonAdsAction;
    }

    public void setModeButtonAdsAction(String modeButtonAdsAction) {
        ModeButtonAdsAction = modeButtonAdsAction;
    }

    public String getModeOffVersion() {
        return ModeOffVersion;
    }

    public void setModeOffVersion(String modeOffVersion) {
        ModeOffVersion = modeOffVersion;
    }

    /**
     * Returns update_state as loaded, or whatever a later setUpdateState stored.
     */
    public boolean isUpdateState() {
        return updateState;
    }

    public void setUpdateState(boolean updateState) {
        this.updateState = updateState;
    }

    public String getUpdateTitle() {
        return updateTitle;
    }

    public void setUpdateTitle(String updateTitle) {
        this.updateTitle = updateTitle;
    }

    public String getUpdateMsg() {
        return updateMsg;
    }

    public void setUpdateMsg(String updateMsg) {
        this.updateMsg = updateMsg;
    }

    public String getUpdateAction() {
        return updateAction;
    }

    public void setUpdateAction(String updateAction) {
        this.updateAction = updateAction;
    }

    /**
     * Returns enable_update_closed as loaded; the constructor copies it from the last argument.
     */
    public boolean isUpdateClosed() {
        return updateClosed;
    }

    public void setUpdateClosed(boolean updateClosed) {
        this.updateClosed = updateClosed;
    }
}
