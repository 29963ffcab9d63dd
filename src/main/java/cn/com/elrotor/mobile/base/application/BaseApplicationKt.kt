/*
 * Shared-preferences key for the privacy flag; BaseApplication.onCreate treats a missing value as
 * not agreed.
 */
package cn.com.elrotor.mobile.base.application

const val PRIVACY_POLICY_PREF_KEY = "privacy_policy_pref_key_v2"
