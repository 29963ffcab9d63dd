/*
 * Declares PersonalApi as a class with no members.
 */
package cn.com.elrotor.loginutil.api

class PersonalApi
