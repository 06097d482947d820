/*
 * Reads the config node of the app's Firebase Realtime Database once and turns it into a
 * FirebaseData stored in Config.firebaseData. loadAllData registers a single-value listener and
 * returns at once. The snapshot arrives later in onDataChange, which pulls each value by a fixed
 * key path: ad ids come from the facebook, admob, appodeal, unity and adcolony children, and
 * prompt fields from update. Code that runs right after loadAllData returns cannot count on the
 * new object yet, since the assignment happens only when the callback fires.
 */
package com.pridetec.downloadapktips.utils;

import android.content.Context;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.pridetec.downloadapktips.Config;
import com.pridetec.downloadapktips.model.FirebaseData;

public class GetFirebaseData {

    /**
     * The database instance and reference are taken when this object is built. myRef points at the
     * database root, so loadAllData reaches config as its direct child.
     */
    FirebaseDatabase database = FirebaseDatabase.getInstance();
    DatabaseReference myRef = database.getReference();
    Context context;

    public GetFirebaseData(Context context) {
        this.context = context;
    }


    /**
     * addListenerForSingleValueEvent delivers the current data once and then detaches. Later edits
     * in the database are not pushed to the app; a new call fetches afresh.
     */
    public void loadAllData() {

        myRef.child("config").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                //Ads Action
                String mode_ads_banner = dataSnapshot.child("mode_ads_banner").getValue(String.class);
                String mode_ads_interstitial = dataSnapshot.child("mode_ads_interstitial").getValue(String.class);
                String mode_ads_interstitial_mix = dataSnapshot.child("mode_ads_interstitial_mix").getValue(String.class);
                // getValue(Boolean.class) returns a Boolean that is unboxed here, so this key must
                // exist as a boolean. A String read whose key is absent simply yields null.
                boolean mode_ads_native_enabled = dataSnapshot.child("mode_ads_native_enabled").getValue(Boolean.class);
                String mode_ads_rewarded = dataSnapshot.child("mode_ads_rewarded").getValue(String.class);
                // mode_button_ads_action lives directly under config, beside the other mode keys,
                // not inside a network group.
                String mode_button_ads_action = dataSnapshot.child("mode_button_ads_action").getValue(String.class);

                //Ads signature FaceBook
                String facebook_banner_id = dataSnapshot.child("facebook").child("facebook_banner_id").getValue(String.class);
                String facebook_interstitial_id = dataSnapshot.child("facebook").child("facebook_interstitial_id").getValue(String.class);
                String facebook_native_id = dataSnapshot.child("facebook").child("facebook_native_id").getValue(String.class);
                String facebook_native_banner_id = dataSnapshot.child("facebook").child("facebook_native_banner_id").getValue(String.class);


                //Ads signature Admob
                String admob_unit_id = dataSnapshot.child("admob").child("admob_unit_id").getValue(String.class);
                String admob_banner_id = dataSnapshot.child("admob").child("admob_banner_id").getValue(String.class);
                String admob_interstitial_id = dataSnapshot.child("admob").child("admob_interstitial_id").getValue(String.class);
                String admob_native_id = dataSnapshot.child("admob").child("admob_native_id").getValue(String.class);
                String admob_rewarded_id = dataSnapshot.child("admob").child("admob_rewarded_id").getValue(String.class);


                //Ads signature Appodeal
                String appodeal_app_key = dataSnapshot.child("appodeal").child("appodeal_app_key").getValue(String.class);

                //Ads signature Unity
                String unity_app_id = dataSnapshot.child("unity").child("unity_app_id").getValue(String.class);
                String unity_banner_id = dataSnapshot.child("unity").child("unity_banner_id").getValue(String.class);
                String unity_interstitial_id = dataSnapshot.child("unity").child("unity_interstitial_id").getValue(String.class);
                String unity_rewarded_id = dataSnapshot.child("unity").child("unity_rewarded_id").getValue(String.class);

                //Ads signature AdColony
                String adcolony_app_id = dataSnapshot.child("adcolony").child("adcolony_app_id").getValue(String.class);
                String adcolony_interstitial_id = dataSnapshot.child("adcolony").child("adcolony_interstitial_id").getValue(String.class);
                String adcolony_rewarded_id = dataSnapshot.child("adcolony").child("adcolony_rewarded_id").getValue(String.class);


                //Update
                boolean update_state = dataSnapshot.child("update").child("update_state").getValue(Boolean.class);
                String update_title = dataSnapshot.child("update").child("update_title").getValue(String.class);
                String update_msg = dataSnapshot.child("update").child("update_msg").getValue(String.class);
                String update_action = dataSnapshot.child("update").child("update_action").getValue(String.class);
                boolean enable_update_closed = dataSnapshot.child("update").child("enable_update_closed").getValue(Boolean.class);


                //App
                String mode_off_version = dataSnapshot.child("app").child("mode_off_version").getValue(String.class);




                // Built only after every value has been read, then assigned in one step. It
                // replaces any FirebaseData stored earlier by this loader or by another.
                Config.firebaseData = new FirebaseData(admob_unit_id, admob_banner_id, admob_interstitial_id, admob_rewarded_id, admob_native_id,
                        facebook_banner_id, facebook_interstitial_id, facebook_native_id, facebook_native_banner_id,
                        unity_app_id, unity_banner_id, unity_interstitial_id, unity_rewarded_id,
                        appodeal_app_key,
                        adcolony_app_id, adcolony_interstitial_id, adcolony_rewarded_id,
                        mode_ads_banner, mode_ads_interstitial, mode_ads_interstitial_mix, mode_ads_rewarded, mode_ads_native_enabled,
                        mode_button_ads_action,
                        mode_off_version,
                        update_state,update_title,update_msg,update_action,enable_update_closed);


            }

            // Empty: when a read is cancelled, for example when permission is denied, nothing is
            // reported and Config.firebaseData keeps its earlier value.
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

}
