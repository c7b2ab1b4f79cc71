/*
 * Sends Firebase Analytics events that describe what the user picked or shared. Each method gets
 * the FirebaseAnalytics instance for the context, fills a Bundle with item_id, item_name and
 * content_type, and logs it as either select_content or share. The ScreenTag variants take the id
 * and name from the enum constant, while the ById variants take them as plain strings. Callers
 * reach every method through the shared companion object.
 */
package com.allavan.jequieinforma.util;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.allavan.jequieinforma.enums.ScreenTag;

public final class AnalyticsHelper {
    public static final Companion companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public final void logItemSelected(Context c, ScreenTag tipo) {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(c);
            Bundle bundle = new Bundle();
            bundle.putString("item_id", tipo.getItemId());
            bundle.putString("item_name", tipo.getItemName());
            // Here content_type repeats the item name, so ScreenTag.Contato sends item_id 90002,
            // item_name Contato and content_type Contato.
            bundle.putString("content_type", tipo.getItemName());
            firebaseAnalytics.logEvent("select_content", bundle);
        }

        /**
         * Same select_content event as logItemSelected, but the caller chooses content_type.
         */
        public final void logContentSelected(Context c, ScreenTag tipo, String content_type) {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(c);
            Bundle bundle = new Bundle();
            bundle.putString("item_id", tipo.getItemId());
            bundle.putString("item_name", tipo.getItemName());
            bundle.putString("content_type", content_type);
            firebaseAnalytics.logEvent("select_content", bundle);
        }

        /**
         * Same select_content event as logContentSelected, for items that have no ScreenTag
         * constant.
         */
        public final void logContentSelectedById(Context c, String item_id, String item_name, String content_type) {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(c);
            Bundle bundle = new Bundle();
            bundle.putString("item_id", item_id);
            bundle.putString("item_name", item_name);
            bundle.putString("content_type", content_type);
            firebaseAnalytics.logEvent("select_content", bundle);
        }

        /**
         * Logs the share event instead of select_content, with the content_type the caller passes.
         */
        public final void logShare(Context c, ScreenTag tipo, String content_type) {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(c);
            Bundle bundle = new Bundle();
            bundle.putString("item_id", tipo.getItemId());
            bundle.putString("item_name", tipo.getItemName());
            bundle.putString("content_type", content_type);
            firebaseAnalytics.logEvent("share", bundle);
        }

        public final void logShareById(Context c, String item_id, String item_name, String content_type) {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(c);
            Bundle bundle = new Bundle();
            bundle.putString("item_id", item_id);
            bundle.putString("item_name", item_name);
            bundle.putString("content_type", content_type);
            firebaseAnalytics.logEvent("share", bundle);
        }
    }
}
